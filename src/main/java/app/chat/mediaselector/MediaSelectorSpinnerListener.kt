/*
 * Reacts to a folder picked in a spinner. It disables the fragment's next button and installs a
 * new MediaSelectorAdapter over that folder's images, with selection enabled and no preselection.
 */
package app.chat.mediaselector

import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.selrevel.chat.mediaselector.MediaSelectorFragment

class MediaSelectorSpinnerListener(private val fragment: MediaSelectorFragment) :
    AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        // With a null row view, nothing changes.
        if (view != null) {
            // The row's text is the key into imagesByFolder, and the !! below throws if no folder
            // has that name.
            val folderName = (view as TextView).text


            // The new adapter is built with sendImage false, so it starts with nothing selected
            // and the button has nothing to act on yet.
            fragment.binding.nextButton.isEnabled = false
            fragment.binding.gallery.adapter = MediaSelectorAdapter(
                fragment.viewModel.imagesByFolder[folderName]!!,
                fragment.requireActivity(),
                true,
                fragment,
                false
            )

            // Only the spinner's first child is recolored black.
            val spinnerSelectedView = parent.getChildAt(0) as TextView
            spinnerSelectedView.setTextColor(Color.BLACK)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
        // Do nothing here
    }

}
