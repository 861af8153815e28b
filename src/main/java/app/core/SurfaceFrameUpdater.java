/*
 * Moves SurfaceTexture frame callbacks onto a handler's thread: onFrameAvailable posts this
 * object, and run then latches the newest image with updateTexImage. run does nothing while
 * surfaceTexture is null. The texture id array and the EGL fields are also held here.
 */
package app.core;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;

import androidx.annotation.Nullable;

public final class SurfaceFrameUpdater implements SurfaceTexture.OnFrameAvailableListener, Runnable {
    public static final int[] eglConfigAttributes = {12352, 4, 12324, 8, 12323, 8, 12322, 8, 12321, 8, 12325, 0, 12327, 12344, 12339, 4, 12344};
    @Nullable
    public SurfaceTexture surfaceTexture;
    public final Handler handler;
    public final int[] textureId = new int[1];
	@Nullable
	public EGLDisplay eglDisplay;
	@Nullable
	public EGLContext eglContext;
	@Nullable
	public EGLSurface eglSurface;

    public SurfaceFrameUpdater(Handler handler) {
        this.handler = handler;
    }

    @Override // android.graphics.SurfaceTexture.OnFrameAvailableListener
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Posting keeps updateTexImage on the handler's thread, where the GL context it requires
        // must be current.
        this.handler.post(this);
    }

    @Override // java.lang.Runnable
    public final void run() {
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        if (surfaceTexture != null) {
            try {
                // A RuntimeException from the update is swallowed, so a failed update skips that
                // frame instead of ending the handler thread.
                surfaceTexture.updateTexImage();
            } catch (RuntimeException ignored) {
            }
        }
    }
	
}
