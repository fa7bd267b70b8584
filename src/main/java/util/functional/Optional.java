package util.functional;

/** A value that may be absent; PresentOptional is the present one. */
public abstract class Optional {
    /**
     * Callers check this before get.
     */
    public abstract boolean isPresent();

    public abstract Object get();
}
