// Stand-in for Firebase Sessions internals (the components of the sessions SDK for one app), which
// no registry here serves.
package sessions;

import appinit.AppInstance;

public final class SessionComponents {
    public static final SessionComponents companion = new SessionComponents();

    public final AppInstance app;

    private SessionComponents() {
        this.app = null;
    }

    private SessionComponents(AppInstance app) {
        this.app = app;
    }

    public static SessionComponents create(AppInstance app) {
        return new SessionComponents(app);
    }
}
