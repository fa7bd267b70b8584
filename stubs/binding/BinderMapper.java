// Stand-in for androidx data binding internals (a mapper from layouts to their bindings), which the
// app's build does not include.
package binding;

import java.util.Collections;
import java.util.List;

public abstract class BinderMapper {
    // The mappers of the libraries whose layouts this one's bindings use.
    public List collectDependencies() {
        return Collections.emptyList();
    }
}
