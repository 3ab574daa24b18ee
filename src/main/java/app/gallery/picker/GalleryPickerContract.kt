/*
 * Opens the gallery pager for a media request. launchRequest reads the selection limits, mode and
 * media types from the intent extras, builds pager arguments, and puts a GalleryPagerFragment into
 * the host activity's container under the tag GalleryContainer. prepareResult wraps the result
 * extras in a new Intent for showing UI, and attachHost does nothing.
 */
package app.gallery.picker

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fenriro.sdk.core.domain.OpenGalleryMode
import com.fenriro.sdk.core.media.MediaType
import com.fenriro.sdk.gallery.ui.GalleryPagerArgs
import com.fenriro.sdk.gallery.ui.GalleryPagerFragment
import com.selrevel.R
import app.ui.ext.UiRequestHandler
import app.ui.ext.addFragment
import app.ui.ext.replaceFragment
import java.lang.ref.WeakReference

internal class GalleryPickerContract(
    private val isExternal: Boolean
) : UiRequestHandler<List<Uri>, Fragment> {

    override fun launchRequest(
        hostComponent: WeakReference<Fragment>,
        intent: Intent,
        block: (List<Uri>) -> Unit
    ) {

        // Without extras no fragment is shown.
        val extras = intent.extras
        if (extras != null) {
            // Both limits default to 1, so a request without them allows one item; a minimum of 2
            // with a maximum of 1 throws below.
            val minCount = extras.getInt("EXTRA_MEDIA_DATA_MIN_COUNT", 1)
            val maxCount = extras.getInt("EXTRA_MEDIA_DATA_MAX_COUNT", 1)
            if (maxCount < minCount) {
                throw IllegalArgumentException("Wrong params on media request. maxCount must be more or equal to minCount")
            }
            // The mode extra is required; a missing value fails this cast.
            val mode = extras.getSerializable("EXTRA_MEDIA_REQUEST_MODE") as OpenGalleryMode
            val mediaTypes =
                (extras.getSerializable("EXTRA_MEDIA_TYPE") as? List<MediaType>).orEmpty()
            val mediaSupportedFormats =
                (extras.getSerializable("EXTRA_MEDIA_SUPPORTED_FORMATS") as? List<*>).orEmpty()

            // create args for gallery pager fragment
            val args = GalleryPagerArgs(
                mediaTypes.contains(MediaType.Video),
                mediaTypes.contains(MediaType.Image),
                maxCount,
                minCount,
                mode
            )

            // If the host fragment has been collected, the safe calls skip the fragment
            // transaction.
            val hostActivity = hostComponent.get()
            // add gallery fragment into the video creation container
            if (isExternal) {
                // External requests add the pager over what the container already shows, while
                // other requests replace that content; both go on the back stack, so Back returns
                // to the earlier content.
                hostActivity?.requireActivity()?.supportFragmentManager?.addFragment(
                    fragment = GalleryPagerFragment.newInstance(args),
                    tag = "GalleryContainer",
                    containerId = R.id.videoCreationFragmentContainer,
                    addToBackStack = true
                )
            } else {
                hostActivity?.requireActivity()?.supportFragmentManager?.replaceFragment(
                    fragment = GalleryPagerFragment.newInstance(args),
                    tag = "GalleryContainer",
                    containerId = R.id.videoCreationFragmentContainer,
                    addToBackStack = true
                )
            }
        }
    }

    override fun prepareResult(context: Context, extras: Bundle): UiRequestHandler.UiResult<List<Uri>> {
        val data = Intent()
        data.putExtras(extras)
        return UiRequestHandler.UiResult.RequestUi(data)
    }

    override fun attachHost(hostComponent: WeakReference<Fragment>) {
    }
}
