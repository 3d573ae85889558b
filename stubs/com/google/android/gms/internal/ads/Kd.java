package com.google.android.gms.internal.ads;

// Stand-in for Google Mobile Ads' internal settable future (obfuscated, not served): b(value) sets the result,
// c(error) fails it; only the first of them counts.
public class Kd {
    public boolean done;
    public Object value;
    public Throwable error;

    public synchronized void b(Object value) {
        if (!done) {
            done = true;
            this.value = value;
        }
    }

    public synchronized void c(Throwable error) {
        if (!done) {
            done = true;
            this.error = error;
        }
    }
}
