// Stand-in for User Messaging Platform internals (a provider of SDK components), which no registry
// here serves. Only imported: the code that used it now calls the consent stand-in.
package consent;

public interface LazyProvider {
}
