/* Stand-in for media3's ExoPlayerImpl and PlaybackInfo, under the names the code uses in app.dispatch. */
package app.dispatch

typealias PlayerImpl = player.events.PlayerImpl
typealias PlaybackSnapshot = player.events.PlaybackState
