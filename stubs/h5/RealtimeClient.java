// Stand-in for Firebase Remote Config internals (the client of the real-time update stream), which no
// registry here serves: there is no stream server.
package h5;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;

import b3.Clock;

/**
 * Opens no connection of its own: the listener only logs whatever the stream sends, and retry and
 * scheduleReconnect only log, whereas the Remote Config client parses updates to start fetches and
 * schedules a reconnection once its backoff ends.
 */
public final class RealtimeClient {
    public final Clock clock = new Clock();
    public final FetchState fetchState;
    public HttpURLConnection connection;
    public Thread streamListener;
    // 8 while streaming.
    public int state;
    public boolean inBackground;
    private boolean connecting;

    public RealtimeClient(FetchState fetchState) {
        this.fetchState = fetchState;
    }

    // Reads the stream on its own thread until it ends.
    public Thread createListener(final HttpURLConnection connection) {
        return new Thread(() -> {
            try (InputStream stream = connection.getInputStream()) {
                byte[] buffer = new byte[1024];
                while (stream.read(buffer) != -1) {
                    Log.d("FirebaseRemoteConfig", "Real-time update received");
                }
            } catch (IOException e) {
                Log.d("FirebaseRemoteConfig", "Real-time stream closed", e);
            }
        });
    }

    public synchronized void setConnecting(boolean connecting) {
        this.connecting = connecting;
    }

    public void closeConnection() {
        if (connection != null) {
            connection.disconnect();
        }
    }

    public void closeStreams(InputStream first, InputStream second) {
        for (InputStream stream : new InputStream[]{first, second}) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static boolean isRetryable(Integer status) {
        return status == 408 || status == 429 || status == 502 || status == 503 || status == 504;
    }

    public void retry(Date now) {
        Log.d("FirebaseRemoteConfig", "Retrying the real-time connection after " + now);
    }

    public static String readErrorMessage(InputStream errorStream) {
        if (errorStream == null) {
            return "";
        }
        StringBuilder message = new StringBuilder();
        byte[] buffer = new byte[1024];
        try {
            int read;
            while ((read = errorStream.read(buffer)) != -1) {
                message.append(new String(buffer, 0, read));
            }
        } catch (IOException ignored) {
        }
        return message.toString();
    }

    public void notifyError(Exception error) {
        Log.w("FirebaseRemoteConfig", "Unable to connect to the real-time server", error);
    }

    public void scheduleReconnect() {
        Log.d("FirebaseRemoteConfig", "Real-time reconnect scheduled");
    }
}
