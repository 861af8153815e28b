/* Stand-in for ExoPlayer 2's MediaLoadData under its obfuscated name, as a type. */
package t4;

public class o_2 {
}
