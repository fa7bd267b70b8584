// Stand-in for Firebase Analytics internals (the callback of an upload request), which no registry
// here serves.
package analytics;

import java.io.IOException;
import java.util.Map;

public interface UploadCallback {
    void onUploadComplete(String url, int status, IOException error, byte[] body, Map headers);
}
