/*
 * On a spinner selection, shows the media for the chosen folder in the fragment's listView through
 * a new GalleryAdapter2.
 */
package app.editor.media

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import app.post.adapter.GalleryAdapter2
import com.selrevel.ui.aldatro.mediapicker.MediaFragment

class MediaTypeSelectionListener(val fragment: MediaFragment): AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // The selected row's text is the folderMedia key; a null view or unknown key leaves the
        // adapter unchanged.
        val key = (view as TextView?)?.text
        fragment.folderMedia[key]?.let {
            fragment.binding.listView.adapter = (GalleryAdapter2(it, fragment.requireContext(), true, fragment))
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) { }
}
