/* Stand-in for media3's DrmSessionEventListener, under its second name in the code. */
package session;

public interface SessionEventListener extends drm.DrmEventListener {
}
