// Stand-in for Firebase components internals (the factory of a component, given its container),
// which no registry here serves.
package A5;

import z1.Registry;

public interface Resolver {
    Object resolve(Registry registry);
}
