// Stand-in for Firebase components internals (a factory given the container of other components),
// which no registry here serves.
package inject;

public interface InstanceFactory {
    Object create(InstanceContainer container);
}
