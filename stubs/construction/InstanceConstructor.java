// Stand-in for Gson internals (a constructor of instances for deserialization), which the app's
// build does not include.
package construction;

public interface InstanceConstructor {
    Object construct();
}
