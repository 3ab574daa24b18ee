package unnamed

import android.view.View

/** A screen that names the views its transitions share. */
interface SharedElementsProvider {
    val sharedElements: Sequence<View>
}
