package appset;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

// Stand-in for play-services-appset's IAppSetIdCallback stub (obfuscated, not public): the binder the service
// answers on; it keeps the task source that the answer completes.
public final class AppSetCallback extends Binder {
    public final TaskCompletionSource taskSource;

    public AppSetCallback(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }
}
