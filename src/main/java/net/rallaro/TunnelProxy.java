/*
 * Marker subtype; ProxyEndpoint tests for it to set its tunneled flag.
 */
package net.rallaro;

public interface TunnelProxy extends ProxyType {
}
