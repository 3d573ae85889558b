/*
 * Delivers a call's incoming headers or messages to its listener as tasks on the call executor;
 * kind 0 carries Metadata and kind 1 a MessageProducer. Both paths share the status field of
 * ListenerArgs. Once a failure sets that status, the call's stream is cancelled and later tasks
 * drop what they carry instead of delivering it. PerfMarkTracing calls bracket each run.
 */
package app.tasks;

import core.ListenerArgs;
import rpc.Helper;
import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.internal.StreamListener.MessageProducer;
import tracing.TraceHandle;
import tracing.PerfMarkTracing;

import java.io.InputStream;
import java.util.logging.Logger;

public final class MessageReader extends ContextRunnable {
    public final int kind;
    public final ListenerArgs context;
    public final Object source;

    public MessageReader(ListenerArgs input, Metadata headers) {
        super(0, ((CallImpl) input.owner).callExecutor);
        this.kind = 0;
        this.context = input;
        this.source = headers;
    }

    public MessageReader(ListenerArgs input, MessageProducer stream) {
        super(0, ((CallImpl) input.owner).callExecutor);
        this.kind = 1;
        this.context = input;
        this.source = stream;
    }

    @Override
    public final void runReadTask() {
        TraceHandle handle;
        switch (this.kind) {
            case 0: {
                ListenerArgs input = this.context;
                PerfMarkTracing.startTask();
                try {
                    PerfMarkTracing.linkIn();
                    PerfMarkTracing.impl.getClass();
                    // A status set by an earlier failure means the headers are not delivered.
                    if (input.status == null) {
                        try {
                            Helper listener = (Helper) input.listener;
                            Object obj = this.source;
                            listener.onHeaders((Metadata) obj);
                        } catch (Throwable th) {
                            // A throwing listener turns into a CANCELLED status with the throwable
                            // as its cause. The status is stored first, so queued message tasks
                            // discard their data.
                            Status error = Status.CANCELLED.withCause(th).withDescription("Failed to read headers");
                            input.status = error;
                            ((CallImpl) input.owner).stream.cancel(error);
                        }
                    }
                } catch (Throwable th2) {
                    try {
                        PerfMarkTracing.impl.getClass();
                    } catch (Throwable th3) {
                        th2.addSuppressed(th3);
                    }
                    // The original throwable is rethrown, with any throwable from the closing
                    // tracing step attached as suppressed.
                    throw th2;
                }
                PerfMarkTracing.impl.getClass();
                return;
            }
            default: {
                PerfMarkTracing.startTask();
                try {
                    PerfMarkTracing.linkIn();
                    handle = PerfMarkTracing.impl;
                    handle.getClass();
                    readMessages();
                } catch (Throwable th4) {
                    try {
                        PerfMarkTracing.impl.getClass();
                    } catch (Throwable th5) {
                        th4.addSuppressed(th5);
                    }
                    throw th4;
                }
                handle.getClass();
                return;
            }
        }
    }

    public void readMessages() {
        Status status = this.context.status;
        CallImpl transport = (CallImpl) this.context.owner;
        MessageProducer messages = (MessageProducer) this.source;
        // When a status is already set, every remaining stream is closed without parsing, so none
        // is left open.
        if (status != null) {
            Logger logger = StreamUtils.logger;
            while (true) {
                InputStream input = messages.next();
                if (input != null) {
                    StreamUtils.closeQuietly(input);
                } else {
                    return;
                }
            }
        } else {
            try {
                while (true) {
                    InputStream stream = messages.next();
                    if (stream != null) {
                        // Each stream is parsed with the call's method descriptor and passed to
                        // onMessage. On failure the stream is closed quietly before the rethrow;
                        // on success it is closed normally.
                        try {
                            ((Helper) this.context.listener).onMessage(transport.method.parseResponse(stream));
                        } catch (Throwable th) {
                            StreamUtils.closeQuietly(stream);
                            throw th;
                        }
                        stream.close();
                    } else {
                        return;
                    }
                }
            } catch (Throwable th2) {
                // On any failure the producer is drained and each leftover stream is closed. The
                // call is then cancelled with CANCELLED and the cause, and the status is recorded
                // so later tasks drop their input.
                Logger logger2 = StreamUtils.logger;
                while (true) {
                    InputStream stream2 = messages.next();
                    if (stream2 != null) {
                        StreamUtils.closeQuietly(stream2);
                    } else {
                        Status error = Status.CANCELLED.withCause(th2).withDescription("Failed to read message.");
                        this.context.status = error;
                        transport.stream.cancel(error);
                        return;
                    }
                }
            }
        }
    }
}
