// Stand-in for Firebase components internals (the handler told when a deferred provider arrives),
// which no registry here serves.
package providers;

public interface ValueCallback {
    void onProvided(ProvidedValue provider);
}
