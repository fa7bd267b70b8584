// Stand-in for Google datatransport internals (the priority of an event), which no registry here
// serves.
package f2;

public enum Category {
    DEFAULT, VERY_LOW, HIGHEST
}
