package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.utils.WeakCallSet

/**
 * Adds the [callbacks] field to [ImglyState]
 */
open class ProviderState : ImglyState() {

    /**
     * Each state instance creates its own set once, and the reference is never reassigned.
     */
    val callbacks = ProviderCallSet()

    /**
     * A set of callbacks of arbitrary types.
     */
    class ProviderCallSet : WeakCallSet<Any>()
}
