/*
 * Wraps a CrashController and an event so that handleEvent(event) can run later on another thread
 * or queue; both kinds run that same call.
 */
package app.crashreport;

import events.EventData;

public final class ForwardRunnable implements Runnable {
	public final int kind;
	public final CrashController controller;
	public final EventData event;

	public ForwardRunnable(CrashController ctrl, EventData eventData, int kind){
		this.kind = kind;
		controller = ctrl;
		event = eventData;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				controller.handleEvent(event);
				return;
			default:
				controller.handleEvent(event);
				return;
		}
	}
}
