package suppliers;

// Stand-in for the measurement SDK's flag supplier interface (not served): answers one phenotype flag's value.
public interface FlagSupplier {
    Object getFlagValue();
}
