package listener;

// Stand-in for the measurement SDK's event listener adapter (not served): the scheduler that events go to.
public class EventListenerAdapter {
    public final Object scheduler;

    public EventListenerAdapter(Object scheduler) {
        this.scheduler = scheduler;
    }
}
