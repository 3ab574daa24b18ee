/*
 * When a folder is picked in the spinner, this disables selectedText and replaces the video list's
 * adapter with a GalleryAdapter2 over that folder's media. A null view changes nothing.
 */
package app.stories.edit

import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import app.post.adapter.GalleryAdapter2
import com.selrevel.refactor.stories.edit.StoriesVideoSelectorFragment

class VideoSelectorItemListener(private val fragment: StoriesVideoSelectorFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        if (view != null) {
            /*
        when is selecting a folder we load the files in that folder
         */
            val folderName: CharSequence = (view as TextView).text
            fragment.binding.selectedText.isEnabled = false
            // The folder label is the map key, so a name missing from mediaByFolder throws here.
            fragment.binding.videosList.adapter =
                GalleryAdapter2(fragment.viewModel.mediaByFolder[folderName]!!,
                    fragment.requireActivity(), true, fragment, false)
            // Child 0 is taken as the spinner's shown label and colored black.
            val selectedTextView: TextView = parent.getChildAt(0) as TextView
            selectedTextView.setTextColor(Color.BLACK)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }

}
