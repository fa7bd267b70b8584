/*
 * Holds one CrashController in a final field fixed at construction.
 */
package app.crashreport;

public final class SessionHolder {
	public final CrashController session;
	public SessionHolder(CrashController session) {
		this.session = session;
	}
}
