// Stand-in for the helper that a bundled library keeps as one process-wide instance
// (app.shared.SharedInstances.shared); the library is not identified and no member is called.
package helper;

public final class SharedHelper {
}
