/*
 * A bottom sheet fragment that shows a loading screen for the LoadingType passed in its arguments.
 * onCreateDialog builds a LoadingBottomSheetDialog and dims the window by a theme attribute. It
 * also makes the sheet non-dismissible by the user and attaches a show listener that gets both the
 * dialog and this fragment. onCreateView then inflates the content layout.
 */
package com.fenriro.sdk.veui.ui.loading

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.editor.loading.sheet.LoadingBottomSheetDialog
import app.editor.loading.sheet.LoadingSheetShowListener
import com.fenriro.sdk.veui.domain.LoadingType
import com.selrevel.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.LazyThreadSafetyMode

/**
 * A loading bottom sheet responsible for displaying download loading info on the screen
 */
internal class EditorLoadingBottomSheet : BottomSheetDialogFragment() {
    /**
     * Read from the arguments on first access. It throws if there are no arguments or the stored
     * value is not a LoadingType. NONE mode does no locking, so this is not guarded for access
     * from several threads.
     */
    val loadingType by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getSerializable(PARAM_LOADING_TYPE_KEY) as LoadingType
    }
    val shownIds = mutableListOf<Int>()

    /**
     * A callback responsible for making actions after cancel button have been pressed
     */
    var doOnCancel: () -> Unit = DoOnCancelCallback

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return LoadingBottomSheetDialog(
            this,
            requireContext(),
            theme
        ).also { dialog ->
            // Читаємо dimAmount з атрибуту теми
            val typedArray = requireContext().obtainStyledAttributes(intArrayOf(R.attr.loadingScreenShadowDegree))
            // When the theme does not define the attribute, 0f is used, which means no dimming.
            val dimAmount = typedArray.getFloat(0, 0f)
            // The TypedArray must be recycled once it is read; dimAmount already holds the value.
            typedArray.recycle()

            dialog.window?.setDimAmount(dimAmount)

            dialog.setCanceledOnTouchOutside(false)
            // The line above blocks outside touches, and this also stops the back press, so the
            // user cannot dismiss the sheet.
            isCancelable = false

            dialog.setOnShowListener(
                LoadingSheetShowListener(dialog, this)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_loading, container, false)

    companion object {

        private const val PARAM_LOADING_TYPE_KEY = "PARAM_LOADING_TYPE_KEY"
    }
}
