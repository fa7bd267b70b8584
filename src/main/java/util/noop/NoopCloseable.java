/*
 * Shared singleton for places that need a Closeable but have nothing to release.
 */
package util.noop;

import java.io.Closeable;

public final class NoopCloseable implements Closeable, AutoCloseable {
  public static final NoopCloseable INSTANCE = new NoopCloseable();

  @Override
  public void close() {
    // no-op
  }
}
