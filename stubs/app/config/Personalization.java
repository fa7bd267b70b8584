// Stand-in for Firebase Remote Config internals (the logging of personalization assignments), which
// no registry here serves.
package app.config;

import app.work.model.Holder;

public final class Personalization {
    // value: the Analytics connector's provider; map: the choice last logged per key.
    public final Holder holder;

    public Personalization(Holder holder) {
        this.holder = holder;
    }
}
