/*
 * Shows an image in an ImageView from a bitmap, drawable, resource id or ImageSource, and renders
 * dynamic sources off the main thread. Every setter wraps its input in a ContentInfo and passes it
 * to setContent on the main thread. For a dynamic source, setContent stores the request as
 * pendingContent and starts sourceLoader, which sizes and renders it on a worker and returns the
 * result through setContentFromWorker. A result is shown only while its id still matches
 * pendingContent, so a newer request always wins. pendingContent also lets onSizeChanged restart a
 * load that had to wait for the first layout.
 */
package ly.img.android.pesdk.ui.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import app.audio.pcm.BitmapUtils
import app.core.AppContext
import ui.editor.tasks.EditorHost
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.decoder.ImageFileFormat
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.state.ProviderState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.utils.ThreadUtils

/**
 * Use this [ImageSourceView] to implement a view that can handle [ImageSource]s.
 * @see setImageSource
 */
open class ImageSourceView @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0
                                                    ) : ImageView(context, attrs, defStyleAttr) {
    /**
     * Snapshot of one image request. The default id comes from contentCounter. Worker results copy
     * the id of the request they render so that setContentFromWorker can match them to it.
     */
    private inner class ContentInfo(val id: Int = contentCounter++,
                                    val resourceId: Int = 0,
                                    val bitmap: Bitmap? = null,
                                    val drawable: Drawable? = null,
                                    val imageSource: ImageSource? = null) {

        /**
         * Read once from the view's scale type when the request is made. A scaled request is
         * rendered at the view size, and a CENTER request at its natural size.
         */
        val scaled: Boolean = scaleType != ImageView.ScaleType.CENTER
        /**
         * Cached view size, filled lazily by getViewSize. drawSize is the render target and stays
         * empty until sourceLoader picks a size.
         */
        var size = ImageSize(0, 0)
        var drawSize = ImageSize(0, 0)

        /**
         * True for a source that has no resource id or is not a static image. Only these sources
         * go through the worker; the others are shown by resource id.
         */
        val isDynamic: Boolean = imageSource?.let { !it.hasResourceId() || !it.isStaticImage } ?: false

        /**
         * Returns the cached size if there is one, or else reads the view's width and height. If
         * the view is not laid out yet, it rereads them on the main thread. That can still give
         * 0x0, which stays uncached, so the next call tries again.
         */
        fun getViewSize(): ImageSize {
            if (size.isEmpty) {
                val w = this@ImageSourceView.width
                val h = this@ImageSourceView.height
                if (w > 0 && h > 0) {
                    size = ImageSize(w, h)
                } else {
                    ThreadUtils.runSyncOnMainThread {
                        size = ImageSize(this@ImageSourceView.width, this@ImageSourceView.height)
                    }
                }
            }
            return size
        }
    }

    private companion object {
        private const val defaultIndex = 0
        @JvmStatic
        @MainThread
        private fun ImageSourceView.applyContent(content: ContentInfo) = this.setContent(content)
        @JvmStatic
        @WorkerThread
        private fun ImageSourceView.applyContentFromWorker(content: ContentInfo) = this.setContentFromWorker(content)
    }


    val stateHandler: StateHandler?
    @Volatile private var pendingContent: ContentInfo? = null
    @Volatile private var lastContent: ContentInfo? = null
    private val sourceLoader = object : ThreadUtils.WorkerThreadRunnable("ImageSourceView-SourceLoader${System.identityHashCode(this)}") {
        override fun run() {
            // pendingContent is read on the main thread, where it is written. A null value means
            // the request was replaced or cleared, so the loader does nothing.
            val content = ThreadUtils.runSyncOnMainThread { pendingContent } ?: return
            val source = content.imageSource ?: return

            if (content.drawSize.isEmpty) {
                // pendingContent is only set for requests that hold nothing but an ImageSource.
                // For those, only the scaled branch or the last branch applies, and the last one
                // falls back to the source's own size.
                val size = when {
                    content.scaled -> {
                        content.getViewSize()
                    }
                    content.bitmap != null -> {
                        ImageSize(content.bitmap.width, content.bitmap.height)
                    }
                    content.drawable != null -> {
                        ImageSize(content.drawable.intrinsicWidth.takeIf { it > 0 } ?: content.getViewSize().width,
                                content.drawable.intrinsicHeight.takeIf { it > 0 } ?: content.getViewSize().height)
                    }
                    content.resourceId != 0 -> {
                        BitmapUtils.readBitmapBounds(AppContext.getResources(), content.resourceId).let {
                            ImageSize(it[0], it[1])
                        }
                    }
                    else -> content.imageSource?.size ?: ImageSize(1, 1)
                }

                content.drawSize = size
            }

            // If the view is scaled but still 0x0, drawSize stays empty and the request is handed
            // back unchanged. setContent then finds the same source in lastContent and does
            // nothing, which keeps pendingContent set. Example: a request on a 0x0 view waits, and
            // the first layout to 300x200 reruns the loader, which renders at 300x200.
            if (!content.drawSize.isEmpty) {
                val defaultIndex = defaultIndex
                // GIFs use the source's own drawable unless the product is PESDK. An UNKNOWN
                // product counts as not PESDK.
                val useDrawable = product != IMGLYProduct.PESDK && source.imageFormat == ImageFileFormat.GIF
                if (source.isStateful || useDrawable) {
                    applyContentFromWorker(when {
                        useDrawable -> ContentInfo(id = content.id, drawable = source.drawable, imageSource = source)
                        else -> ContentInfo(id = content.id, drawable = source.createStateListDrawable(content.drawSize), imageSource = source)
                    })
                    return
                } else {
                    // Other sources are decoded to a bitmap at drawSize using the view's current
                    // drawable state. The result keeps imageSource, so a later setImageSource with
                    // the same source is skipped.
                    applyContentFromWorker(
                            ContentInfo(id = content.id,
                                    bitmap = source.getBitmap(content.drawSize.width, content.drawSize.height, true, this@ImageSourceView.drawableState),
                                    imageSource = source))
                    return
                }
            }
            applyContentFromWorker(content)
        }
    }
    /**
     * Only requests built without an explicit id advance this counter; worker results reuse the id
     * of the request they render.
     */
    private var contentCounter = 0

    /**
     * Taken from the EditorHost's state handler when the context is one, and otherwise UNKNOWN.
     */
    private var product = if (context is EditorHost) context.stateHandler.product else IMGLYProduct.UNKNOWN

    init {
        if (attrs != null) {
            for (i in 0 until attrs.attributeCount) {
                val key = attrs.getAttributeName(i)
                when (key) {
                    "src", "srcCompat" -> {
                        val value = attrs.getAttributeValue(i)
                        // Only resource references are used. The name is first looked up without
                        // the leading @, so "@drawable/icon" becomes "drawable/icon", and then
                        // with the @ if that lookup gives 0.
                        if (value.startsWith("@")) {
                            var resID = resources.getIdentifier(value.substring(1), null, context.packageName)
                            if (resID == 0) {
                                resID = resources.getIdentifier(value, null, context.packageName)
                            }
                            setImageSource(ImageSource.create(resID))
                        }
                    }
                }
            }
        }
        // Views outside an editor context get a null handler, so attach and detach skip provider
        // registration.
        stateHandler = try {
            StateHandler.findInViewContext(context)
        } catch (e: StateHandler.StateHandlerNotFoundException) {
            null
        }
    }


    @MainThread
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers this view with the provider callbacks while it is attached;
        // onDetachedFromWindow removes it again.
        stateHandler?.get(ProviderState::class)?.providerCallbacks?.add(this, true)
    }

    @MainThread
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stateHandler?.get(ProviderState::class)?.providerCallbacks?.remove(this, false)
    }

    @MainThread
    private fun setContent(content: ContentInfo) {
        if (content.bitmap != null) {
            pendingContent = null
            super.setImageBitmap(content.bitmap)
        } else if (content.resourceId != 0) {
            pendingContent = null
            super.setImageResource(content.resourceId)
        } else if (content.drawable != null) {
            pendingContent = null
            super.setImageDrawable(content.drawable)
        } else content.imageSource?.let { contentSource ->
            if (contentSource != lastContent?.imageSource) {
                if (content.isDynamic) {
                    pendingContent = content
                    super.setImageDrawable(null)
                    sourceLoader.invoke()
                } else {
                    pendingContent = null
                    super.setImageResource(contentSource.resourceId)
                }
            }
        } ?: run {
            pendingContent = null
            super.setImageDrawable(null)
        }
        lastContent = content
    }

    @WorkerThread
    private fun setContentFromWorker(content: ContentInfo) {
        ThreadUtils.runSyncOnMainThread {
            if (pendingContent?.id == content.id) {
                this@ImageSourceView.applyContent(content)
            } else if (pendingContent != null) {
                sourceLoader.invoke()
            }
        }
    }

    @MainThread
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Only the first change from no size to a real size restarts a pending load; later resizes
        // do not re-render.
        if (oldh <= 0 && oldw <= 0 && w > 0 && h > 0) {
            if (pendingContent != null) {
                sourceLoader.invoke()
            }
        }
    }

    @MainThread
    override fun setImageBitmap(bm: Bitmap?) {
        setContent(ContentInfo(bitmap = bm))
    }

    @MainThread
    override fun setImageDrawable(drawable: Drawable?) {
        setContent(ContentInfo(drawable = drawable))
    }

    @MainThread
    override fun setImageResource(resId: Int) {
        setContent(ContentInfo(resourceId = resId))
    }

    /**
     * Apply an [ImageSource] to the [ImageSourceView]
     */
    @MainThread
    fun setImageSource(source: ImageSource?) {
        // The source gets the view's context before the request is made.
        source?.context = context
        setContent(ContentInfo(imageSource = source))
    }
}
