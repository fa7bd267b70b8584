// Stand-in for User Messaging Platform internals (the description of a consent form), which no
// registry here serves. Only imported: the code that used it now calls the consent stand-in.
package consent;

public final class FormSpec {
}
