/* Stand-in for datatransport's TransportScheduleCallback. */
package callbacks;

public interface ScheduleCallback extends E2.f_2 {
}
