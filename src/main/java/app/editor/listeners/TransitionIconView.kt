/*
 * Inflates the transition icon layout into this frame and lets callers set the icon image and its
 * square size, finding child views through a cache.
 */
package app.editor.listeners

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.Px
import app.ui.anim.layoutInflater
import com.selrevel.R

internal class TransitionIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Found views are kept by id; a missing id is not stored, so it is searched again on every
     * call.
     */
    private val viewCache = LinkedHashMap<Int, View>()

    init {
        context.layoutInflater().inflate(R.layout.view_transition_icon, this)
    }

    fun getCachedView(@IdRes viewId: Int): View? {
        return viewCache[viewId] ?: run {
            val view = findViewById<View>(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }

            return@run view
        }
    }

    /**
     * The resource id is also stored as the image view's tag so the current icon can be read back;
     * the cast throws if that id isn't an ImageView.
     */
    fun setIcon(@DrawableRes resId: Int) {
        (getCachedView(R.id.transitionIconView) as ImageView).setImageResource(resId)
        (getCachedView(R.id.transitionIconView) as ImageView).tag = resId
    }

    fun setIconSize(@Px size: Int) {
        val imageView = getCachedView(R.id.transitionIconView) as ImageView
        val layoutParams = imageView.layoutParams
        layoutParams.width = size
        layoutParams.height = size
        // Reassigning the changed params makes the view request a new layout, so the new size
        // takes effect.
        imageView.layoutParams = layoutParams
    }
}
