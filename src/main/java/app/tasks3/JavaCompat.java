package app.tasks3;

import java.util.Comparator;
import java.util.Locale;
import java.util.PriorityQueue;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.BiConsumer;

import shared.ReadOnlyCollection;

/**
 * Static wrappers around Java library calls.
 */
public abstract class JavaCompat {


    public static Spliterator spliteratorOf(final ReadOnlyCollection value) {
        // 1296 is IMMUTABLE (1024), NONNULL (256) and ORDERED (16) combined. The collection form
        // also reports SIZED and SUBSIZED.
        return Spliterators.spliterator(value, 1296);
    }

    public static Locale defaultLocale() {
        return Locale.getDefault(Locale.Category.FORMAT);
    }

    /**
     * These pass a fixed first argument, 0 or 1, with the given value as the second.
     */
    public static void acceptAsFirst(final BiConsumer value, final Integer value2) {
        value.accept(0, value2);
    }

    public static void acceptAsSecond(final BiConsumer value, final Object value2) {
        value.accept(1, value2);
    }

    public static PriorityQueue newPriorityQueue(final Comparator comparator) {
        return new PriorityQueue(comparator);
    }
}
