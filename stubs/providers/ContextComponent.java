// Stand-in for Firebase internals (a component bound to the app context), which no registry here
// serves.
package providers;

import android.content.Context;

import analytics.Operation;
import analytics.OperationCallback;

public final class ContextComponent {
    public final Context context;
    public final Operation operation;
    public final OperationCallback callback;

    public ContextComponent(Context context, Operation operation, OperationCallback callback) {
        this.context = context;
        this.operation = operation;
        this.callback = callback;
    }
}
