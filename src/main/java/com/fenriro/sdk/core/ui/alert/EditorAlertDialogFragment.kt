/*
 * Shows an alert dialog whose whole appearance comes from a Params value stored in the fragment
 * arguments. onCreateDialog applies the cancel flags and strips the window background and title.
 * onViewCreated fills in the title, icon, description and buttons. onStart sizes the window to a
 * share of the screen width. The callbacks must be assigned before the view is created, because
 * the button listeners capture them at that point.
 */
package com.fenriro.sdk.core.ui.alert

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.selrevel.R
import kotlin.LazyThreadSafetyMode
import kotlinx.parcelize.Parcelize

class EditorAlertDialogFragment : DialogFragment() {
    /**
     * Read on first use. requireArguments throws if no arguments were set, and a missing Params
     * entry throws IllegalArgumentException.
     */
    private val params: Params by lazy(LazyThreadSafetyMode.NONE) {
        val bundle = requireArguments()
        bundle.getParcelable<Params>(EXTRA_ALERT_PARAMS) ?: throw IllegalArgumentException("'parcelable' data must be set!")
    }

    /**
     * Default no-ops. These fields are not saved with the fragment, so after recreation they hold
     * no-ops unless assigned again.
     */
    var doOnPositive: () -> Unit = {}
    var doOnNegative: () -> Unit = {}
    var doOnBack: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dialog_alert, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Overriding onBackPressed makes back always dismiss and call doOnBack. doOnBack is read
        // at press time, so later reassignments still take effect.
        val dialog = object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                dismiss()
                doOnBack.invoke()
            }
        }
        dialog.setCancelable(params.isCancelable)
        dialog.setCanceledOnTouchOutside(params.isCanceledOnTouchOutside)
        // requestFeature must run before content is set, which is why it happens here and not
        // after the view is attached.
        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // remove backgrounds
            //remove title
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()

        // Dynamically setting width / height within a fragment
        val screenWidthPercent = params.screenWidthPercent
        // Float division keeps the percentage fractional; for example, 1080 px at 80 percent gives
        // 864.0, then 864 px.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels * (screenWidthPercent.toFloat() / 100)
        dialog?.let {
            it.window?.setLayout(screenWidth.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(params) {
            // title
            titleData.run {
                requireView().findViewById<TextView>(R.id.alertTitleText).text = title

                // A null or zero icon id leaves the title without a drawable; otherwise the icon
                // sits above the text.
                iconResId?.takeIf { it != 0 }?.let {
                    requireView().findViewById<TextView>(R.id.alertTitleText)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            /* left = */ null,
                            /* top = */ ContextCompat.getDrawable(requireContext(), it),
                            /* right = */ null,
                            /* bottom =*/ null,
                        )
                }
            }

            // description
            requireView().findViewById<TextView>(R.id.alertDescriptionText).isVisible = description.isNotEmpty()
            // An empty description hides the text view, so its text is set but not shown.
            requireView().findViewById<TextView>(R.id.alertDescriptionText).text = description

            // positive
            requireView().findViewById<TextView>(R.id.alertPositiveButton).let {
                // Captured now, so assigning doOnPositive after this point has no effect on this
                // button.
                val action = doOnPositive
                it.text = positiveButtonText
                it.setOnClickListener {
                    // Dismisses before running the action, so the action runs with the dialog
                    // already closing.
                    dismiss()
                    action()
                }
            }

            // negative
            if (negativeButtonText != null) {
                requireView().findViewById<TextView>(R.id.alertNegativeButton).let {
                    val action = doOnNegative
                    it.text = negativeButtonText
                    it.setOnClickListener {
                        dismiss()
                        action()
                    }
                }
            } else {
                // A null negative text hides the button entirely, leaving only the positive
                // action.
                requireView().findViewById<TextView>(R.id.alertNegativeButton).isVisible = false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val EXTRA_ALERT_PARAMS = "EXTRA_ALERT_PARAMS"
    }

    /**
     * screenWidthPercent is a percentage of the full screen width, and a null negativeButtonText
     * hides the negative button.
     */
    @Parcelize
    data class Params(
        val isCancelable: Boolean,
        val isCanceledOnTouchOutside: Boolean,

        val screenWidthPercent: Int,
        val titleData: AlertDialogTitleData,

        val description: String,

        val positiveButtonText: String,
        val negativeButtonText: String?,
    ) : Parcelable
}
