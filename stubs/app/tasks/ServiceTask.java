package app.tasks;

import analytics.AppInfo;
import analytics.RemoteService;
import analytics.ServiceConnector;

import com.google.android.gms.internal.measurement.U_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

// Stand-in for the measurement SDK's service runnables (not served) that read conditional user properties from the
// measurement service: kind 3 puts them in an AtomicReference and wakes its waiters, kind 4 sends them to a
// receiver.
public class ServiceTask implements Runnable {
    public final ServiceConnector connector;
    public final AtomicReference result;
    public final String prefix;
    public final String name;
    public final AppInfo appInfo;
    public final U_2 receiver;
    public final int kind;

    public ServiceTask(ServiceConnector connector, AtomicReference result, String prefix, String name, AppInfo appInfo, int kind) {
        this(connector, result, prefix, name, appInfo, null, kind);
    }

    public ServiceTask(ServiceConnector connector, String appId, String name, AppInfo appInfo, U_2 receiver, int kind) {
        this(connector, null, appId, name, appInfo, receiver, kind);
    }

    private ServiceTask(ServiceConnector connector, AtomicReference result, String prefix, String name, AppInfo appInfo, U_2 receiver, int kind) {
        this.connector = connector;
        this.result = result;
        this.prefix = prefix;
        this.name = name;
        this.appInfo = appInfo;
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public void run() {
        RemoteService service = connector.service;
        List properties = null;
        if (service == null) {
            connector.logger().error.log("Failed to get conditional properties; not connected to service");
        } else {
            properties = service.getConditionalUserProperties(prefix, name, appInfo);
            connector.onServiceUsed();
        }
        if (result != null) {
            synchronized (result) {
                result.set(properties);
                result.notifyAll();
            }
        } else {
            connector.resultSender().send(receiver, properties);
        }
    }
}
