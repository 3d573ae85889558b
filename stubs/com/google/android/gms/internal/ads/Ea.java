// Stand-in for a Google Mobile Ads internal (not served): the adapter creator handed to the
// native ad loader builder; it carries nothing here.
package com.google.android.gms.internal.ads;

public final class Ea {
}
