// Stand-in for Firebase components internals (a component and its factory), which no registry here
// serves.
package w4;

import A5.Resolver;

public final class Step {
    public final Resolver factory;

    public Step(Resolver factory) {
        this.factory = factory;
    }
}
