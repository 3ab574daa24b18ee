/*
 * Returns the fragment's host activity on demand; requireActivity throws IllegalStateException
 * when the fragment is not attached.
 */
package com.fenriro.sdk.cameraui.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class CameraFragmentSharedViewModel1(private val fragment: Fragment) :
    Function0<FragmentActivity> {

    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
