/*
 * Contract for a proxy kind: open a raw socket, connect it through the proxy to a target using TLS
 * settings and an authenticator, and check whether a socket is still usable.
 */
package net.rallaro;

import auth.ProxyAuthenticator;

import tls.TlsConfig;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public interface ProxyType {
    
    Socket connectSocket(
          Socket socket,
          TlsConfig tlsConfig,
          InetSocketAddress targetAddress,
          ProxyAuthenticator proxyAuthenticator) throws IOException;
    
    Socket openSocket() throws IOException;
    
    boolean isSocketValid(Socket socket);
}
