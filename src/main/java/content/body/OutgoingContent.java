package content.body;

import http.ContentType;
import http.HeadersEmpty;
import http.HeadersHolder;

/**
 * Base for a request body; subclasses supply the length, a null type and empty headers unless
 * overridden.
 */
public abstract class OutgoingContent {
    
    public abstract Long getContentLength();
    
    public ContentType getContentType() {
        return null;
    }
    
    public HeadersHolder getHeaders() {
        HeadersHolder.Companion.getClass();
        return HeadersEmpty.INSTANCE;
    }
}
