/*
 * Static one-line adapters over standard Java APIs: a spliterator for a ReadOnlyCollection, the
 * default formatting locale, BiConsumer calls with a fixed first argument of 0 or 1, and a
 * PriorityQueue ordered by a given comparator.
 */
package app.tasks3;

import java.util.Comparator;
import java.util.Locale;
import java.util.PriorityQueue;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.BiConsumer;

import shared.ReadOnlyCollection;

public abstract class JavaCompat {


    public static Spliterator spliteratorOf(final ReadOnlyCollection collection) {
        // The collection form also reports SIZED and SUBSIZED.
        return Spliterators.spliterator(collection, Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED);
    }

    public static Locale defaultLocale() {
        return Locale.getDefault(Locale.Category.FORMAT);
    }

    public static void acceptAsFirst(final BiConsumer consumer, final Integer value) {
        // The constant is autoboxed, so the consumer receives Integer 0 followed by the given
        // value.
        consumer.accept(0, value);
    }

    public static void acceptAsSecond(final BiConsumer consumer, final Object value) {
        consumer.accept(1, value);
    }

    public static PriorityQueue newPriorityQueue(final Comparator comparator) {
        return new PriorityQueue(comparator);
    }
}
