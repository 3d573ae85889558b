/*
 * Outgoing body whose whole contents are available as one byte array.
 */
package content.body;

public abstract class ByteContent extends OutgoingContent {
    
    public abstract byte[] getBytes();
}
