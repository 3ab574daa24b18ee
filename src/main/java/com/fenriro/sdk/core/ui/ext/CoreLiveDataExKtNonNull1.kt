/*
 * Copies each non-null value into the wrapped live data; null values are ignored.
 */
package com.fenriro.sdk.core.ui.ext

import app.ui.anim.ObservableLiveData

 class CoreLiveDataExKtNonNull1(private val liveData: ObservableLiveData<Any?>) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        if (it != null) {
            liveData.value = it
        }
    }
}
