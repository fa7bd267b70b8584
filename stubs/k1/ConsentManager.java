// Stand-in for User Messaging Platform internals (the consent manager), which no registry here
// serves. Only imported: the code that used it now calls the consent stand-in.
package k1;

public final class ConsentManager {
}
