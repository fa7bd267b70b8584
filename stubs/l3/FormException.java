// Stand-in for User Messaging Platform internals (an error of the consent form), which no registry
// here serves. Only imported: the code that used it now calls the consent stand-in.
package l3;

public final class FormException {
}
