/*
 * Holds one pooled render result as a GL texture, a bitmap, or both, and converts between them on
 * demand. getSource wraps a stored bitmap in a GlImageTexture, getBitmap reads a stored texture
 * back through a frame buffer, and each caches what it creates. The dirty flag decides isReady,
 * and type records whether a texture was set. Instances come from the companion pool and return
 * through recycle2; onReleased then recycles the bitmap and drops the texture reference.
 */
package app.model.rect

import android.graphics.Bitmap
import app.lazy.list.pool.ObjectPool
import app.lazy.list.pool.PoolItem
import app.video.gl.GlTexture
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.GlImageTexture
import ly.img.android.pesdk.backend.operator.rox.models.SourceResultI

internal class RequestResult private constructor() :
    PoolItem, SourceHolder, SourceResultI {

    private var owner: PoolItem? = null
    private var texture: GlTexture? = null
    private var bitmap: Bitmap? = null
    private var valid = true
    /**
     * Inverse of the dirty flag; isReady reports it.
     */
    private var cacheable = true
    private var type: SourceResultI.Type = SourceResultI.Type.None

    fun copyFrom(requestResult: RequestResult) {
        cacheable = requestResult.cacheable
        valid = requestResult.valid
        type = requestResult.type
        // The texture is shared by reference. The bitmap is copied, so releasing either holder
        // recycles only its own bitmap.
        texture = requestResult.texture
        bitmap = requestResult.bitmap?.let { it.copy(it.config, it.isMutable) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as RequestResult

        // Textures and bitmaps are compared through their own equals, so a copyFrom duplicate
        // holding a copied bitmap does not equal its source.
        if (texture != other.texture) return false
        if (bitmap != other.bitmap) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return bitmap.hashCode() * 31
    }

    override fun setOwner(owner: PoolItem?) {
        this.owner = owner
    }

    override fun getOwner() = owner
    override fun getType() = type

    override fun setDirty(dirty: Boolean) {
        this.cacheable = !dirty
    }

    fun finalize() {
    }

    /**
     * Only the bitmap is freed; the texture is just dereferenced, since copyFrom may share it with
     * another holder.
     */
    override fun onReleased() {
        type = SourceResultI.Type.None
        bitmap?.recycle()
        bitmap = null
        texture = null
        cacheable = true
    }

    override fun setTexture(glTexture: GlTexture): SourceHolder {
        texture = glTexture
        type = SourceResultI.Type.GlTexture
        return this
    }

    /**
     * When only a bitmap exists, it is wrapped in a new GlImageTexture that is then cached in
     * texture; with neither present this throws. type is left unchanged.
     */
    override fun getSource(): GlTexture {
        return texture ?: run {
            GlImageTexture().apply {
                bitmap?.let(this::setBitmap) ?: throw RuntimeException("No result available")
                texture = this
            }
        }
    }

    override fun getSourceResult(): SourceResultI {
        return this
    }

    /**
     * A GlFrameBufferTexture is read directly. Any other texture is first drawn into a temporary
     * frame buffer, whose GL context is released once the bitmap has been read. The bitmap is
     * cached, so later calls skip the readback; with neither source present this throws.
     */
    override fun getBitmap(): Bitmap {
        return bitmap ?: run {
            texture?.let {
                (it as? GlFrameBufferTexture ?: GlFrameBufferTexture().apply {
                    drawFullFrameOn(it)
                }).let { frameBuffer ->
                    frameBuffer.toBitmap().also {
                        if (frameBuffer !== texture) frameBuffer.releaseGlContext()
                    }
                }.also {
                    bitmap = it
                }
            } ?: throw RuntimeException("No result available")
        }
    }

    /**
     * False after setDirty(true) until release or setDirty(false).
     */
    override fun isReady(): Boolean {
        return cacheable
    }

    companion object : ObjectPool<RequestResult>(30, { RequestResult() })

    override fun recycle2() {
        Companion.release(this)
    }
}
