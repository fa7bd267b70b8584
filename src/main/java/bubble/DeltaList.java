package bubble;

import java.util.ArrayList;

/**
 * The finger's movement per touch event during one drag; only the latest five entries are weighed
 * (see FloatingStylishService.averageXDelta), so older ones are dropped.
 */
public final class DeltaList extends ArrayList<Float> {
    @Override
    public boolean add(Float delta) {
        // The new delta is appended, then the oldest one is dropped past five, so the size never
        // exceeds five.
        super.add(delta);
        if (size() > 5) {
            remove(0);
        }
        return true;
    }
}
