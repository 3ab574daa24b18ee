/*
 * Shows a modal alert about headphones that the user can close only with its start-over button.
 * onCreateDialog makes it non-cancellable and gives it a transparent window with no title. onStart
 * sizes the window to a share of the screen width. Views are looked up through a per-id cache that
 * is cleared when the view is destroyed.
 */
package com.fenriro.sdk.cameraui.ui.pip

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ui.ext.setOneFirePerIntervalClickListener
import app.ui.ext.setWidthPercent
import com.selrevel.R

internal class PipHeadphonesDialog : DialogFragment() {
    private val viewCache = mutableMapOf<Int, View>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.camera_pip_headphones_dialog, container, false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // With back and outside touches both disabled, dismiss() from the button is the only
            // way out.
            this@PipHeadphonesDialog.isCancelable = false
            setCanceledOnTouchOutside(false)
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // requestFeature has to run before the dialog gets its content, which
                // onCreateDialog does not set.
                requestFeature(Window.FEATURE_NO_TITLE)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        findCachedView<TextView>(R.id.pipHeadphonesAlertStartOverButton)
            .setOneFirePerIntervalClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so the width can be set here.
        dialog?.window?.setWidthPercent(80)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed view, so clearing them keeps a recreated view from
        // reusing stale references.
        viewCache.clear()
    }

    /**
     * This looks up each id once via requireView and then caches it, so it works only while the
     * fragment has a view.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findCachedView(id: Int): T =
        viewCache.getOrPut(id) { requireView().findViewById<T>(id) } as T
}
