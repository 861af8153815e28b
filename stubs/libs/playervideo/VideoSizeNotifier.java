/* Stand-in for library pieces the project ships: VideoSizeNotifier, with only the members the project calls. */
package playervideo;

public class VideoSizeNotifier {
    public Bridge listener;

    public static class Bridge {
        public Player outer;
    }

    public static class Player {
        public playercommon.VideoDimensions videoSize;
        public Listeners listeners;
    }

    public static class Listeners {
        public void sendEvent(int event, Object relay) {}
    }
}
