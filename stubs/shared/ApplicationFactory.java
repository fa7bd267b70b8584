// Stand-in for androidx lifecycle internals (the factory of view models that need the application),
// under the name the first commit gives it.
package shared;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

public final class ApplicationFactory extends ViewModelProvider.AndroidViewModelFactory {
    public ApplicationFactory(Application application) {
        super(application);
    }
}
