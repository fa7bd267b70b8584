// Stand-in for Kotlin stdlib internals (a function of no arguments), under the name the first
// commit gives it.
package b8;

public interface Supplier {
    Object invoke();
}
