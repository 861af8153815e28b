/* Stand-in for Google datatransport: f_2 (ScheduleCallback, obfuscated), with only the members the project calls:
   a = onSchedule, given null on success or the error. */
package E2;

public interface f_2 {
    void a(Exception error);
}
