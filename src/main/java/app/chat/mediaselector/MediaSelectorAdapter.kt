/*
 * Binds a list of MediaItem to a RecyclerView and loads each item's media into its cell with
 * Glide. selectedPosition marks the single checked cell. When sendImage is true and the list has
 * items, the constructor preselects index 0 and reports its media to the listener immediately.
 * Each image click is handed to a MediaItemClickListener built from this adapter and the position
 * that was bound.
 */
package app.chat.mediaselector

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil.inflate
import app.ui.binding2.GalleryItemBaseBinding
import androidx.recyclerview.widget.RecyclerView
import app.gallery.model2.MediaItem
import com.bumptech.glide.Glide
import com.selrevel.R

class MediaSelectorAdapter(val images: ArrayList<MediaItem>, val context: Context,val selectable:Boolean,  val listener: MediaSelectorListener,sendImage:Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * -1 matches no position, so with it no cell shows the check icon.
     */
    var selectedPosition:Int = -1

    init {
        // Preselect the first item and report it to the listener
        if (sendImage){
            if (images.isNotEmpty()){
                selectedPosition = 0
                listener.onMediaSelected(images[0].media)
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            inflate<GalleryItemBaseBinding>(LayoutInflater.from(parent.context), R.layout.media_selector_view_item, parent, false)

        return ImageViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ImageViewHolder
        // When selectable is false the check icon's visibility is never set here, so it keeps
        // whatever state the inflated or recycled view already had.
        if (selectable){
            if (position == selectedPosition){
                holder.checkedIcon.visibility = View.VISIBLE
            }else{
                holder.checkedIcon.visibility = View.GONE
            }
        }
        Glide.with(context)
            .load(images[position].media).placeholder(R.drawable.image_placeholder).centerCrop().into(holder.galleryImage)
        val videoTime: String? = images[position].time
        // Null, empty and the literal "0" all hide the duration label; any other text is shown as
        // given.
        if (videoTime.isNullOrEmpty() || videoTime == "0") {
            holder.videoTime.visibility = View.GONE
        } else {
            holder.videoTime.visibility = View.VISIBLE
            holder.videoTime.text = images[position].time
        }
        // A new click listener is attached on every bind, so a recycled view always carries the
        // position it was last bound to.
        holder.galleryImage.setOnClickListener(MediaItemClickListener(this, position))
    }


}
