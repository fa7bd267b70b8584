/*
 * Defers writing a session's event. Any kind other than 0 writes sessionId and timestamp through
 * the reporter's event writer, on whichever thread runs it.
 */
package app.crashreport;

import tasks.SessionEventWriter;

public final class SessionRunnable implements Runnable {
	public final int kind;
	public final CrashController controller;
	public final long timestamp;
	public final String sessionId;

	public SessionRunnable(CrashController ctrl, long time, String id, int kind){
		this.kind = kind;
		controller = ctrl;
		timestamp = time;
		sessionId = id;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				// Re-posts itself as kind 1 on the worker queue
				controller.workers.queue.submit(new SessionRunnable(controller, timestamp, sessionId, 1));
				return;
			default:
				CrashReporter reporter = controller.reporter;
				CrashState state = reporter.state;
				// A null state counts as open; once closed is set, the write is skipped without a
				// log.
				if (state == null || !state.closed.get()) {
					((SessionEventWriter) reporter.eventHolder.writer).writeEvent(sessionId, timestamp);
				}
				return;
		}
	}
}
