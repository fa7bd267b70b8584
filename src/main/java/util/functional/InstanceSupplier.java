/*
 * Supplier that always returns the instance it was built with, comparing and hashing by that
 * instance.
 */
package util.functional;

import java.io.Serializable;
import java.util.Arrays;

public final class InstanceSupplier implements Supplier, Serializable {

  public final Object instance;

  public InstanceSupplier(Object instance) {
    this.instance = instance;
  }

  @Override
  public Object get() {
    return instance;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof InstanceSupplier) {
      InstanceSupplier that = (InstanceSupplier) obj;
      // The identity check covers two null instances; a null instance equals nothing else.
      return instance == that.instance || (instance != null && instance.equals(that.instance));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode of one element gives 31 plus that element's hash, so a null instance hashes
    // to 31.
    return Arrays.hashCode(new Object[] {instance});
  }

  @Override
  public String toString() {
    String prefix = "Suppliers.ofInstance(";
    String strInstance = String.valueOf(instance);
    String postfix = ")";
    // Sizes the builder exactly: for instance abc, that is 21 plus 3 plus 1, giving
    // Suppliers.ofInstance(abc).
    int capacity = prefix.length() + strInstance.length() + postfix.length();
    StringBuilder builder = new StringBuilder(capacity);
    builder.append(prefix).append(strInstance).append(postfix);
    return builder.toString();
  }
}
