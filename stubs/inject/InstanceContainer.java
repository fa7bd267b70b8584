// Stand-in for Firebase components internals (the container components are looked up in), which no
// registry here serves.
package inject;

public interface InstanceContainer {
}
