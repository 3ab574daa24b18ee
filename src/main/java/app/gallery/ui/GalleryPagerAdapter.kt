/*
 * Supplies ViewPager2 with one gallery fragment per entry in mediaTypes, each built with the
 * shared open mode and the media kind of its page.
 */
package app.gallery.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenriro.sdk.core.domain.OpenGalleryMode
import com.fenriro.sdk.core.media.MediaType
import com.fenriro.sdk.gallery.ui.GalleryArgs
import com.fenriro.sdk.gallery.ui.GalleryFragment
import com.fenriro.sdk.gallery.ui.GalleryMediaType

internal class GalleryPagerAdapter(
    private val mode: OpenGalleryMode,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val mediaTypes: List<MediaType>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        // Pages follow mediaTypes one to one, so an empty list shows no pages.
        return mediaTypes.size
    }

    override fun createFragment(position: Int): Fragment {
        // This when is an expression without an else branch, so it covers every MediaType; for
        // [Image, Video], position 0 gets an IMAGE page.
        val args = when (mediaTypes[position]) {
            MediaType.Video -> GalleryArgs(mode = mode, galleryMediaType = GalleryMediaType.VIDEO)
            MediaType.Image -> GalleryArgs(mode = mode, galleryMediaType = GalleryMediaType.IMAGE)
        }
        return GalleryFragment.newInstance(args)
    }
}
