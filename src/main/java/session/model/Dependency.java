/*
 * Pairs a required mutex with an optional subscriber; equality, hashing and the string form all
 * use both.
 */
package session.model;

import C4.j_2;

public final class Dependency {
  @org.jetbrains.annotations.NotNull
  public final u8.d_2 mutex;
  @org.jetbrains.annotations.Nullable
  public j_2 subscriber;

  public Dependency(@org.jetbrains.annotations.NotNull
  u8.d_2 mutex) {
    super();
    this.mutex = mutex;
    this.subscriber = null;
  }

  @java.lang.Override
  public boolean equals(@org.jetbrains.annotations.Nullable
  java.lang.Object other) {
    if (this == other) {
     return true;
    }
    if (!(other instanceof session.model.Dependency)) {
      return false;
    }
    session.model.Dependency that = (session.model.Dependency) other;
    if (!this.mutex.equals(that.mutex)) {
      return false;
    }
    // Intrinsics.areEqual is null-safe, so two null subscribers count as equal.
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.subscriber, that.subscriber)) {
      return false;
    }
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    int result = this.mutex.hashCode();
    // Mutex hash times 31 plus the subscriber hash, or 0 when there is none; for example, mutex
    // hash 2 with no subscriber gives 62.
    result = result * 31;
    int subscriberHash = 0;
    if (this.subscriber != null) {
      subscriberHash = this.subscriber.hashCode();
    }
    result = result + subscriberHash;
    return result;
  }

  @java.lang.Override
  public java.lang.String toString() {
    return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ")";
  }

}
