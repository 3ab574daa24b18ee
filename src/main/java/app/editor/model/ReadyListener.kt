/*
 * Glide request listener that forwards a loaded drawable to its callback only when the drawable is
 * an animated GIF.
 */
package app.editor.model

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ReadyListener(
    private val callback: (drawable: Drawable) -> Unit
) : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Only animated GIF results are reported
        if (resource is GifDrawable) {
            callback.invoke(resource)
        }
        // Returning false lets Glide still display every result, GIF or not, in its target.
        return false
    }

    /**
     * Failures never reach the callback; returning false keeps Glide's normal error handling.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ) = false
}
