// Stand-in for a Google Mobile Ads internal (not served): the empty loader used when building
// failed.
package adclient;

public final class EmptyAdLoaderStub {
}
