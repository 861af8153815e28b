/* Stand-in for media3's DrmSessionManager, for its DrmSessionReference. */
package session;

public interface SessionProvider {
    interface Reference {
        void release();
    }
}
