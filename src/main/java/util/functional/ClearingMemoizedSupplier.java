/*
 * Lazily computes a value once from a delegate Supplier using double-checked locking, then drops
 * the delegate and serves the cached value.
 */
package util.functional;

import java.util.Objects;

public final class ClearingMemoizedSupplier implements Supplier {
  /**
   * No constructor sets it, so it must be assigned before the first get; otherwise requireNonNull
   * throws NullPointerException.
   */
  public volatile Supplier delegate;
  public volatile boolean initialized;

  public Object value;

  @Override
  public Object get() {
    if (!initialized) {
      synchronized (this) {
        if (!initialized) {
          Supplier d = delegate;
          Objects.requireNonNull(d);
          Object t = d.get();
          value = t;
          // initialized is written after value, so a thread that reads it as true also sees value.
          // If d.get throws, it stays false and the next call retries.
          initialized = true;
          delegate = null;
          return t;
        }
      }
    }
    return value;
  }

  @Override
  public String toString() {
    Object delegate = this.delegate;
    // A null delegate normally means the value is cached: value x prints as
    // Suppliers.memoize(<supplier that returned x>).
    if (delegate == null) {
      String valueString = String.valueOf(value);
      delegate = new StringBuilder(25 + valueString.length()).append("<supplier that returned ").append(valueString).append(">").toString();
    }
    String delegateString = String.valueOf(delegate);
    return new StringBuilder(19 + delegateString.length()).append("Suppliers.memoize(").append(delegateString).append(")").toString();
  }
}
