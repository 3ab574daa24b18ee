package unnamed

import android.content.Context
import androidx.fragment.app.Fragment

/** The context of the fragment a content tab's loader works for. */
class ContentContextProvider(private val fragment: Fragment) {
    val context: Context
        get() = fragment.requireContext()
}
