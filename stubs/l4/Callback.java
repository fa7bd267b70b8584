// Stand-in for User Messaging Platform internals (a consent form callback), which no registry here
// serves.
package l4;

public interface Callback {
}
