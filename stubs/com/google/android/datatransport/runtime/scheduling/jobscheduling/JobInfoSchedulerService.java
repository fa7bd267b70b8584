// Stand-in for Google datatransport internals (the job service that uploads queued events), which
// no registry here serves: with no backend, a job has nothing to do.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public final class JobInfoSchedulerService extends JobService {
    // The number of uploads this service has started.
    public static int x;

    @Override
    public boolean onStartJob(JobParameters params) {
        x++;
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
