package analytics;

// Stand-in for the measurement SDK's scoped component base (not served): the scope it belongs to.
public class ScopedComponent {
    public final Object scope;

    public ScopedComponent(Object scope) {
        this.scope = scope;
    }
}
