/*
 * A base Fragment for custom sticker screens that holds a replaceable ImageSourceListener. It
 * defaults to the nested a, which discards every source, so a_4 starts out non-null.
 */
package ly.img.android.pesdk.ui.sticker.custom

import androidx.fragment.app.Fragment

import ly.img.android.pesdk.backend.decoder.ImageSource

import unnamed.ImageSourceListener

abstract class CustomStickersFragment : Fragment() {
    /**
     * Receives image sources; ignores them by default
     */
    @JvmField
    var a_4: ImageSourceListener = a()

    /**
     * Hook for subclasses; does nothing by default
     */
    open fun d5() {
    }

    /**
     * Listener that ignores every image source
     */
    class a : ImageSourceListener {
        override fun onImageSource(source: ImageSource?) {

        }
    }
}
