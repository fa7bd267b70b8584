// Stand-in for Firebase Remote Config internals (the fetcher of config from the server), which no
// registry here serves: there is no server, so a fetch fails.
package h5;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;

import g5.ServerException;

public final class ConfigFetcher {
    public final FetchState fetchState;

    public ConfigFetcher(FetchState fetchState) {
        this.fetchState = fetchState;
    }

    /**
     * Always fails, whatever the arguments; the library fetches from the server.
     */
    public Task fetch(Task previous, long minimumInterval, HashMap customHeaders) {
        return Tasks.forException(new ServerException(503, "No config server.", 0));
    }
}
