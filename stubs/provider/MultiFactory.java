// Stand-in for User Messaging Platform internals (a factory of several components), which no
// registry here serves. Only imported: the code that used it now calls the consent stand-in.
package provider;

public interface MultiFactory {
}
