// Stand-in for Guava internals (the immutable collection base), which the app's build does not
// include.
package shared;

import java.util.AbstractCollection;

public abstract class ReadOnlyCollection extends AbstractCollection {
}
