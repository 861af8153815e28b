/*
 * Dispatches transport events asynchronously: each dispatch call wraps this dispatcher, the
 * context, the callback and the event in a ResultNotifier and runs it on the executor. The
 * registry and the guard are also passed to the M3.b_2 base, and the scheduler and event store are
 * kept in fields.
 */
package app.dispatch2;

import app.tasks.ResultNotifier;

import backends.BackendRegistry;

import callbacks.ScheduleCallback;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import persistence.EventStore;

import runtime.EventInternal;
import runtime.TransportContext;
import runtime.TransportRuntime;

import scheduling.WorkScheduler;

import synchronization.SynchronizationGuard;

public final class DefaultDispatcher extends M3.b_2 implements Dispatcher2 {

  public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());

  public final Executor executor;

  public final BackendRegistry listener;

  public final WorkScheduler store;

  public final EventStore sink;

  public final SynchronizationGuard scheduler;

  public DefaultDispatcher(
    Executor executor,
    BackendRegistry listener,
    WorkScheduler store,
    EventStore sink,
    SynchronizationGuard scheduler) {
    super(listener, scheduler);
    this.executor = executor;
    this.listener = listener;
    this.store = store;
    this.sink = sink;
    this.scheduler = scheduler;
  }

  @Override
  public final void dispatch(
    TransportContext context,
    EventInternal event,
    ScheduleCallback logEventDispatchListener) {
    // Returns at once; the callback is passed on only to the ResultNotifier that the executor
    // runs.
    this.executor.execute(
      new ResultNotifier(this, context, logEventDispatchListener, event));
  }
}
