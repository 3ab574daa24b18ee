/*
 * Shows music library categories as genre cells with a cover and a label, and forwards taps to a
 * TrackSelectionListener. It works like CollectionAdapter: views are bound by hand into a
 * TrackInfoBinding, the click handler and the image load are set on each bind, and every position
 * reports view type 33 for GridDividerDecoration. Unlike collection cells, the label is never
 * hidden, and the cover is requested at 256 by 256 through loadImage with isVector set.
 */
package app.music.library.observers

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.camera.control2.loadImage
import app.garnerex.databinding.TrackInfoBinding
import app.media.effects.ImageLoader
import app.ui.ext.setOneFireClickListener
import garnerex.musiclibrary.model.CategoryDiffCallback
import garnerex.musiclibrary.model.MusicLibraryItem
import com.selrevel.R

class GenreAdapter(
    val imageLoader: ImageLoader,
    val actionCallback: TrackSelectionListener
) : ListAdapter<MusicLibraryItem.Category2, RecyclerView.ViewHolder>(CategoryDiffCallback()) {

    /**
     * Returns a holder only when both the cover and the title are found. Otherwise it throws a
     * NullPointerException naming the first missing view, checking the cover before the title.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_music_library_genre_cell, parent, false)
        // Id of the first required view that is missing, reported in the exception
        var missingId = R.id.genreCover
        val iconView = view.findViewById<AppCompatImageView>(R.id.genreCover)
        if (iconView != null) {
            missingId = R.id.genreTitle
            val labelView = view.findViewById<TextView>(R.id.genreTitle)
            if (labelView != null) {
                // Requires the layout root to be a ConstraintLayout; another root type throws
                // ClassCastException.
                val cellViewBinding: TrackInfoBinding =
                    TrackInfoBinding(view as ConstraintLayout, iconView, labelView)
                return GenreViewHolder(cellViewBinding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val genreItemBinding = (holder as GenreViewHolder).binding
        val currentCategory = getItem(position) as MusicLibraryItem.Category2
        genreItemBinding.labelView.setText(currentCategory.trackCategory.title)
        // The handler is set on every bind, so the captured category matches the item now shown in
        // the recycled cell.
        genreItemBinding.root.setOneFireClickListener {
            actionCallback.onCategoryClick(currentCategory.trackCategory)
        }
        val icomUrl = currentCategory.trackCategory.imageUrl
        // Passes the genre placeholder and default drawables and gives no success or error
        // callback, so the label stays visible whatever the load result.
        imageLoader.loadImage(
            genreItemBinding.iconView, Uri.parse(
                "$icomUrl?w=256&h=256"
            ),
            placeholder = R.drawable.bg_music_library_genre_placeholder,
            defaultImage = R.drawable.ic_music_library_genre_default,
            isVector = true
        )
    }

    // View type of a genre cell, laid out in two columns by GridDividerDecoration
    override fun getItemViewType(position: Int): Int {
        return 33
    }

    inner class GenreViewHolder(
        val binding: TrackInfoBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
