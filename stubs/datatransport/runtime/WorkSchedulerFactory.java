/* Stand-in for datatransport's SchedulingModule_WorkSchedulerFactory: provides the work scheduler. */
package runtime;

public interface WorkSchedulerFactory {
    Object get();
}
