// Stand-in for Firebase Sessions internals (a session subscriber), which no registry here serves.
package C4;

public interface j_2 {
}
