/* Stand-in for an unidentified library piece the merged runnables name: a content task. */
package content;

public class ContentTask {
    public static void process(ContentTask task) {}
}
