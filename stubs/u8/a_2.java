// Stand-in for kotlinx.coroutines internals (the Mutex type), which the app's build does not include.
package u8;

public interface a_2 {
}
