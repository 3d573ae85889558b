package shared;

import java.util.Set;

// Stand-in for Firebase's ComponentContainer (not served): looks up a component's provider, or every registered
// instance of a type.
public interface ComponentLookup {
    Object getProvider(Class cls);

    Set getAll(Class cls);
}
