package ly.img.android.opengl.egl

/** Which OpenGL ES context the GL thread makes; [flags] carries the requested options. */
class DefaultContextFactory(val flags: Int)
