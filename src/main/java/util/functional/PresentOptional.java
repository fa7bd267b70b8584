/*
 * Optional variant that always reports a value as present and returns the wrapped reference.
 */
package util.functional;

public final class PresentOptional extends Optional {
  public final Object reference;

  /**
   * reference must be non-null, because equals and hashCode call methods on it directly.
   */
  public PresentOptional(Object reference) {
    this.reference = reference;
  }

  @Override
  public boolean isPresent() {
    return true;
  }

  @Override
  public Object get() {
    return reference;
  }

  @Override
  public boolean equals(final Object object) {
    if (object instanceof PresentOptional) {
      final PresentOptional other = (PresentOptional) object;
      return reference.equals(other.reference);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Adds a fixed constant to the reference's own hash.
    return 1502476572 + reference.hashCode();
  }

  @Override
  public String toString() {
    String referenceString = String.valueOf(reference);
    // 13 reserves room for the 12 characters of Optional.of( plus the closing parenthesis.
    return new StringBuilder(referenceString.length() + 13).append("Optional.of(").append(referenceString).append(")").toString();
  }
}
