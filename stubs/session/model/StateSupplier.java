// Stand-in for Firebase Sessions internals (the subscriber name a dependency is kept under), which
// no registry here serves.
package session.model;

public interface StateSupplier {
}
