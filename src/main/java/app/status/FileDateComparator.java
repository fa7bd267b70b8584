package app.status;

import java.io.File;
import java.util.Comparator;
import java.util.Map;

/**
 * Orders status entries by last-modified time. Kinds 0-2 read the times from the map the lister
 * filled, newest first. Kind 5 reads File.lastModified oldest first, because the direct listing
 * inserts each new file at the top of the shown list.
 */
public final class FileDateComparator implements Comparator<Object> {
    public final int kind;
    public final Map times;

    public FileDateComparator(int kind, Map times) {
        this.kind = kind;
        this.times = times;
    }

    public FileDateComparator(int kind) {
        this(kind, null);
    }

    @Override
    public int compare(Object first, Object second) {
        if (kind == 5) {
            return Long.compare(((File) first).lastModified(), ((File) second).lastModified());
        }
        return Long.compare((Long) times.get(second), (Long) times.get(first));
    }
}
