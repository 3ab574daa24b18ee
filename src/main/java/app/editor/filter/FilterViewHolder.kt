package app.editor.filter

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrevel.databinding.ImageFilterViewItemBinding
import app.discover.click.BaseViewHolder
import ja.burhanrashid52.photoeditor.PhotoEditorView

// ////////////////////////////////////////////////////////////////////
// //////////////// FILTER VIEW HOLDER ///////////////////

class FilterViewHolder constructor(binding: ImageFilterViewItemBinding)
    : BaseViewHolder(binding.root) {

        /**
         * Shared across all holders; not assigned on inflation, each holder keeps its own binding.
         */
        companion object {
            lateinit var binding: ImageFilterViewItemBinding
        }
        /**
         * Inside the class body, binding means the constructor parameter, so these views belong to
         * this holder.
         */
        var container : ConstraintLayout = binding.container
        var filterImage : PhotoEditorView = binding.filterImage
        var filterName : TextView = binding.filterName
}
