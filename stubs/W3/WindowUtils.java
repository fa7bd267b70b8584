// Stand-in for User Messaging Platform internals (the window helpers of its form), which no
// registry here serves. Only imported: the code that used it now calls the consent stand-in.
package W3;

public final class WindowUtils {
}
