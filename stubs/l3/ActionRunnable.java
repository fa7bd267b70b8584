// Stand-in for User Messaging Platform internals (a form action run on the main thread), which no
// registry here serves. Only imported: the code that used it now calls the consent stand-in.
package l3;

public final class ActionRunnable {
}
