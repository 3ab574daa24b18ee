/*
 * Glide request listener that runs the optional onLoaded callback once an image is ready. Both
 * methods return false, so Glide still handles the resource or the failure itself. Failures never
 * call onLoaded.
 */
package app.terms2

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GlideImageLoadListener(private val onLoaded: (() -> Unit)?) : RequestListener<Drawable> {
  override fun onResourceReady(
    resource: Drawable,
    model: Any,
    target: Target<Drawable>?,
    dataSource: DataSource,
    isFirstResource: Boolean
  ): Boolean {
    onLoaded?.invoke()
    return false
  }

  override fun onLoadFailed(
    e: GlideException?,
    model: Any?,
    target: Target<Drawable>,
    isFirstResource: Boolean
  ): Boolean {
    return false
  }
}
