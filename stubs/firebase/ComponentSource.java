// Stand-in for Firebase components internals (a factory of one component), which no registry here
// serves.
package firebase;

public interface ComponentSource {
    Object create();
}
