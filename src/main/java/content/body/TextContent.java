/*
 * Text body that is encoded to bytes once, in the constructor, using the content type's charset or
 * UTF-8 if there is none. Length, bytes and content type are then served from the stored fields.
 */
package content.body;

import io.ktor.http.ContentTypesKt;

import io.ktor.http.ContentType;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import io.ktor.utils.io.charsets.CharsetJVMKt;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

public final class TextContent extends ByteContent {
    public final byte[] bytes;
    public final ContentType contentType;
    public final String text;
    
    public TextContent(
          String text,
          ContentType contentType) {
        this.text = text;
        this.contentType = contentType;
        Charset charset = ContentTypesKt.charset(contentType);
        if (charset == null) {
            charset = Charsets.UTF_8;
        }
        byte[] bytes;
        // UTF-8 uses String.getBytes; any other charset goes through a new CharsetEncoder over the
        // whole string.
        if (charset.equals(Charsets.UTF_8)) {
            bytes = text.getBytes(charset);
        } else {
            CharsetEncoder charsetEncoder = charset.newEncoder();
            bytes = CharsetJVMKt.encodeToByteArray(charsetEncoder, text, 0, text.length());
        }
        this.bytes = bytes;
    }
    
    @Override
    public Long getContentLength() {
        // Counts bytes, not characters; "é" in UTF-8 gives 2.
        return (long) this.bytes.length;
    }
    
    @Override
    public ContentType getContentType() {
        return this.contentType;
    }
    
    @Override
    public byte[] getBytes() {
        return this.bytes;
    }
    
    @Override
    public String toString() {
        String typeText = this.contentType.toString();
        // Shows at most the first 30 characters of the text.
        return "TextContent[" + typeText + "] \"" + StringsKt.take(this.text, 30) + "\"";
    }
}
