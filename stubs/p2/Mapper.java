// Stand-in for Google datatransport internals (a function run on the event database), which no
// registry here serves.
package p2;

public interface Mapper {
    Object apply(Object input);
}
