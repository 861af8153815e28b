/* Stand-in for media3's DecoderCounters, under its second name in the code. */
package decoder;

public class DecoderStats extends app.dispatch.DecoderCounters {
}
