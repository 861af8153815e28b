/* Stand-in for media3's MediaLoadData, under its second name in the code. */
package source;

public class LoadData extends mediasource.LoadData {
}
