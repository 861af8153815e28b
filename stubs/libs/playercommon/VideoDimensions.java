/* Stand-in for library pieces the project ships: VideoDimensions, with only the members the project calls. */
package playercommon;

public class VideoDimensions {
}
