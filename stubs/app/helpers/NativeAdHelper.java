// Stand-in for Kotlin stdlib internals (three values carried together), under the name the first
// commit gives it.
package app.helpers;

public final class NativeAdHelper {
    public final Object first;
    public final Object second;
    public final Object third;

    public NativeAdHelper(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
