/*
 * Restores an object's state from a saved Bundle.
 */
package app.media.util

import android.os.Bundle

interface StateRestorable {
    fun restoreState(savedInstanceState: Bundle)
}
