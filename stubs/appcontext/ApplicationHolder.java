// Stand-in for Firebase internals (the application a component is built for), which no registry
// here serves.
package appcontext;

import android.app.Application;

public final class ApplicationHolder {
    public final Object application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }
}
