package preload;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.ud;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Google Mobile Ads' internal preload-listener proxy (not served): keeps each registered listener.
public class AdListenerProxy {
    public final List<ud> listeners = new ArrayList<>();

    public void register(IObjectWrapper context, ud listener, Object options) {
        listeners.add(listener);
    }
}
