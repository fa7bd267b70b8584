/*
 * Suspending contract for listing outstanding notifications and marking one consumed, optionally
 * by summary group.
 */
package app.notification

interface NotificationRepository {
    suspend fun listNotificationsForOutstanding(summaryGroups: List<*>? = null): Any?

    suspend fun markAsConsumed(notificationId: Int, dismissed: Boolean, summaryGroup: String? = null, clearGroup: Boolean = true): Any?
}
