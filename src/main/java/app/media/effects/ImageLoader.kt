/*
 * Abstracts loading images into views, bitmaps or drawables, with options for circle cropping,
 * target sizes, placeholder and error images, caching, and callbacks for a ready drawable or a
 * failed load.
 */
package app.media.effects

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

interface ImageLoader {
    fun loadInto(view: ImageView, uri: Uri, cropCircle: Boolean, imageWidth: Int, imageHeight: Int)
    fun loadBitmap(asset: Uri, cropCircle: Boolean = false): Bitmap?
    fun loadDrawable(view: ImageView, uri: Uri, onResourceReady: (Drawable?) -> Unit)
    /**
     * Every option after the uri has a default, so a caller may pass only a view and a uri.
     */
    fun loadWithSize(view: ImageView, uri: Uri, placeholderResId: Int? = null, errorResId: Int? = null, circleCrop: Boolean = false, radius: Int = 0, skipCache: Boolean = false, maxBitmapSize: Int = 0)
    fun loadWithCallbacks(view: ImageView, uri: Uri, placeholderResId: Int?, errorResId: Int?, centerCrop: Boolean, diskCacheStrategy: Int, onResourceReady: (Drawable?) -> Unit, onLoadFailed: (() -> Unit)?)
}
