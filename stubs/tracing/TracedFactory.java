package tracing;

import android.os.Trace;

import components.ComponentCreator;
import components.RegisteredComponent;

import shared.ComponentLookup;

// Stand-in for the Firebase component-tracing factory (not served): runs the component's own factory inside a
// trace section named after the component. kind is the merged-lambda case number and is not read.
public final class TracedFactory implements ComponentCreator {
    public final String name;
    public final int kind;
    public final RegisteredComponent component;

    public TracedFactory(String name, int kind, RegisteredComponent component) {
        this.name = name;
        this.kind = kind;
        this.component = component;
    }

    @Override
    public Object createProvider(ComponentLookup container) {
        Trace.beginSection(name);
        try {
            return component.factory.createProvider(container);
        } finally {
            Trace.endSection();
        }
    }
}
