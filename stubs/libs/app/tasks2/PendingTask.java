/* Stand-in for library pieces the project ships: PendingTask, with only the members the project calls. */
package app.tasks2;

public class PendingTask {
    public static void execute(PendingTask task) {}
}
