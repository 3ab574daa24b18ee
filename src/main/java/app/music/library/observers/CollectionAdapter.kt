/*
 * Shows music library categories as collection cells with a rounded cover image and a title, and
 * forwards taps to a TrackSelectionListener. onCreateViewHolder inflates the cell and binds its
 * two views by hand into a TrackItemBinding. onBindViewHolder fills the title, starts the cover
 * load and sets the click handler. The list is diffed by CategoryDiffCallback, so updates go
 * through submitList. Every position reports view type 22, which GridDividerDecoration reads to
 * place cells in columns.
 */
package app.music.library.observers

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.camera.control2.loadRoundedImage
import app.garnerex.databinding.TrackItemBinding
import app.media.effects.ImageLoader
import app.ui.ext.setOneFireClickListener
import garnerex.musiclibrary.model.CategoryDiffCallback
import garnerex.musiclibrary.model.MusicLibraryItem
import com.selrevel.R

class CollectionAdapter(
    val imageLoader: ImageLoader,
    val actionCallback: TrackSelectionListener
) : ListAdapter<MusicLibraryItem.Category2, RecyclerView.ViewHolder>(CategoryDiffCallback()) {

    /**
     * Looks up the cover and then the title, and returns a holder only when both are found.
     * Otherwise it throws a NullPointerException naming the view it failed to find, so a layout
     * without these ids fails while the cell is being created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_music_library_collection_cell, parent, false)
        // Id of the first required view that is missing, reported in the exception
        var missingId = R.id.collectionCover
        val iconView = view.findViewById<AppCompatImageView>(R.id.collectionCover)
        if (iconView != null) {
            missingId = R.id.collectionName
            val titleView = view.findViewById<TextView>(R.id.collectionName)
            if (titleView != null) {
                // The cast requires the inflated layout's root to be a ConstraintLayout; any other
                // root type throws ClassCastException.
                val cellViewBinding = TrackItemBinding(view as ConstraintLayout, iconView, titleView)
                return CollectionViewHolder(cellViewBinding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only CollectionViewHolder instances.
        val collectionItemBinding = (holder as CollectionViewHolder).binding
        val currentCategory = getItem(position) as MusicLibraryItem.Category2
        collectionItemBinding.titleView.setText(currentCategory.trackCategory.title)
        val icomUrl = currentCategory.trackCategory.imageUrl
        // Shows the collection name only when no cover could be loaded
        val onCoverLoaded: (Boolean) -> Unit = { isLoaded ->
            collectionItemBinding.titleView.isVisible = !isLoaded
        }
        // Appends w=512 and h=512 query parameters to the category image URL. The corner radius is
        // read from a dimension resource in pixels, and the success and error callbacks drive the
        // title's visibility.
        imageLoader.loadRoundedImage(
            collectionItemBinding.iconView, Uri.parse(
                "$icomUrl?w=512&h=512"
            ),
            placeholder = R.drawable.bg_music_library_collection_placeholder,
            defaultImage = R.drawable.ic_music_library_collection_default,
            cornerRadius = collectionItemBinding.root.resources
                .getDimensionPixelSize(R.dimen.music_library_collection_image_rounding),
            onSuccess = { onCoverLoaded(true) },
            onError = { onCoverLoaded(false) }
        )

        // The handler is set on every bind, so the captured currentCategory matches the item now
        // shown in this recycled cell.
        collectionItemBinding.root.setOneFireClickListener {
            actionCallback.onCategoryClick(currentCategory.trackCategory)
        }
    }

    // View type of a collection cell, laid out in two columns by GridDividerDecoration
    override fun getItemViewType(position: Int): Int {
        return 22
    }


    inner class CollectionViewHolder(
        val binding: TrackItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
