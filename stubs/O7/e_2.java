// Stand-in for Kotlin stdlib internals (a pair of values), under the name the first commit gives it.
package O7;

import java.io.Serializable;
import java.util.Objects;

public final class e_2 implements Serializable {
    public final Object x;
    public final Object y;

    public e_2(Object x, Object y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && Objects.equals(x, ((e_2) other).x) && Objects.equals(y, ((e_2) other).y);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(x) * 31 + Objects.hashCode(y);
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}
