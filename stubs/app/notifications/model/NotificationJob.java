// Stand-in for OneSignal internals (one notification to generate and display), which no registry
// here serves.
package app.notifications.model;

public final class NotificationJob {
}
