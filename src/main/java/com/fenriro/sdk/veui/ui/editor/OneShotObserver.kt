/*
 * Observer that detaches itself from its source on the first change it receives.
 */
package com.fenriro.sdk.veui.ui.editor

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

internal class OneShotObserver(private val source: LiveData<Any?>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        source.removeObserver(this)
    }
}
