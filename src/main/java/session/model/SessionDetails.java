/*
 * Value holder for a session id; its equality, hash and string form all come from that one string.
 */
package session.model;

public final class SessionDetails {
  @org.jetbrains.annotations.NotNull
  public final java.lang.String sessionId;

  public SessionDetails(@org.jetbrains.annotations.NotNull
  java.lang.String sessionId) {
    super();
    this.sessionId = sessionId;
  }

  @java.lang.Override
  public boolean equals(@org.jetbrains.annotations.Nullable
  java.lang.Object other) {
    if (this == other) {
     return true;
    }
    if (!(other instanceof session.model.SessionDetails)) {
      return false;
    }
    session.model.SessionDetails that = (session.model.SessionDetails) other;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sessionId, that.sessionId)) {
      return false;
    }
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // The id must be non-null here, since its hashCode is called directly; the result equals the
    // string's own hash.
    int result = this.sessionId.hashCode();
    return result;
  }

  @java.lang.Override
  public java.lang.String toString() {
    return "SessionDetails(sessionId=" + this.sessionId + ")";
  }

}
