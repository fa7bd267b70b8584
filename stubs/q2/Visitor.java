// Stand-in for Google datatransport internals (work run under the database guard), which no
// registry here serves.
package q2;

public interface Visitor {
    Object runDatabaseTask();
}
