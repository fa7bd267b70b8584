/*
 * Calls its delegate on the first get and returns that cached result afterwards, using
 * double-checked locking so the delegate runs once per instance.
 */
package util.functional;

import java.io.Serializable;

public final class MemoizedSupplier implements Supplier, Serializable {
  public final Supplier delegate;
  /**
   * Transient, so a deserialized copy starts uninitialized and calls the delegate again.
   */
  public transient volatile boolean initialized;
  // "value" does not need to be volatile; visibility piggy-backs
  // on volatile read of "initialized".
  public transient Object value;

  public MemoizedSupplier(Supplier delegate) {
    this.delegate = delegate;
  }

  @Override public Object get() {
    if (!initialized) {
      synchronized (this) {
        if (!initialized) {
          // If the delegate throws, initialized stays false and a later get retries.
          Object t = delegate.get();
          value = t;
          initialized = true;
          return t;
        }
      }
    }
    return value;
  }

  @Override public String toString() {
    Object delegate = this.delegate;
    // Before the first get, the delegate itself is printed; after it, the cached value is printed.
    if (initialized) {
      String valueString = String.valueOf(value);
      delegate = new StringBuilder(25 + valueString.length()).append("<supplier that returned ").append(valueString).append(">").toString();
    }
    String delegateString = String.valueOf(delegate);
    return new StringBuilder(19 + delegateString.length()).append("Suppliers.memoize(").append(delegateString).append(")").toString();
  }
}
