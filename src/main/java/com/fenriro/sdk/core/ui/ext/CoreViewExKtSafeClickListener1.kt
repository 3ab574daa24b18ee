/*
 * Wraps a view callback and calls it with the same view, unchanged.
 */
package com.fenriro.sdk.core.ui.ext

import android.view.View

 class CoreViewExKtSafeClickListener1(private val onClick: (View) -> Unit) : (View) -> Unit {
    override fun invoke(it: View) {
        onClick(it)
    }
}
