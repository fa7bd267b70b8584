// Stand-in for Firebase components internals (a provider of a component), which no registry here
// serves.
package provider;

public interface LazyProvider {
    Object get();
}
