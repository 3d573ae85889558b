package app.tasks;

import com.google.android.gms.internal.measurement.U_2;

// Stand-in for the measurement SDK's result sender (not served): hands a result to the app's receiver. scope is the
// measurement scope it belongs to.
public class ResultSender {
    public final Object scope;

    public ResultSender(Object scope) {
        this.scope = scope;
    }

    public void send(U_2 receiver, Object result) {
        receiver.e(result);
    }
}
