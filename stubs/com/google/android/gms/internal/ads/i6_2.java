package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

// Stand-in for Google Mobile Ads' internal cache entry parcel (obfuscated, not served): l() whether it has contents,
// g() a stream over them, j() cached, p() partial, c() size, n() fresh.
public class i6_2 implements Parcelable {
    public ParcelFileDescriptor contents;
    public boolean cached;
    public boolean partial;
    public long size;
    public boolean fresh;

    public static final Parcelable.Creator<i6_2> CREATOR = new Parcelable.Creator<i6_2>() {
        @Override
        public i6_2 createFromParcel(Parcel in) {
            i6_2 entry = new i6_2();
            entry.contents = in.readParcelable(ParcelFileDescriptor.class.getClassLoader());
            entry.cached = in.readInt() != 0;
            entry.partial = in.readInt() != 0;
            entry.size = in.readLong();
            entry.fresh = in.readInt() != 0;
            return entry;
        }

        @Override
        public i6_2[] newArray(int size) {
            return new i6_2[size];
        }
    };

    public boolean l() {
        return contents != null;
    }

    public ParcelFileDescriptor.AutoCloseInputStream g() {
        ParcelFileDescriptor.AutoCloseInputStream stream = new ParcelFileDescriptor.AutoCloseInputStream(contents);
        contents = null;
        return stream;
    }

    public boolean j() {
        return cached;
    }

    public boolean p() {
        return partial;
    }

    public long c() {
        return size;
    }

    public boolean n() {
        return fresh;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(contents, flags);
        dest.writeInt(cached ? 1 : 0);
        dest.writeInt(partial ? 1 : 0);
        dest.writeLong(size);
        dest.writeInt(fresh ? 1 : 0);
    }
}
