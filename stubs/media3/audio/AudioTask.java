/* Stand-in for media3's audio renderer event dispatch (a lambda there): the listener it reports the enabled counters to. */
package audio;

public class AudioTask {
    public player.events.PlayerImpl.ComponentListener listener;
}
