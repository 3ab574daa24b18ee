package com.selrevel.refactor.ixnenor.topdialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.databinding.DataBindingUtil
import app.databinding.LabelContainerBinding
import com.selrevel.R

/**
 * Top banner that closes itself after a fixed delay, on tap, or when the fragment pauses.
 */
class TopNotificationDialog() : DialogFragment() {

    /** The title is kept in the arguments, so a banner that the fragment manager recreates shows it again. */
    constructor(displayTitle: String) : this() {
        arguments = Bundle().apply { putString("displayTitle", displayTitle) }
    }

    private val handler = Handler(Looper.getMainLooper())
    // The timer may run out after the screen was left and its state saved, which a plain dismiss() refuses.
    private val autoDismissTask = Runnable { dismissAllowingStateLoss() }

    private lateinit var binding: LabelContainerBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot true, so the returned root is the container when one is
        // given.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_top_notification, container, true)
        binding.label.text = requireArguments().getString("displayTitle")
        binding.root.setOnClickListener { dismiss() }
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // A paused banner closes at once, and the pending timer is removed so it cannot fire later
        // on a dismissed dialog.
        dismiss()
        handler.removeCallbacks(autoDismissTask)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val window = dialog?.window
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.attributes?.gravity = Gravity.TOP
        window.attributes?.dimAmount = 0f
        // Closes the notification on its own after 3.5 seconds
        handler.postDelayed(autoDismissTask, 3500)
        // Tapping outside the banner also closes it.
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer posted with the view goes with it, so it cannot fire on a banner already destroyed.
        handler.removeCallbacks(autoDismissTask)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme)
    }

}
