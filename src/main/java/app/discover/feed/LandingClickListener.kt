/*
 * Starts video creation on any click by casting the fragment's activity to LandingContainer, and
 * any other host activity makes the cast throw.
 */
package app.discover.feed

import android.view.View
import com.selrevel.refactor.discover.discoverfeed.DiscoverInternalsFragment
import com.selrevel.ui.landing.view.LandingContainer

internal class LandingClickListener(private val fragment: DiscoverInternalsFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        (fragment.activity as LandingContainer).startVideoCreation()
    }
}
