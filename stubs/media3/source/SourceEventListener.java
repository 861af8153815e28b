/* Stand-in for media3's MediaSourceEventListener, under its second name in the code. */
package source;

public interface SourceEventListener extends mediasource.SourceEventListener {
}
