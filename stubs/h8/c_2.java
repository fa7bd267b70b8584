// Stand-in for Kotlin stdlib internals (an int range), under the name the first commit gives it.
package h8;

public final class c_2 extends a_2 {
    public c_2(int first, int last, int step) {
        super(first, last, step);
    }
}
