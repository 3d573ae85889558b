/*
 * Tests that TextContent encodes its text in the content type's charset, reports that byte length,
 * and shows a shortened preview in toString. It also checks the null type and empty headers
 * ChannelContent gives when only the channel and length are supplied.
 */
package content.body;

import static org.junit.Assert.*;

import io.ktor.http.ContentType;
import io.ktor.http.ContentTypesKt;
import io.ktor.utils.io.ByteReadChannel;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class TextContentTest {
    static final ContentType PLAIN = ContentType.Text.INSTANCE.getPlain();

    @Test
    public void encodesInTheContentTypesCharsetAndReportsThatLength() {
        // "café" is 4 bytes in ISO-8859-1 but 5 in UTF-8, because é takes two bytes. A type
        // without a charset is therefore encoded as UTF-8.
        TextContent latin = new TextContent("café", ContentTypesKt.withCharset(PLAIN, StandardCharsets.ISO_8859_1));
        assertArrayEquals("café".getBytes(StandardCharsets.ISO_8859_1), latin.getBytes());
        assertEquals(Long.valueOf(4), latin.getContentLength());

        TextContent utf8 = new TextContent("café", PLAIN);
        assertArrayEquals("café".getBytes(StandardCharsets.UTF_8), utf8.getBytes());
        assertEquals(Long.valueOf(5), utf8.getContentLength());
        assertEquals(PLAIN, utf8.getContentType());
        assertTrue(utf8.getHeaders().isEmpty());
    }

    @Test
    public void toStringShowsTheTypeAndAtMostThirtyCharacters() {
        // The text has 36 characters, and toString keeps only the first 30 after the content type.
        String text = "0123456789abcdefghijklmnopqrstuvwxyz";
        assertEquals("TextContent[text/plain] \"0123456789abcdefghijklmnopqrst\"", new TextContent(text, PLAIN).toString());
    }

    @Test
    public void channelContentHasNoTypeAndEmptyHeadersUnlessOverridden() {
        // Only the channel and length are implemented, so the null type and empty headers checked
        // below are ChannelContent's defaults.
        ChannelContent content = new ChannelContent() {
            public ByteReadChannel getChannel() {
                return ByteReadChannel.Companion.getEmpty();
            }

            public Long getContentLength() {
                return null;
            }
        };
        assertNull(content.getContentType());
        assertTrue(content.getHeaders().isEmpty());
        assertTrue(content.getChannel().isClosedForRead());
    }
}
