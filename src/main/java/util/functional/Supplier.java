package util.functional;

/** Supplies one value, as the memoizing suppliers beside it expect. */
public interface Supplier {
    /**
     * Returns Object, so callers cast to the type they expect.
     */
    Object get();
}
