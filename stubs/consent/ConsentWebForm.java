// Stand-in for User Messaging Platform internals (the web view of a consent form), which no registry
// here serves.
package consent;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentWebForm {
    // The load callback still waiting for the page; whoever takes it reports once.
    public final AtomicReference<FormLoadCallback> pendingCallback = new AtomicReference<>();
}
