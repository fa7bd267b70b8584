// Stand-in for androidx data binding internals (the mapper of the library's own binding adapters),
// which the app's build does not include; it has no layouts of its own.
package binding;

public final class BaseAdaptersMapper extends BinderMapper {
}
