/*
 * Reacts to a selection in an audio-name picker by showing that name's clips in the fragment's
 * list. The selected row's text is the lookup key into the view model's clip map.
 */
package app.audioextractor

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import app.post.adapter.GalleryAdapter2
import com.selrevel.refactor.misabex.audioextractor.MisabexAudioExtractorSelectorFragment

class AudioSelectorListener(private val selectorFragment: MisabexAudioExtractorSelectorFragment) :
        AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val audioName = (view as TextView).text
        selectorFragment.binding.nextButton.isEnabled = false
        // A name with no map entry makes the !! throw; the fragment itself also serves as the
        // click handler for the new adapter.
        selectorFragment.binding.recyclerView.adapter = GalleryAdapter2(
            dataSet = selectorFragment.viewModel.clipsByName[audioName]!!,
            context = selectorFragment.requireActivity(),
            isOwner = true,
            onClick = selectorFragment,
            false
        )
    }

    override fun onNothingSelected(parent: AdapterView<*>) = Unit
}
