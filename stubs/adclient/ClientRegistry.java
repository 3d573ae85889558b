// Stand-in for a Google Mobile Ads internal (not served): the client registry and its API broker.
package adclient;

public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();

    public final ClientApiBroker apiBroker = new ClientApiBroker();
}
