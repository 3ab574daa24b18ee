package com.fenriro.sdk.veui.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import com.fenriro.sdk.core.ui.SdkBaseFragment

/**
 * Base of the editor's full-screen effect editors that type over the video (the text editors and the
 * interaction editor). On every layout pass of the window it first runs [doBeforeOnGlobalLayout],
 * then, when the height that the soft keyboard covers at the bottom of the window has changed,
 * hands that height to [doAfterOnGlobalLayout], so the screen can keep its controls above the
 * keyboard.
 */
abstract class AbstractEditEffectFragment : SdkBaseFragment() {

    /** Runs on each layout pass, before the keyboard height is measured. */
    open val doBeforeOnGlobalLayout: () -> Unit = {}

    /** Runs with the height (px) that the keyboard covers, first once and then on each change. */
    open val doAfterOnGlobalLayout: (Int) -> Unit = {}

    private var lastKeyboardHeight = -1

    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val root = view ?: return@OnGlobalLayoutListener
        doBeforeOnGlobalLayout()
        val visibleFrame = Rect()
        root.getWindowVisibleDisplayFrame(visibleFrame)
        // The window's bottom that the visible frame leaves out is taken by the keyboard.
        val keyboardHeight = (root.rootView.height - visibleFrame.bottom).coerceAtLeast(0)
        if (keyboardHeight != lastKeyboardHeight) {
            lastKeyboardHeight = keyboardHeight
            doAfterOnGlobalLayout(keyboardHeight)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lastKeyboardHeight = -1
        view.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onDestroyView() {
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDestroyView()
    }
}
