// Stand-in for Firebase components internals (a provider of a component, null when absent), which
// no registry here serves.
package app.inject;

public interface ServiceProvider {
    Object get();
}
