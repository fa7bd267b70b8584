// Stand-in for androidx lifecycle internals (an initializer of a view model), under the name the
// first commit gives it.
package shared;

public interface InstanceCreator {
    Object create();
}
