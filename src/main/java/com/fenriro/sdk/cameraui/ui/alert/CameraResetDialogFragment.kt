/*
 * Shows a modal alert with a title, an optional description and start-over, reset and optional
 * cancel buttons, all configured by a parcelable Params bundle. newInstance stores Params in the
 * fragment arguments, and the lazy params property reads them back on first use. onCreateDialog
 * applies the cancel flags and a transparent, title-less window, onStart sets the width and
 * onViewCreated fills the texts and wires the buttons. Each button or back press dismisses the
 * dialog and then runs the matching callback var, which the caller assigns after creating the
 * fragment.
 */
package com.fenriro.sdk.cameraui.ui.alert

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.fenriro.sdk.core.ui.alert.AlertDialogTitleData
import com.selrevel.R

internal class CameraResetDialogFragment : DialogFragment() {

    /**
     * Callback for "start over" button click.
     */
    var doOnStartOver = {}

    /**
     * Callback for "reset" button click.
     */
    var doOnReset = {}

    /**
     * Callback for "cancel" button click.
     */
    var doOnCancel = {}

    /**
     * Callback for back button click.
     */
    var doOnBack = {}

    /**
     * Reads the arguments once and caches the result; it throws IllegalArgumentException if the
     * bundle lacks the Params entry, so the fragment must be built through newInstance or given
     * equivalent arguments before any lifecycle method touches params.
     */
    private val paramsLazy by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable<Params>("EXTRA_ALERT_PARAMS")
            ?: throw IllegalArgumentException("'parcelable' data must be set!")
    }

    private val params: Params
        get() {
            return paramsLazy
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Overriding onBackPressed makes back always dismiss and call doOnBack, even when
        // isCancelable is false, instead of going through the default cancel path.
        val dialog = object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                dismiss()
                doOnBack()
            }
        }

        dialog.setCancelable(params.isCancelable)
        dialog.setCanceledOnTouchOutside(params.isCanceledOnTouchOutside)
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The no-title feature has to be requested before the dialog content is installed,
            // which happens after onCreateDialog returns.
            window.requestFeature(Window.FEATURE_NO_TITLE)
        }

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // here we set the width of the dialog
        val factor = params.screenWidthPercent / 100f
        // Uses the system display metrics, so the width is a share of the full screen width in
        // pixels; for example, screenWidthPercent 80 on a 1080 px screen gives (1080 *
        // 0.8).toInt() = 864 px, with height wrapping its content.
        val displayMetrics = Resources.getSystem().displayMetrics
        val screenWidth = displayMetrics.widthPixels

        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            window?.setLayout(
                (screenWidth * factor).toInt(),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.camera_reset_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val alertTitleData = params.titleData
        requireView().findViewById<TextView>(R.id.alertTitleText).text = alertTitleData.title
        // An iconResId of 0 means no icon; otherwise the drawable goes in the top slot, drawn
        // above the title text.
        alertTitleData.iconResId.takeIf { it != 0 }?.let { iconResId ->
            requireView().findViewById<TextView>(R.id.alertTitleText)
                .setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(requireContext(), iconResId), null, null)
        }

        val alertDescriptionText = requireView().findViewById<TextView>(R.id.alertDescriptionText)

        // hide description if it's empty
        alertDescriptionText.isVisible = params.description.isNotEmpty()
        requireView().findViewById<TextView>(R.id.alertDescriptionText).text = params.description

        val alertStartOverButton = requireView().findViewById<TextView>(R.id.alertStartOverButton)
        alertStartOverButton.bindButton(params.startOverButtonText, doOnStartOver)

        val alertResetButton = requireView().findViewById<TextView>(R.id.alertResetButton)
        alertResetButton.bindButton(params.resetButtonText, doOnReset)

        // A null cancel text hides the cancel button; any non-null text, even an empty one, shows
        // and binds it.
        params.cancelButtonText?.let { cancelButtonText ->
            requireView().findViewById<TextView>(R.id.alertCancelButton)
                .bindButton(cancelButtonText, doOnCancel)
        }
            ?: run {
                val view = requireView().findViewById<TextView>(R.id.alertCancelButton)
                view.isVisible = false
            }

    }

    /**
     * Dismisses before invoking the action, so the callback runs with the dialog already being
     * torn down; the lambda is captured at bind time, so reassigning a callback var after
     * onViewCreated does not affect this button.
     */
    private fun TextView.bindButton(buttonText: String, action: () -> Unit) {
        text = buttonText
        setOnClickListener {
            dismiss()
            action()
        }
    }

    internal data class Params(
        val isCancelable: Boolean,
        val isCanceledOnTouchOutside: Boolean,
        val screenWidthPercent: Int,
        val titleData: AlertDialogTitleData,
        val description: String,
        val startOverButtonText: String,
        val resetButtonText: String,
        val cancelButtonText: String?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Booleans are written as ints 1 or 0, and the field order here must match the read order
         * in createFromParcel exactly.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isCancelable) 1 else 0)
            out.writeInt(if (isCanceledOnTouchOutside) 1 else 0)
            out.writeInt(screenWidthPercent)
            out.writeParcelable(titleData, flags)
            out.writeString(description)
            out.writeString(startOverButtonText)
            out.writeString(resetButtonText)
            out.writeString(cancelButtonText)
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<Params> = object : Parcelable.Creator<Params> {
                // Any nonzero int reads as true; the required strings and title are asserted
                // non-null, while cancelButtonText may come back null, which hides the cancel
                // button.
                override fun createFromParcel(parcel: Parcel) = Params(
                    isCancelable = parcel.readInt() != 0,
                    isCanceledOnTouchOutside = parcel.readInt() != 0,
                    screenWidthPercent = parcel.readInt(),
                    titleData = parcel.readParcelable<AlertDialogTitleData>(Params::class.java.classLoader)!!,
                    description = parcel.readString()!!,
                    startOverButtonText = parcel.readString()!!,
                    resetButtonText = parcel.readString()!!,
                    cancelButtonText = parcel.readString(),
                )

                override fun newArray(size: Int): Array<Params?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        /**
         * Stores params under the same key that paramsLazy reads, so the two must stay in sync.
         */
        fun newInstance(params: Params): CameraResetDialogFragment = CameraResetDialogFragment().apply {
            arguments = bundleOf("EXTRA_ALERT_PARAMS" to params)
        }
    }
}
