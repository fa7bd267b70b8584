// Stand-in for User Messaging Platform internals (a factory bound to its inputs), which no registry
// here serves. Only imported: the code that used it now calls the consent stand-in.
package factory;

public interface BoundFactory {
}
