// Stand-in for Kotlin stdlib internals (the base type of a compiled lambda), under the name the
// first commit gives it.
package c8;

public interface Receiver {
}
