/* Stand-in for Google datatransport: a_2 (DefaultScheduler's critical section, obfuscated): stores the event
   for its context and asks the work scheduler for an upload, when the scheduler is the in-tree DefaultDispatcher. */
package M3;

import app.dispatch2.DefaultDispatcher;

public class a_2 implements Runnable {
    private final b_2 scheduler;
    private final H3.j_2 context;
    private final Object event;

    public a_2(b_2 scheduler, H3.j_2 context, Object event) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
    }

    @Override
    public void run() {
        // Other schedulers do nothing here; datatransport always stores and schedules.
        if (scheduler instanceof DefaultDispatcher) {
            DefaultDispatcher dispatcher = (DefaultDispatcher) scheduler;
            dispatcher.sink.persist(context, event);
            dispatcher.store.schedule(context, 1);
        }
    }
}
