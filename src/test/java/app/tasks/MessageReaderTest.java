/*
 * Tests MessageReader, which either hands headers to a call's listener or drains a message
 * producer, closing each stream it takes. The call uses a direct executor and a stream whose
 * cancel records its status. Every read therefore runs inline, and a failed read can be observed
 * through the cancelled field and args.status.
 */
package app.tasks;

import static org.junit.Assert.*;

import core.ListenerArgs;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Status;
import io.grpc.internal.NoopClientStream;
import io.grpc.internal.StreamListener.MessageProducer;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

import org.junit.Test;

import rpc.Helper;

public class MessageReaderTest {
    /**
     * Only parse is used: the "\\A" delimiter makes the Scanner return the whole stream as one
     * string.
     */
    static final MethodDescriptor.Marshaller<String> TEXT = new MethodDescriptor.Marshaller<String>() {
        public InputStream stream(String value) {
            return null;
        }

        public String parse(InputStream stream) {
            return new Scanner(stream).useDelimiter("\\A").next();
        }
    };

    /**
     * Records close() so the tests can check that every stream is closed, including ones read
     * after a failure.
     */
    static final class Message extends ByteArrayInputStream {
        boolean closed;

        Message(String text) {
            super(text.getBytes());
        }

        public void close() {
            closed = true;
        }
    }

    final List<String> received = new ArrayList<>();
    Status cancelled;
    /**
     * Runnable::run executes listener work immediately on the calling thread, so assertions can
     * follow run() directly.
     */
    final CallImpl call = new CallImpl(Runnable::run,
            MethodDescriptor.newBuilder(TEXT, TEXT).setType(MethodDescriptor.MethodType.UNARY).setFullMethodName("translate/Text").build(),
            new NoopClientStream() {
                public void cancel(Status reason) {
                    cancelled = reason;
                }
            });
    final ListenerArgs args = new ListenerArgs(call, new Helper<String>() {
        public void onHeaders(Metadata headers) {
            received.add("headers");
        }

        public void onMessage(String message) {
            // Throwing here stands for a message that cannot be handled, which should end in
            // cancellation rather than an exception escaping run().
            if (message.equals("bad")) {
                throw new IllegalArgumentException(message);
            }
            received.add(message);
        }
    });

    static MessageProducer producer(InputStream... messages) {
        Iterator<InputStream> it = List.of(messages).iterator();
        // Returns each given stream once, then null, which tells the reader the producer is
        // exhausted.
        return () -> it.hasNext() ? it.next() : null;
    }

    @Test
    public void deliversHeadersThenEachMessageAndClosesIt() {
        Message first = new Message("ni hao");
        Message second = new Message("namaste");
        new MessageReader(args, new Metadata()).run();
        new MessageReader(args, producer(first, second)).run();
        assertEquals(List.of("headers", "ni hao", "namaste"), received);
        assertTrue(first.closed && second.closed);
        assertNull(cancelled);
    }

    @Test
    public void aFailingMessageCancelsTheCallAndLaterOnesAreOnlyClosed() {
        Message bad = new Message("bad");
        Message rest = new Message("rest");
        // "bad" throws before being added to received. The call must then be cancelled with
        // CANCELLED and "Failed to read message.", and that same Status is stored in args.status.
        // "rest" is still closed but never delivered.
        new MessageReader(args, producer(bad, rest)).run();
        assertEquals(Status.Code.CANCELLED, cancelled.getCode());
        assertEquals("Failed to read message.", cancelled.getDescription());
        assertSame(cancelled, args.status);
        assertTrue(bad.closed && rest.closed);

        // Once the call has failed, later headers and messages are not delivered at all, yet each
        // message stream is still closed.
        Message late = new Message("late");
        new MessageReader(args, new Metadata()).run();
        new MessageReader(args, producer(late)).run();
        assertTrue(received.isEmpty());
        assertTrue(late.closed);
    }
}
