/* Stand-in for an unidentified library piece the merged runnables name: a session manager. */
package session;

public class SessionManager {
    public static void process(SessionManager manager, String sessionId) {}
}
