/*
 * Stand-in for the view accessors that the retired Kotlin Android Extensions plugin (not served, and
 * no longer run by the Kotlin compiler) generated for layout fragment_editor_interactions: each one
 * looks its view up by id in the fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_editor_interactions

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.selrevel.R

val Fragment.editorInteractionsCloseBtn: ImageView
    get() = requireView().findViewById(R.id.editorInteractionsCloseBtn)

val Fragment.editorInteractionsRecyclerView: RecyclerView
    get() = requireView().findViewById(R.id.editorInteractionsRecyclerView)
