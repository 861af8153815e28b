/* Stand-in for media3's ExoPlayerImpl, under its second name in the code. */
package app.dispatch;

public class PlayerCore extends player.events.PlayerImpl {
}
