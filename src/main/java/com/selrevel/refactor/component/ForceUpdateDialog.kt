/*
 * Shows a full-screen dialog whose title, message and icon all come from the ForceUpdateStyle it
 * is given. onCreate picks the full-screen theme before the dialog is built. onCreateView inflates
 * the data-bound layout, and onStart stretches the window to fill the screen. onViewCreated then
 * fills the views and attaches click listeners that each receive this dialog. The binding is
 * assigned in onCreateView and read in onViewCreated, so that callback order must hold.
 */
package com.selrevel.refactor.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.selrevel.R
import com.selrevel.databinding.FragmentDialogForceUpdateBinding
import com.selrevel.model.ForceUpdateStyle
import app.dialog.listeners.ForceUpdateCancelListener
import app.dialog.listeners.ForceUpdateClickListener
import app.image.ImageLoader

class ForceUpdateDialog(val isForced: Boolean, private val style: ForceUpdateStyle) : DialogFragment() {
    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }

    /**
     * Assigned only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDialogForceUpdateBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_force_update, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Done in onStart, once the dialog and its window exist; the safe calls skip the resize if
        // either is null.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the fragment creates its dialog, or the full-screen theme would not
        // apply to it.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The close view gets the click listener and the main button gets the cancel listener;
        // both hold this dialog so they can act on it.
        binding.forceUpdateClose.setOnClickListener(ForceUpdateClickListener(this))
        binding.forceUpdateButton.setOnClickListener(ForceUpdateCancelListener(this))

        binding.forceUpdateTitle.text = style.title
        binding.forceUpdateMessage.text = style.message

        // The activity is null when the fragment is detached, in which case the icon is simply not
        // loaded.
        activity?.let {
            ImageLoader.setIconImage(binding.forceUpdateIcon, it, style.icon)
        }
    }
}
