/*
 * Text editor screen for mask text that, on dismissal, hands the entered text and the chosen color
 * to a TaskListener injected by Koin. It turns off appearance parameters, does nothing extra when
 * the editor closes, and logs its lifecycle steps under one tag.
 */
package com.fenriro.sdk.veui.ui.text

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import app.media.util.TaskListener
import org.koin.android.ext.android.inject

internal class TextOnMaskFragment : AbstractTextFragment() {
    private val injectedRenderer: TaskListener by inject()

    override fun notifyDismissed() {
        // falls back to 0 when the fragment is not attached
        injectedRenderer.onTaskEvent(getInputText(), context?.let { ContextCompat.getColor(it, currentColor) } ?: 0)
    }

    override fun onEditorClosed() = Unit

    override fun supportsAppearanceParams() = false

    override fun onPause() {
        super.onPause()
        Log.d("VEFragmentsFlow", "TextOnMaskFragment - onPause")
    }

    override fun onResume() {
        super.onResume()
        Log.d("VEFragmentsFlow", "TextOnMaskFragment - onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("VEFragmentsFlow", "TextOnMaskFragment - onViewCreated")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
