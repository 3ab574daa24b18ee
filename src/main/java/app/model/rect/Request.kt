package app.model.rect

import app.lazy.list.pool.ObjectPool
import app.lazy.list.pool.PoolItem
import app.lazy.list.pool.Transformation
import app.util.LazyUtils
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import kotlin.math.abs

/**
 * Pooled rectangle request. Instances come only from the companion pool, and the constructor
 * resets them through onReleased so new and released ones start alike.
 */
internal class Request private constructor() : RectEditor, RectInfo {

    private var owner: PoolItem? = null

    private var preStepSourceSample = 1f
    private val region = MultiRect.permanent()

    private val transformation: Transformation = Transformation.permanent()

    private var isPreviewMode = true
    private var scale = 1f

    /**
     * Local scale times the sample carried over from the request this one was copied from. For
     * example, scale 0.5 with preStepSourceSample 4 gives 2.
     */
    override val combinedScale get() = scale * preStepSourceSample

    private val inTextureRegion = MultiRect.permanent()

    fun copyFrom(request: RectInfo) {
        region.F0(request.getRegion())
        isPreviewMode = request.isPreviewMode()
        transformation.set(request.getTransformation())
        // Takes the source's combined scale, so scales add up along a chain of copies. The local
        // scale is not copied, and inTextureRegion is not recomputed here.
        preStepSourceSample = request.combinedScale
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as Request

        // Scale and owner take no part in equality.
        if (region != other.region) return false
        if (isPreviewMode != other.isPreviewMode) return false
        if (transformation != other.transformation) return false
        // Sample values within 1e-4 of each other count as equal.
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

    override fun getTransformation(): Transformation = transformation
    override fun onReleased() {
        // Released and newly built requests start with isPreviewMode false, not the field's
        // initial true.
        isPreviewMode = false
        scale = 1f
        preStepSourceSample = 1f
        transformation.reset()
        region.reset()
        updateInTextureRegion()
    }

    /**
     * Region size in source pixels. For example, a region 1000 high with combinedScale 2 gives
     * 500.
     */
    override val height: Int
        get() = LazyUtils.roundToInt(region.height() / combinedScale)
    override val width: Int
        get() = LazyUtils.roundToInt(region.width() / combinedScale)

    override fun hashCode(): Int {
        var result = 31 + preStepSourceSample.hashCode()
        result = 31 * result + region.hashCode()
        result = 31 * result + transformation.hashCode()
        result = 31 * result + isPreviewMode.hashCode()
        return result
    }

    private fun updateInTextureRegion() {
        // Maps the region into texture space. For example, region width 1000 and width 500 give
        // scaleX 2, so left 100 becomes 50.
        val scaleX = 1f * region.width() / width
        val scaleY = 1f * region.height() / height

        inTextureRegion.Q0(region.top / scaleY)
        inTextureRegion.M0(region.left / scaleX)
        inTextureRegion.P0(region.right / scaleX)
        inTextureRegion.H0(region.bottom / scaleY)
    }

    override fun setRegion(rect: MultiRect): RectEditor {
        region.F0(rect)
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

    override fun asRequest(): RectInfo {
        return this
    }

    override fun getRegion(): MultiRect {
        return region
    }

    override fun isPreviewMode(): Boolean {
        return isPreviewMode
    }

    /**
     * Holds at most 30 pooled requests.
     */
    companion object : ObjectPool<Request>(30, { Request() }) {
        fun obtainFrom(dependOn: RectInfo): Request {
            val obtain = obtain()
            obtain.copyFrom(dependOn)
            return obtain
        }
    }

    /**
     * Returns this instance to the pool, so it must not be used afterwards.
     */
    override fun recycle2() {
        Companion.release(this)
    }

    init {
        onReleased()
    }
}
