/*
 * Stand-in for the view accessors that the retired Kotlin Android Extensions plugin (not served, and
 * no longer run by the Kotlin compiler) generated for layout fragment_editor_text: each one
 * looks its view up by id in the fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_editor_text

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.Barrier
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fenriro.sdk.veui.ui.widget.AutoSizeEditText
import com.fenriro.sdk.veui.ui.widget.EditorTextActionsView
import com.selrevel.R

val Fragment.editorTextActionsView: EditorTextActionsView
    get() = requireView().findViewById(R.id.editorTextActionsView)

val Fragment.editorTextInputText: AutoSizeEditText
    get() = requireView().findViewById(R.id.editorTextInputText)

val Fragment.editorTextKeyboardSpace: View
    get() = requireView().findViewById(R.id.editorTextKeyboardSpace)

val Fragment.bottomBarrier: Barrier
    get() = requireView().findViewById(R.id.bottomBarrier)

val Fragment.editorTextColorParentView: FrameLayout
    get() = requireView().findViewById(R.id.editorTextColorParentView)

val Fragment.editorTextTypefaceParentView: FrameLayout
    get() = requireView().findViewById(R.id.editorTextTypefaceParentView)

val Fragment.editorTextColorRecyclerView: RecyclerView
    get() = requireView().findViewById(R.id.editorTextColorRecyclerView)

val Fragment.editorTextTypefaceRecyclerView: RecyclerView
    get() = requireView().findViewById(R.id.editorTextTypefaceRecyclerView)

val Fragment.editorTextColorBtn: ImageView
    get() = requireView().findViewById(R.id.editorTextColorBtn)

val Fragment.editorTextTypefaceBtn: ImageView
    get() = requireView().findViewById(R.id.editorTextTypefaceBtn)
