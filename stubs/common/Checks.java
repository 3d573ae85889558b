// Stand-in for the precondition helper that R8 outlined from the bundled grpc code; it hands on to
// Guava's Preconditions, whose arguments come in the other order (value or condition first).
package common;

import com.google.common.base.Preconditions;

public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(String name, Object value) {
        Preconditions.checkNotNull(value, name);
    }

    public static void checkState(String message, boolean condition) {
        Preconditions.checkState(condition, message);
    }
}
