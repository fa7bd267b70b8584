// Stand-in for kotlinx.coroutines internals (a Mutex), which the app's build does not include.
package u8;

public final class d_2 implements a_2 {
}
