// Stand-in for Firebase Crashlytics internals (an analytics event passed to the crash reporter),
// which no registry here serves.
package events;

public final class EventData {
}
