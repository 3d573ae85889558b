/*
 * Identifies a proxy endpoint by lowercased host, port and whether its proxy type is a
 * TunnelProxy. Equality and hashing use exactly those three values, so two endpoints with
 * different proxy objects of the same tunnel kind compare equal. The string form is built once and
 * cached.
 */
package net.rallaro;

import common.HashUtils;


import java.util.Locale;

public final class ProxyEndpoint {
    public final String host;
    public final int port;
    public final ProxyType proxy;
    public final boolean tunneled;
    
    /** Cache description. */
    public String cachedDescription;
    
    
    public ProxyEndpoint(
          String address,
          int port,
          ProxyType proxy) {
        String lowercaseAddress;
        // Only ports 1 to 65535 are accepted; 0 or 70000 throw before any field is set.
        if (port > 0 && port <= 65535) {
            Locale englishLocale = Locale.ENGLISH;
            // English locale keeps lowercasing free of locale-specific rules such as the Turkish
            // dotless i.
            lowercaseAddress = address.toLowerCase(englishLocale);
        } else { // error message path
            throw new IllegalArgumentException("Port is invalid: " + port);
        }
        this.host = lowercaseAddress;
        this.proxy = proxy;
        this.port = port;
        this.tunneled = this.proxy instanceof TunnelProxy;
    }
    
    public final int getPort() {
        return this.port;
    }
    
    public final ProxyType getProxy() {
        return this.proxy;
    }
    
    public final int portOrDefault(int defaultPort) {
        // Returns the argument when it is positive, else this endpoint's port: portOrDefault(8080)
        // gives 8080, portOrDefault(0) gives the port.
        return defaultPort > 0 ? defaultPort : port;
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ProxyEndpoint) {
            ProxyEndpoint endpoint = (ProxyEndpoint) other;
            return host.equals(endpoint.host)
                  && port == endpoint.port
                  && this.tunneled == endpoint.tunneled;
        } else {
            return false;
        }
    }
    
    @Override
    public final int hashCode() {
        // Hashes the same three fields equals compares, keeping equal endpoints in the same
        // bucket.
        int hash = 17;
        hash = HashUtils.combine(hash, this.port);
        hash = HashUtils.combineObject(hash, this.host);
        hash = HashUtils.combine(hash, this.tunneled ? 1 : 0);
        return hash;
    }
    
    @Override
    public final String toString() {
        // All inputs are final, so the cached "host:port" text stays valid once built.
        if (cachedDescription == null) {
            cachedDescription = host + ':' + Integer.toString(port);
        }
        return cachedDescription;
    }
}
