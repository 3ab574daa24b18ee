/*
 * Passes each click to the fragment's handleBackNavigation and ignores the clicked view.
 */
package com.fenriro.sdk.cameraui.ui

import android.view.View

internal class BackNavigationClick(private val fragment: CameraFragment) : (View) -> Unit {
    override fun invoke(view: View) { fragment.handleBackNavigation() }
}
