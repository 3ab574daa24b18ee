package app.gl

import android.graphics.SurfaceTexture
import android.view.Surface

/**
 * A window surface that frames are drawn into and swapped to: a view's [Surface], an encoder's
 * input surface or a [SurfaceTexture]. With [releaseSurface] the [Surface] is released along with it.
 */
class FrameRenderer private constructor(eglCore: EglCore, private val surface: Surface?, private val releaseSurface: Boolean, target: Any) :
    EglSurfaceBase(eglCore) {

    constructor(eglCore: EglCore, surface: Surface, releaseSurface: Boolean) : this(eglCore, surface, releaseSurface, surface)

    constructor(eglCore: EglCore, surfaceTexture: SurfaceTexture) : this(eglCore, null, false, surfaceTexture)

    init {
        createWindowSurface(target)
    }

    fun release() {
        releaseEglSurface()
        if (releaseSurface) surface?.release()
    }
}
