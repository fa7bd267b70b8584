// Stand-in for Kotlin stdlib internals (the base of compiled lambdas), under the name the first
// commit gives it.
package app.functions.internal;

public abstract class LambdaBase {
    public final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }
}
