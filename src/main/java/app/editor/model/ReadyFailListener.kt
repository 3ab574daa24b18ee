/*
 * Adapts Glide request callbacks to two Kotlin lambdas, one run with the loaded drawable and one
 * run on failure.
 */
package app.editor.model

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ReadyFailListener(
    private val mOnLoadFailed: () -> Unit,
    private val mOnReady: (drawable: Drawable) -> Unit,
) : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        mOnReady(resource)
        // Returning false leaves Glide to set the drawable on the target itself, so the lambda
        // only observes the result.
        return false
    }

    /**
     * Runs the failure lambda and returns false so Glide still applies the request's error
     * drawable, if any.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ) = false.also { mOnLoadFailed() }
}
