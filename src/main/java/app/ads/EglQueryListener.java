package app.ads;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Reports the EGL version string to the caller through a shared one-element array. When the
 * texture surface becomes available, it initializes the default EGL display, writes the version
 * into result[0] and terminates the display. The other callbacks do nothing, so the caller must
 * attach it to a TextureView and read the slot only after the surface appears.
 */
public final class EglQueryListener implements TextureView.SurfaceTextureListener {
    public final String[] result;

    public EglQueryListener(String[] result) {
        this.result = result;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        EGL10 egl10 = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl10.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl10.eglInitialize(display, null);
        this.result[0] = egl10.eglQueryString(display, EGL10.EGL_VERSION);
        egl10.eglTerminate(display);
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
