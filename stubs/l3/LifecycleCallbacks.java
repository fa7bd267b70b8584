// Stand-in for User Messaging Platform internals (the form's activity lifecycle callbacks), which
// no registry here serves. Only imported: the code that used it now calls the consent stand-in.
package l3;

public final class LifecycleCallbacks {
}
