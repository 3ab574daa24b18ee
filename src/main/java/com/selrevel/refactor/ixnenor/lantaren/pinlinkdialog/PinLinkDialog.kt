/*
 * A full-screen dialog for entering, saving or removing a pinned link. It reads and writes the
 * pinned-link state through the activity-scoped LantaRenViewModel. The layout is inflated in
 * onCreateView and wired in onViewCreated, where any existing link is prefilled. After that, a
 * text watcher that exists only between onResume and onPause keeps the save button's enabled state
 * in step with the input. Cancel, close, save and remove are handled by separate listener objects,
 * each given this dialog.
 */
package com.selrevel.refactor.ixnenor.lantaren.pinlinkdialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.InputFormBinding2
import lantaren.pinlink.listeners.PinLinkCancelListener
import lantaren.pinlink.listeners.PinLinkCloseClickListener
import lantaren.pinlink.listeners.PinLinkRemoveClickListener
import lantaren.pinlink.listeners.PinLinkSaveClickListener
import com.selrevel.R
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PinLinkDialog : Hilt_PinLinkDialog() {
    lateinit var binding: InputFormBinding2
    companion object {
        /**
         * Used as zero for both window margins.
         */
        const val DEFAULT_VALUE = 0
    }
    /**
     * Activity-scoped, so pinLinkData is the same instance the hosting screen sees.
     */
    val viewModel by activityViewModels<LantaRenViewModel>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pin_link_dialog, container, false)
        return binding.root
    }

    override fun onDestroyView() {

        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Stretches the dialog window to fill the screen with no horizontal or vertical margin.
        dialog?.window!!.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            attributes?.horizontalMargin = DEFAULT_VALUE.toFloat()
            attributes?.verticalMargin = DEFAULT_VALUE.toFloat()
        }

        dialog?.setOnCancelListener(PinLinkCancelListener(this))

        binding.image.setOnClickListener(PinLinkCloseClickListener(this))

        binding.button.setOnClickListener(PinLinkSaveClickListener(this))

        binding.title.setOnClickListener(PinLinkRemoveClickListener(this))

        // When a link is already pinned, the input is prefilled and the remove control (title) is
        // shown.
        viewModel.pinLinkData?.let { data ->
            binding.input.setText(data.url)
            binding.button.isEnabled = true
            binding.title.isVisible = true
        }

        // Recomputed after the prefill, so this result replaces the true set above. A prefilled
        // URL that fails isValidUrl leaves saving disabled.
        binding.button.isEnabled = isValidUrl(binding.input.text.toString())
    }


    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Only requires non-blank text. The stricter isValidUrl check runs once, in
            // onViewCreated.
            binding.button.isEnabled = !binding.input.text.toString().isBlank()
        }
    }


    fun isValidUrl(url: String): Boolean {
        return url.isNotEmpty() &&
                Patterns.WEB_URL.matcher(url).matches() &&
                (url.startsWith("http://") || url.startsWith("https://")) &&
                url.length > 12
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set in onCreate, before the dialog is created, for the frameless custom theme to
        // apply.
        setStyle(STYLE_NO_FRAME, R.style.CustomDialogThemeForPinLink)
    }

    override fun onPause() {
        super.onPause()
        binding.input.removeTextChangedListener(textWatcher)
    }

    override fun onResume() {
        super.onResume()
        // The watcher is attached here rather than in onViewCreated, so the prefill there does not
        // trigger it.
        binding.input.addTextChangedListener(textWatcher)
    }
}
