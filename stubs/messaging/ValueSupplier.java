// Stand-in for Firebase Cloud Messaging internals (a value computed on a worker thread), which no
// registry here serves.
package messaging;

public interface ValueSupplier {
    Object compute() throws Exception;
}
