/*
 * Injection factory that builds a new DefaultDispatcher on every get call, asking each provider
 * for its value at that moment instead of caching it.
 */
package app.dispatch2;

import backends.BackendRegistry;

import inject.Factory;

import java.util.concurrent.Executor;

import persistence.EventStore;

import provider.Provider;

import runtime.WorkSchedulerFactory;

import scheduling.WorkScheduler;

import synchronization.SynchronizationGuard;

public final class DispatcherFactory implements Factory {
  public final Provider<Executor> executorProvider;

  public final Provider<BackendRegistry> listenerProvider;

  public final WorkSchedulerFactory storeProvider;

  public final Provider<EventStore> sinkProvider;

  public final Provider<SynchronizationGuard> schedulerProvider;

  public DispatcherFactory(
    Provider<Executor> executorProvider,
    Provider<BackendRegistry> listenerProvider,
    WorkSchedulerFactory storeProvider,
    Provider<EventStore> sinkProvider,
    Provider<SynchronizationGuard> schedulerProvider) {
    this.executorProvider = executorProvider;
    this.listenerProvider = listenerProvider;
    this.storeProvider = storeProvider;
    this.sinkProvider = sinkProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Each call yields a distinct dispatcher instance.
   */
  @Override
  public final Object get() {
    return
      new DefaultDispatcher(
        executorProvider.get(),
        listenerProvider.get(),
        (WorkScheduler) storeProvider.get(),
        sinkProvider.get(),
        schedulerProvider.get());
  }
}
