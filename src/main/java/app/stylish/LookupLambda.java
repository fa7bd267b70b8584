/*
 * A two-argument function that acts in one of two ways, selected by kind. The data passed to the
 * constructor is cast to a HashMap for kind 0 and to a List of strings otherwise, so the caller
 * must pair each kind with the matching data type or invoke throws ClassCastException. Kind 0
 * orders TextStyle objects by the integers the map holds for them. The other kind scans a
 * CharSequence for the earliest delimiter position at or after a start index.
 */
package app.stylish;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import app.styles.TextStyle;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LookupLambda implements Function2 {
    public final int kind;
    public final Object data;

    public LookupLambda(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    // Kind 0 compares two styles by the positions stored in the map; any other kind finds the
    // first delimiter of the list at or after the start index and returns its index and length.
    @Override
    public final Object invoke(Object left, Object right) {
        switch (this.kind) {
            case 0:
                final TextStyle first = (TextStyle) left;
                final TextStyle second = (TextStyle) right;
                final HashMap map = (HashMap) this.data;
                // If the first style has no entry, result stays null and the check below throws
                // NullPointerException. A missing second style throws at the check just after it.
                final Integer firstPosition = (Integer) map.get(first);
                Integer result = null;
                if (firstPosition != null) {
                    final int firstValue = firstPosition.intValue();
                    final Object secondPosition = map.get(second);
                    Intrinsics.checkNotNull(secondPosition);
                    // Worked example: stored positions 3 and 7 give -1, 7 and 3 give 1, and equal
                    // positions give 0.
                    result = Integer.valueOf(Intrinsics.compare(firstValue, ((Number) secondPosition).intValue()));
                }
                Intrinsics.checkNotNull(result);
                return result;
            default:
                final CharSequence charSequence = (CharSequence) left;
                // The right argument must be an Integer start index; any other type throws
                // ClassCastException.
                int startIndex = ((Integer) right).intValue();
                Intrinsics.checkNotNullParameter(charSequence, "$this$DelimitedRangesSequence");
                final List list = (List) this.data;
                O7.e_2 match;
                search:
                {
                    // With exactly one delimiter, the search is handed to k8.k.D with the start
                    // index and the flag false. A negative return means no match.
                    if (list.size() == 1) {
                        final int size = list.size();
                        if (size == 0) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        if (size != 1) {
                            throw new IllegalArgumentException("List has more than one element.");
                        }
                        final String delimiter = (String) list.get(0);
                        final int index = k8.k.D(startIndex, 4, charSequence, delimiter, false);
                        match = index < 0 ? null : new O7.e_2(Integer.valueOf(index), delimiter);
                    } else {
                        // A negative start is raised to 0 only on the multi-delimiter path.
                        if (startIndex < 0) {
                            startIndex = 0;
                        }
                        final h8.a_2 range = new h8.c_2(startIndex, charSequence.length(), 1);
                        // The scan stops after examining this position. If the start already lies
                        // past it, the loop never runs and the result is null.
                        final int last = range.y;
                        // String and other CharSequence inputs use different checks, but the scan
                        // is otherwise the same.
                        if (charSequence instanceof String) {
                            if (startIndex <= last) {
                                while (true) {
                                    final Iterator it = list.iterator();
                                    String found = null;
                                    // At each position the candidates are tried in list order, so
                                    // an earlier entry wins over a later one accepted at the same
                                    // position.
                                    while (it.hasNext()) {
                                        final String candidate = (String) it.next();
                                        if (k8.k.G(0, startIndex, candidate.length(), candidate, (String) charSequence, false)) {
                                            found = candidate;
                                            break;
                                        }
                                    }
                                    if (found != null) {
                                        match = new O7.e_2(Integer.valueOf(startIndex), found);
                                        // Leaving the labeled block skips the assignment of null
                                        // below, so the match is kept.
                                        break search;
                                    }
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex++;
                                }
                            }
                        } else {
                            if (startIndex <= last) {
                                while (true) {
                                    final Iterator it = list.iterator();
                                    String found = null;
                                    while (it.hasNext()) {
                                        final String candidate = (String) it.next();
                                        if (k8.k.H(startIndex, candidate.length(), charSequence, candidate, false)) {
                                            found = candidate;
                                            break;
                                        }
                                    }
                                    if (found != null) {
                                        match = new O7.e_2(Integer.valueOf(startIndex), found);
                                        break search;
                                    }
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex++;
                                }
                            }
                        }
                        // Reached only when no position from the start to the last one accepted
                        // any candidate.
                        match = null;
                    }
                }
                if (match != null) {
                    // The matched delimiter string is replaced by its length. A match of ", "
                    // gives a length of 2.
                    return new O7.e_2(match.x, Integer.valueOf(((String) match.y).length()));
                }
                return null;
        }
    }
}
