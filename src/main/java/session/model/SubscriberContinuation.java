/*
 * Continuation whose invokeSuspend records the value it is resumed with, marks labelBits and
 * re-enters SubscriptionOwner.resume, passing itself.
 */
package session.model;

import java.util.Iterator;
import java.util.Map;

public final class SubscriberContinuation extends U7.c_2 {
  public Object savedResult;
  public int labelBits;
  public Map pendingMap;
  public Map pendingEntries;
  public Object savedKey;
  public Iterator entryIterator;
  public u8.a_2 savedFirst;
  public StateSupplier currentSupplier;
  public final SubscriptionOwner owner;

  public SubscriberContinuation(SubscriptionOwner owner, U7.c_2 completion) {
    super(completion);
    this.owner = owner;
  }

  @java.lang.Override
  public java.lang.Object invokeSuspend(@org.jetbrains.annotations.NotNull
  java.lang.Object result) {
    this.savedResult = result;
    // Sets the sign bit, making labelBits negative, before resume is entered.
    this.labelBits |= 0x80000000;
    return owner.resume(this);
  }
}
