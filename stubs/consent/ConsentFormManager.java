// Stand-in for User Messaging Platform internals (the manager of consent forms), which no registry
// here serves. Only imported: the code that used it now calls the consent stand-in.
package consent;

public final class ConsentFormManager {
}
