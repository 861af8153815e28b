/* Stand-in for media3's audio renderer event dispatch (a lambda there): the listener it reports the audio sink error to. */
package sink;

public class ErrorTask {
    public player.events.PlayerImpl.ComponentListener listener;
}
