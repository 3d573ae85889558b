package analytics;

// Stand-in for the measurement SDK's service implementation (not served): its scheduler.
public class ServiceImpl {
    public final Scheduler scheduler;

    public ServiceImpl(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
