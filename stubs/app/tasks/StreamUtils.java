// Stand-in for the grpc-core helpers ClientCallImpl reads messages with: its logger (private there)
// and GrpcUtil.closeQuietly, which this hands on to.
package app.tasks;

import io.grpc.internal.GrpcUtil;

import java.io.InputStream;
import java.util.logging.Logger;

public final class StreamUtils {
    public static final Logger logger = Logger.getLogger("io.grpc.internal.ClientCallImpl");

    private StreamUtils() {
    }

    public static void closeQuietly(InputStream stream) {
        GrpcUtil.closeQuietly(stream);
    }
}
