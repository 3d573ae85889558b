/*
 * Outgoing body that is streamed from a Ktor ByteReadChannel.
 */
package content.body;

import io.ktor.utils.io.ByteReadChannel;

public abstract class ChannelContent extends OutgoingContent {
    
    public abstract ByteReadChannel getChannel();
}
