package app.chat.mediaselector

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.GalleryItemBaseBinding

class ImageViewHolder(binding: GalleryItemBaseBinding) : RecyclerView.ViewHolder(binding.root) {
    var galleryImage: ImageView = binding.galleryImage
    var videoTime: TextView = binding.videoTime
    var checkedIcon: ImageView = binding.checkedIcon
    companion object{
        /**
         * Shared by all holders; not assigned, each holder keeps its own binding.
         */
        lateinit var binding: GalleryItemBaseBinding
    }
}
