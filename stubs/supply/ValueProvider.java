// Stand-in for Dagger internals (a provider of a value), which the app's build does not include.
package supply;

public interface ValueProvider {
    Object get();
}
