// Stand-in for Firebase components internals (the container components are looked up in), which no
// registry here serves.
package z1;

public interface Registry {
    Object get(Class type);
}
