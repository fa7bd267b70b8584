// Stand-in for androidx lifecycle internals (a factory of a view model), under the name the first
// commit gives it.
package shared;

public interface CreatorSource {
    Object create();
}
