/*
 * Base for outgoing bodies: subclasses give the length, and by default there is no content type
 * and headers are empty.
 */
package content.body;

import io.ktor.http.ContentType;
import io.ktor.http.Headers;

public abstract class OutgoingContent {
    
    public abstract Long getContentLength();
    
    public ContentType getContentType() {
        return null;
    }
    
    public Headers getHeaders() {
        return Headers.Companion.getEmpty();
    }
}
