// Stand-in for User Messaging Platform internals (argument checks), which no registry here serves.
// Only imported: the code that used it now calls the consent stand-in.
package c8;

public final class Checks {
}
