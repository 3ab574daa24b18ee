/*
 * Shows a dialog with one description text and one button, filled from public properties that must
 * be set before the view is created. onCreateDialog builds the window and the back handling,
 * onCreateView inflates the layout, and onViewCreated copies the texts in and attaches the click
 * listener. View lookups go through a cache that is emptied in onDestroyView.
 */
package com.fenriro.sdk.core.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import app.ui.ext.InfoDialogClickListener
import com.selrevel.R

class InfoAlertDialogFragment : DialogFragment() {

    var alertDescription: String = ""
    var allowButtonText: String = ""
    var canceledOnTouchOutside: Boolean = true

    var allowButtonAction: () -> Unit = {}
    var actionOnBack: () -> Unit = {}

    private val viewsById = mutableMapOf<Int, View>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            /**
             * Overriding this replaces the dialog's own cancel on back, so back always dismisses
             * and then runs actionOnBack, whatever isCancelable says.
             */
            override fun onBackPressed() {
                dismiss()
                actionOnBack()
            }
        }.apply {
            setCanceledOnTouchOutside(canceledOnTouchOutside)

            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                requestFeature(Window.FEATURE_NO_TITLE)
            }
        }.also {
            // DialogFragment copies its cancelable flag onto the dialog after creation, so this
            // one flag controls both touch-outside and cancelling.
            isCancelable = canceledOnTouchOutside
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewsById.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertions throw if the inflated layout lacks either id.
        findViewCached<TextView>(R.id.alertDescriptionText)!!.text = alertDescription
        findViewCached<TextView>(R.id.allowButton)!!.text = allowButtonText
        findViewCached<TextView>(R.id.allowButton)!!.setOnClickListener(InfoDialogClickListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_dialog_info_alert, container, false)
    }

    // Looks a view up once and keeps it until the view hierarchy is destroyed.
    fun <T : View> findViewCached(@IdRes id: Int): T? {
        // Null results are not cached, so a missing id is searched again on every call; the cast
        // to T is unchecked.
        return (viewsById[id] ?: view?.findViewById<T>(id)?.also { viewsById[id] = it }) as T?
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
