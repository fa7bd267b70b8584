// Stand-in for Google datatransport internals (a name and value attached to a stored event), which no
// registry here serves.
package p2;

import java.util.Objects;

public final class Metadata {
    public final String name;
    public final String value;

    public Metadata(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Metadata && name.equals(((Metadata) other).name) && Objects.equals(value, ((Metadata) other).value);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + Objects.hashCode(value);
    }
}
