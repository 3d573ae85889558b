package appset;

// Stand-in for play-services-appset's parcel helper class (obfuscated, not public); only its static code is read.
public final class AppSetParcels {
    public static int code;

    private AppSetParcels() {
    }
}
