// Stand-in for Kotlin stdlib internals (a function of no arguments), under the name the first
// commit gives it.
package app.functions;

public interface Producer {
    Object invoke();
}
