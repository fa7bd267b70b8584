// Stand-in for Kotlin stdlib internals (an int progression: first, last, step), under the name the
// first commit gives it.
package h8;

import kotlin.ranges.IntProgression;

public class a_2 {
    public final int x;
    public final int y;
    public final int z;

    public a_2(int first, int end, int step) {
        this.x = first;
        // The last element actually reached from first by step, as the stdlib computes it.
        this.y = IntProgression.Companion.fromClosedRange(first, end, step).getLast();
        this.z = step;
    }
}
