/* Stand-in for media3's DecoderCounters, under the name the code uses. */
package app.dispatch;

public class DecoderCounters {
}
