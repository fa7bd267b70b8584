package com.pelvavex.statusdownloader.photo.video.launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Starts the app outside Surefire: Robolectric's sandbox only exists inside its JUnit runner. */
public final class AppMain {
    public static void main(String[] args) {
        // Runs only AppSession.run, through its own runner, so that the Robolectric sandbox exists
        // before any app code loads.
        Result result = new JUnitCore().run(Request.method(AppSession.class, "run"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exits with 0 only if the session passed, and 1 otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
