package tasks;

import android.os.Build;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.systemjob.SystemJobScheduler;

// Stand-in for WorkManager's rescheduleEligibleWork transaction body (a private lambda of work-runtime, merged here
// as case 18 of a runnable): cancels the app's system jobs and resets the scheduled state of all work, so that the
// schedulers can schedule it again.
public final class RescheduleWorkRunnable implements Runnable {
    public final WorkDatabase workDatabase;
    public final int kind;
    public final WorkManagerImpl workManager;

    public RescheduleWorkRunnable(WorkDatabase workDatabase, int kind, WorkManagerImpl workManager) {
        this.workDatabase = workDatabase;
        this.kind = kind;
        this.workManager = workManager;
    }

    @Override
    public void run() {
        if (Build.VERSION.SDK_INT >= 23) {
            SystemJobScheduler.cancelAll(workManager.getApplicationContext());
        }
        workDatabase.workSpecDao().resetScheduledState();
    }
}
