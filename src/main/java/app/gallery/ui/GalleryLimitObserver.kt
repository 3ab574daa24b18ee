/*
 * Toasts the selection limit when a limit event is posted.
 */
package app.gallery.ui

import androidx.lifecycle.Observer
import app.ui.anim.showTopToast
import app.ui.ext.ConsumableEvent
import com.fenriro.sdk.gallery.ui.GalleryPagerFragment
import com.selrevel.R

internal class GalleryLimitObserver(private val fragment: GalleryPagerFragment) : Observer<ConsumableEvent<Int>> {

    override fun onChanged(event: ConsumableEvent<Int>) {
        // Each event is shown only once, and not at all if the fragment has no context; max both
        // picks the plural form and fills it in.
        event.getContentIfNotHandled()?.let { max ->
            fragment.context?.let {
                it.showTopToast(
                    fragment.resources.getQuantityString(R.plurals.err_gallery_limit_selected, max, max)
                )
            }
        }
    }
}
