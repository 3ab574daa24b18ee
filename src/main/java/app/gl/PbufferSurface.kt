package app.gl

/** An off-screen pbuffer surface, used to have a current surface when nothing is shown. */
class PbufferSurface(eglCore: EglCore, width: Int, height: Int) : EglSurfaceBase(eglCore) {
    init {
        createOffscreenSurface(width, height)
    }

    fun release() = releaseEglSurface()
}
