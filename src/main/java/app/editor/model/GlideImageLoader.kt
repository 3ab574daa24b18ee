/*
 * Implements ImageLoader on top of Glide, building every request from one RequestManager chosen at
 * construction from the fragment, view or context given. loadBitmap fetches synchronously and
 * shrinks oversized results, while the other methods configure RequestOptions (size,
 * transformation, placeholder, error image, cache bypass) and load asynchronously into an
 * ImageView. loadDrawable and loadWithCallbacks pass results back to the caller through
 * ReadyListener and ReadyFailListener.
 */
package app.editor.model

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import app.media.effects.ImageLoader

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.signature.ObjectKey

import com.selrevel.R

class GlideImageLoader @JvmOverloads constructor(
    context: Context? = null,
    view: View? = null,
    fragment: Fragment? = null
) : ImageLoader {

    /**
     * Picks the most specific Glide scope available, a fragment first, then a view, then the
     * context, so requests follow that owner's lifecycle; smart casts select Glide's
     * FragmentActivity or Activity overloads, and with all three arguments null the !! throws
     * NullPointerException.
     */
    private val mRequestManager: RequestManager = when {
        fragment != null -> Glide.with(fragment)
        view != null -> Glide.with(view)
        context is FragmentActivity -> Glide.with(context)
        context is Activity -> Glide.with(context)
        else -> Glide.with(context!!)
    }

    /**
     * Blocks the calling thread on the Glide future until the bitmap is decoded; skipCache turns
     * off both disk and memory caching for this load only.
     */
    override fun loadBitmap(uri: Uri, skipCache: Boolean): Bitmap {
        val options = RequestOptions()
        if (skipCache) {
            options.diskCacheStrategy(DiskCacheStrategy.NONE)
            options.skipMemoryCache(true)
        }

        val future = mRequestManager.asBitmap()
            .load(uri)
            .apply(options)
            .submit()

        var result = future.get()
        // Downscale so that neither side exceeds MAX_IMAGE_SIZE
        if (result.width > MAX_IMAGE_SIZE || result.height > MAX_IMAGE_SIZE) {
            // The smaller ratio fits the longer side: an 8192x2048 result gives min(0.5, 2.0) =
            // 0.5 and becomes 4096x1024, with filtering enabled by the final true.
            val scale = minOf(
                MAX_IMAGE_SIZE / result.width.toFloat(),
                MAX_IMAGE_SIZE / result.height.toFloat()
            )

            result = Bitmap.createBitmap(
                result,
                0,
                0,
                result.width,
                result.height,
                Matrix().apply { postScale(scale, scale) },
                true
            )
        }
        return result
    }

    /**
     * Requests exactly photoWidth by photoHeight; because of the signature, loads of the same uri
     * with different flag values are cached separately.
     */
    override fun loadInto(
        view: ImageView,
        uri: Uri,
        centerInside: Boolean,
        photoWidth: Int,
        photoHeight: Int
    ) {
        // The flag is used as the cache signature of the request
        val options = RequestOptions()
            .signature(ObjectKey(centerInside))
            .override(photoWidth, photoHeight)
        val requestBuilder: RequestBuilder<Drawable> = mRequestManager.asDrawable()
        requestBuilder
            .load(uri)
            .apply(options)
            .into(view)
    }

    override fun loadDrawable(
        imageView: ImageView,
        uri: Uri,
        onResourceReady: (drawable: Drawable?) -> Unit
    ) {
        // Shows the GIF placeholder until the result arrives, then cross-fades into it over
        // GIF_ANIMATION_DURATION milliseconds.
        val options = RequestOptions()
            .placeholder(R.drawable.ic_gif_placeholder)
        val transitionFactory = DrawableCrossFadeFactory.Builder(GIF_ANIMATION_DURATION)
            .setCrossFadeEnabled(true)
            .build()
        val transitionOptions = DrawableTransitionOptions()
        transitionOptions.transition(transitionFactory)
        mRequestManager.asDrawable()
            .load(uri)
            .apply(options)
            .transition(transitionOptions)
            .listener(ReadyListener(onResourceReady))
            .into(imageView)
    }

    override fun loadWithSize(
        view: ImageView,
        uri: Uri,
        @DrawableRes placeholderResId: Int?,
        @DrawableRes errorResId: Int?,
        circleCrop: Boolean,
        radius: Int,
        skipCache: Boolean,
        maxBitmapSize: Int
    ) {
        val options = RequestOptions()
        // A positive maxBitmapSize requests a square target of that size; zero or less leaves
        // Glide to size the load from the view.
        if (maxBitmapSize > 0) {
            options.override(maxBitmapSize)
        }
        // Circle crop takes priority over radius; only when neither applies does the view's own
        // scale type choose between CenterInside and CenterCrop.
        if (circleCrop) {
            options.transform(
                CenterCrop(),
                CircleCrop()
            )
        } else if (radius > 0) {
            options.transform(
                CenterCrop(),
                RoundedCorners(radius)
            )
        } else {
            if (view.scaleType == ImageView.ScaleType.CENTER_INSIDE) {
                options.transform(CenterInside())
            } else {
                options.transform(CenterCrop())
            }
        }
        errorResId?.let { options.error(it) }
        placeholderResId?.let { options.placeholder(it) }

        // RequestOptions setters change this instance in place, so results need not be reassigned
        // before apply.
        if (skipCache) {
            options.diskCacheStrategy(DiskCacheStrategy.NONE)
            options.skipMemoryCache(true)
        }
        mRequestManager.load(uri).apply(options).into(view)
    }

    override fun loadWithCallbacks(
        view: ImageView,
        uri: Uri,
        @DrawableRes placeholderResId: Int?,
        @DrawableRes errorResId: Int?,
        centerInside: Boolean,
        radius: Int,
        onResourceReady: (drawable: Drawable?) -> Unit,
        onLoadFailed: (() -> Unit)?
    ) {
        val options = RequestOptions()
        if (centerInside) {
            options.transform(CenterInside())
        } else {
            options.transform(CenterCrop())
        }
        // With a positive radius this second transform call takes the place of the first, so
        // rounded images are always center-cropped.
        if (radius > 0) {
            options.transform(
                CenterCrop(),
                RoundedCorners(radius)
            )
        }

        errorResId?.let { options.error(it) }
        placeholderResId?.let { options.placeholder(it) }

        // Shows a thumbnail at DEFAULT_THUMBNAIL_SCALE (1% of full size) while the full image
        // loads; a null onLoadFailed becomes a no-op lambda.
        mRequestManager.load(uri)
            .apply(options)
            .thumbnail(DEFAULT_THUMBNAIL_SCALE)
            .listener(
                ReadyFailListener(onLoadFailed ?: {}, onResourceReady)
            )
            .into(view)
    }

    companion object {
        private const val DEFAULT_THUMBNAIL_SCALE = 0.01f

        private const val GIF_ANIMATION_DURATION = 300

        /**
         * Upper bound in pixels on either side of a bitmap returned by loadBitmap.
         */
        private const val MAX_IMAGE_SIZE = 4096f
    }
}
