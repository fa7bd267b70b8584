/*
 * Single-method contract that displays a notification for a job, taking a continuation callback
 * and returning an untyped result.
 */
package app.notifications;

import app.coroutines.SuspendCallback;
import app.notifications.model.NotificationJob;

public interface NotificationDisplayer {

    Object displayNotification(NotificationJob notificationGenerationJob, SuspendCallback continuation);
}
