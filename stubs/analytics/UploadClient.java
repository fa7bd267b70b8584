// Stand-in for Firebase Analytics internals (the client that uploads events), which no registry here
// serves: a response is only logged.
package analytics;

import android.util.Log;

import java.io.IOException;
import java.util.Map;

public final class UploadClient {
    public void handleResponse(String url, int status, IOException error, byte[] body, Map headers) {
        Log.v("FA", "Upload to " + url + " ended with " + status, error);
    }
}
