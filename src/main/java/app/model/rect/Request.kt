/*
 * Describes one pooled rectangle request: a source region as a MultiRect, a Transformation2,
 * preview and limit flags, and a scale. That scale is combined with a sample factor taken over
 * through copyFrom. Instances come from the companion pool, either directly or through obtainFrom,
 * which fills a fresh instance from another RectInfo, and they go back through recycle2.
 * onReleased restores the defaults and also runs at construction. getWidth and getHeight report
 * the region divided by the combined scale, and inTextureRegion keeps the region edges in those
 * scaled units.
 */
package app.model.rect

import app.lazy.list.pool.ObjectPool
import app.lazy.list.pool.PoolItem
import app.lazy.list.pool.Transformation2
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import kotlin.math.abs
import kotlin.math.roundToInt

internal class Request private constructor() : RectEditor, RectInfo {

    /**
     * Set through setOwner; Request itself only stores and returns it.
     */
    private var owner: PoolItem? = null

    /**
     * Factor taken from the source's combined scale in copyFrom; getCombinedScale multiplies it
     * with scale, and release resets it to 1.
     */
    private var preStepSourceSample = 1f
    /**
     * Allocated once per instance and reused: setRect and copyFrom overwrite it in place, and
     * onReleased resets it.
     */
    private val region = MultiRect.obtainPermanent()

    private val transformation: Transformation2 = Transformation2.obtainPermanent()

    private var isPreviewMode = true
    private var isLimited = false
    private var scale = 1f

    /**
     * Example: scale 1.5 with preStepSourceSample 2 gives 3.
     */
    override fun getCombinedScale() = scale * preStepSourceSample

    /**
     * Region divided per axis by the ratio of region size to the rounded getWidth/getHeight; only
     * setRect and onReleased recompute it.
     */
    private val inTextureRegion = MultiRect.obtainPermanent()

    /**
     * Copies the source's combined scale but leaves this instance's own scale as it is, so after a
     * release (scale 1) the copy reports the same combined scale as the source. inTextureRegion is
     * not recomputed here.
     */
    fun copyFrom(request: RectInfo) {
        region.set(request.getRect())
        isPreviewMode = request.isPreviewMode()
        isLimited = request.isLimited()
        transformation.set(request.getTransformation())
        preStepSourceSample = request.getCombinedScale()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as Request

        if (region != other.region) return false
        if (isPreviewMode != other.isPreviewMode) return false
        if (transformation != other.transformation) return false
        // preStepSourceSample matches within 1e-4; scale, isLimited and inTextureRegion play no
        // part in equality.
        if (abs(preStepSourceSample - other.preStepSourceSample) > 1e-4f) return false

        return true
    }

    override fun setPreviewMode(previewMode: Boolean): RectEditor {
        this.isPreviewMode = previewMode
        return this
    }

    override fun setOwner(owner: PoolItem?) {
        this.owner = owner
    }

    override fun getOwner() = owner
    override fun setScale(scale: Float): RectEditor {
        this.scale = scale
        return this
    }

    override fun getTransformation(): Transformation2 = transformation
    /**
     * Because init calls this, a new instance also starts with preview mode off, whatever the
     * field initializer says.
     */
    override fun onReleased() {
        isPreviewMode = false
        isLimited = false
        scale = 1f
        preStepSourceSample = 1f
        transformation.reset()
        region.reset()
        updateInTextureRegion()
    }

    /**
     * Rounded size in scaled units: region height 300 with combined scale 3 gives 100.
     */
    override fun getHeight(): Int = (region.height() / getCombinedScale()).roundToInt()
    override fun getWidth(): Int = (region.width() / getCombinedScale()).roundToInt()

    override fun hashCode(): Int {
        // preStepSourceSample is left out because equals compares it within a tolerance.
        var result = 31
        result = 31 * result + region.hashCode()
        result = 31 * result + transformation.hashCode()
        result = 31 * result + isPreviewMode.hashCode()
        return result
    }

    private fun updateInTextureRegion() {
        // Uses the rounded size rather than the raw scale, so the edges match getWidth/getHeight.
        // Example: width 201, combined scale 2 → getWidth 101 (100.5 rounds up), scaleX ≈ 1.990,
        // left 20 → about 10.05.
        val scaleX = 1f * region.width() / getWidth()
        val scaleY = 1f * region.height() / getHeight()

        inTextureRegion.top = region.top / scaleY
        inTextureRegion.left = region.left / scaleX
        inTextureRegion.right = region.right / scaleX
        inTextureRegion.bottom = region.bottom / scaleY
    }

    /**
     * A scale change made after this call shows up in inTextureRegion only at the next setRect, so
     * set the scale first.
     */
    override fun setRect(rect: MultiRect): RectEditor {
        region.set(rect)
        updateInTextureRegion()
        return this
    }

    override fun toString(): String {
        return "Request(" +
                "preStepSourceSample=$preStepSourceSample, " +
                "region=$region, " +
                "isPreviewMode=$isPreviewMode, " +
                "inTextureRegion=$inTextureRegion, " +
                "transformation=$transformation, " +
                ")"
    }

    override fun getInfo(): RectInfo {
        return this
    }

    override fun getRect(): MultiRect {
        return region
    }

    override fun isLimited(): Boolean = isLimited

    override fun setLimited(limited: Boolean): RectEditor {
        isLimited = limited
        return this
    }

    /**
     * Width over height of the unscaled region; the combined scale cancels out.
     */
    override fun getAspectRatio(): Float = region.width() / region.height()

    override fun isPreviewMode(): Boolean {
        return isPreviewMode
    }

    /**
     * Pool of Requests built with the private constructor; obtainFrom takes one and fills it from
     * dependOn.
     */
    companion object : ObjectPool<Request>(30, { Request() }) {
        fun obtainFrom(dependOn: RectInfo): Request {
            val obtain = acquire()
            obtain.copyFrom(dependOn)
            return obtain
        }
    }

    /**
     * Hands this instance back to the companion pool; it must not be used afterwards.
     */
    override fun recycle2() {
        Companion.release(this)
    }

    /**
     * Runs after all property initializers, so onReleased sees initialized fields and every new
     * instance starts in the released state.
     */
    init {
        onReleased()
    }
}
