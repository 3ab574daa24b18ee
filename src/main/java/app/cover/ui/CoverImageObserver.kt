/*
 * Shows each not-yet-handled ConsumableEvent as a snackbar on the ConstraintLayout the fragment
 * returns for extendedCoverImageParentView. Null values and already handled events show nothing,
 * and the content must be a String.
 */
package app.cover.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.ui.anim.showSnackbar
import app.ui.ext.ConsumableEvent
import com.fenriro.sdk.veui.ui.cover.ExtendedCoverImageFragment
import com.selrevel.R

class CoverImageObserver<T>(private val fragment: ExtendedCoverImageFragment) :
    Observer<T> {
    override fun onChanged(t: T?) {
        val message = t as ConsumableEvent<*>?
        message?.getContentIfNotHandled()?.let {
            (fragment.c5(R.id.extendedCoverImageParentView) as ConstraintLayout)
                .showSnackbar(message = it as String)
        }
    }
}
