package unnamed

import androidx.fragment.app.Fragment

/** Reads what a fragment was created with: its argument under [key], or with no key the arguments themselves. */
class FragmentValueSupplier(private val fragment: Fragment, private val key: String?) : () -> Any? {
    @Suppress("DEPRECATION")
    override fun invoke(): Any? = if (key == null) fragment.arguments else fragment.arguments?.getSerializable(key)
}
