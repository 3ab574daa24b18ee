package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import app.audio.pcm.WeakSet

/**
 * Adds the [providerCallbacks] field to [ImglyState]
 */
open class ProviderState : ImglyState() {

    /**
     * Each state instance creates its own set once, and the reference is never reassigned.
     */
    val providerCallbacks = ProviderCallSet()

    /**
     * A set of callbacks of arbitrary types.
     */
    class ProviderCallSet : WeakSet<Any>()
}
