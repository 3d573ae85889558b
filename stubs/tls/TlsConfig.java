// Stand-in for a parameter type of the bundled HTTP client's socket factory (net.rallaro.ProxyType,
// Apache HttpClient 4's SchemeSocketFactory): the target's connection settings. No member is called.
package tls;

public interface TlsConfig {
}
