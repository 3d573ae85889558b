// Stand-in for a Google Mobile Ads internal (not served): the client-side API broker.
package adclient;

public final class ClientApiBroker {
}
