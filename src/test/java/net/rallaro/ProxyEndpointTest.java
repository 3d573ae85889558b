/*
 * Tests ProxyEndpoint's port range check, equality, toString and portOrDefault. Proxy types are
 * dynamic proxies whose methods all return null, so only which interface a proxy implements can
 * affect the results.
 */
package net.rallaro;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;

import org.junit.Test;

public class ProxyEndpointTest {
    static ProxyType proxy(Class<? extends ProxyType> type) {
        return (ProxyType) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, args) -> null);
    }

    @Test
    public void rejectsPortsOutsideOneTo65535() {
        // 0 is rejected with its value in the message, 70000 is also rejected, and 65535 is
        // accepted as the upper bound.
        assertEquals("Port is invalid: 0",
                assertThrows(IllegalArgumentException.class, () -> new ProxyEndpoint("h", 0, proxy(ProxyType.class))).getMessage());
        assertThrows(IllegalArgumentException.class, () -> new ProxyEndpoint("h", 70000, proxy(ProxyType.class)));
        assertEquals(65535, new ProxyEndpoint("h", 65535, proxy(ProxyType.class)).getPort());
    }

    @Test
    public void comparesByHostPortAndTunnelledFlag() {
        // Hosts are compared ignoring case, and toString prints the lowercased host. A TunnelProxy
        // type makes otherwise equal endpoints unequal.
        ProxyEndpoint endpoint = new ProxyEndpoint("Proxy.Example", 8080, proxy(ProxyType.class));
        ProxyEndpoint other = new ProxyEndpoint("proxy.example", 8080, proxy(ProxyType.class));
        assertEquals(endpoint, other);
        assertEquals(endpoint.hashCode(), other.hashCode());
        assertNotEquals(endpoint, new ProxyEndpoint("proxy.example", 8081, proxy(ProxyType.class)));
        assertNotEquals(endpoint, new ProxyEndpoint("other.example", 8080, proxy(ProxyType.class)));
        assertNotEquals(endpoint, new ProxyEndpoint("proxy.example", 8080, proxy(TunnelProxy.class)));
        assertEquals("proxy.example:8080", endpoint.toString());
    }

    @Test
    public void portOrDefaultPrefersAPositiveArgument() {
        ProxyEndpoint endpoint = new ProxyEndpoint("h", 8080, proxy(ProxyType.class));
        // A positive argument wins; 0 falls back to the endpoint's own port, 8080.
        assertEquals(443, endpoint.portOrDefault(443));
        assertEquals(8080, endpoint.portOrDefault(0));
    }
}
