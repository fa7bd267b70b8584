// Stand-in for Firebase Analytics internals (the source of the app's measurement configuration),
// which no registry here serves.
package measurement;

public final class ConfigProvider {
}
