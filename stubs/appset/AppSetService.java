package appset;

import android.os.IBinder;
import android.os.IInterface;

// Stand-in for play-services-appset's IAppSetService proxy (obfuscated, not public): the remote binder of the
// app-set service.
public final class AppSetService implements IInterface {
    public final IBinder remote;

    public AppSetService(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
