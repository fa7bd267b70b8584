// Stand-in for Firebase components internals (a provider of a component), which no registry here
// serves.
package w4;

public interface Provider {
}
