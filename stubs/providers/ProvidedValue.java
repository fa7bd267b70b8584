// Stand-in for Firebase components internals (a provider of a component instance), which no
// registry here serves.
package providers;

public interface ProvidedValue {
    Object get();
}
