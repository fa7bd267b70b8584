// Stand-in for Google Mobile Ads internals (the release of a finished in-memory stream), which no
// registry here serves.
package app.streams;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class StreamHandler {
    public static void handle(ByteArrayInputStream stream) {
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }
}
