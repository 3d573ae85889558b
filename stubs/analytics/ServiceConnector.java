package analytics;

import app.tasks.ResultSender;

// Stand-in for the measurement SDK's service connection (not served): the connected service (null when not
// connected), its logger and result sender, and the queue of work to run on the service.
public class ServiceConnector {
    public final AppScope scope;
    public RemoteService service;
    public final Logger logger = new Logger();
    public final ResultSender resultSender;
    public int uses;

    public ServiceConnector(AppScope scope) {
        this.scope = scope;
        this.resultSender = new ResultSender(scope);
    }

    public Logger logger() {
        return logger;
    }

    public ResultSender resultSender() {
        return resultSender;
    }

    public void onServiceUsed() {
        uses++;
    }

    public void runOnService(Runnable task) {
        task.run();
    }

    public AppInfo buildAppInfo(boolean full) {
        return new AppInfo(scope.context.getPackageName(), System.currentTimeMillis());
    }
}
