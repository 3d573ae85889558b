package components;

import shared.ComponentLookup;

// Stand-in for Firebase's ComponentFactory (not served): builds a component's instance from the container.
public interface ComponentCreator {
    Object createProvider(ComponentLookup container);
}
