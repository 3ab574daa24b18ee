/*
 * Shows a grid of media items. Two sentinel entries, whose media equals Uri "photo" or "video",
 * act as buttons that switch the listener between photo and video mode. Every other entry is a
 * selectable thumbnail. The selected index lives in selectedPosition, which starts at -1 for none
 * and changes on a tap or through selectImage; both paths report the chosen Uri to
 * ImageSelectionListener. When showIndicators is true, the bound row that matches selectedPosition
 * shows a check mark.
 */
package app.post.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconLabelBinding
import app.gallery.model2.MediaItem
import app.discover.click.GalleryViewHolder
import com.bumptech.glide.Glide
import com.selrevel.R

class GalleryAdapter2(images: ArrayList<MediaItem>, context: Context, showIndicators: Boolean, listener: ImageSelectionListener, selectFirst: Boolean = true) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    private val images: ArrayList<MediaItem>
    private val context: Context
    private val showIndicators: Boolean

    /**
     * -1 means nothing is selected. It becomes 0 in init when selectFirst holds and the list is
     * non-empty.
     */
    private var selectedPosition = -1
    private val listener: ImageSelectionListener


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val bind: IconLabelBinding = DataBindingUtil.inflate(layoutInflater, R.layout.gallery_image_view_item, parent, false)
        return GalleryViewHolder(bind)
    }

    override fun getItemCount(): Int {
        return images.size
    }

    /**
     * Reports the new selection before redrawing. Only the new row and the previous row are
     * notified, so other rows keep their bound state. Positions at or beyond images.size are
     * ignored.
     */
    fun selectImage(position: Int) {
        if (position < images.size) {
            listener.onImageSelected(images[position].media)
            val prevItem: Int = selectedPosition
            selectedPosition = position
            notifyItemChanged(position)
            notifyItemChanged(prevItem)
        }
    }

    private inner class PositionClickListener internal constructor(private val adapter: GalleryAdapter2, private val position: Int) : View.OnClickListener {
        override fun onClick(view: View) {
            // Unlike selectImage, this redraws every row, so all check marks are re-evaluated.
            adapter.selectedPosition = position
            adapter.notifyDataSetChanged()
            adapter.listener.onImageSelected(adapter.images[position].media)
        }

    }

    private inner class ToggleOnClickListener internal constructor(private val adapter: GalleryAdapter2) : View.OnClickListener {
        override fun onClick(view: View) {
            adapter.listener.onSelectionModeChanged(true)
        }

    }

    private inner class ToggleOffClickListener internal constructor(private val adapter: GalleryAdapter2) : View.OnClickListener {
        override fun onClick(view: View) {
            adapter.listener.onSelectionModeChanged(false)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val findHolder: GalleryViewHolder = holder as GalleryViewHolder
        // Reset first because a recycled holder may still show the time from an earlier video
        // item.
        findHolder.videoTimeText.setVisibility(View.GONE)
        // Entries equal to Uri.parse("photo") are drawn as the camera button. Tapping it sends
        // false, meaning photo mode.
        if (images[position].media == Uri.parse("photo")) {

            // Show photo mode button.
            Glide.with(context)
                    .load(R.drawable.open_camera_drawable)
                    .placeholder(R.drawable.image_placeholder)
                    .centerCrop()
                    .into(findHolder.imageView)
            findHolder.imageView.setOnClickListener(ToggleOffClickListener(this))
        } else if (images[position].media == Uri.parse("video")) {

            // Show video mode button.
            Glide.with(context)
                    .load(R.drawable.ic_play_video_image)
                    .placeholder(R.drawable.image_placeholder)
                    .centerCrop()
                    .into(findHolder.imageView)
            // Tapping the video button sends true to onSelectionModeChanged.
            findHolder.imageView.setOnClickListener(ToggleOnClickListener(this))
        } else {
            // Without indicators, the check mark's visibility is never touched here.
            if (showIndicators) {
                if (position == selectedPosition) {
                    findHolder.checkedImage.setVisibility(View.VISIBLE)
                } else {
                    findHolder.checkedImage.setVisibility(View.GONE)
                }
            }

            // Set image.
            Glide.with(context)
                    .load(images[position].media)
                    .placeholder(R.drawable.image_placeholder)
                    .centerCrop()
                    .into(findHolder.imageView)
            // A time that is null, empty or "0" leaves the label hidden. Any other string, such as
            // "0:15", is shown as is.
            if (!images[position].time.isNullOrEmpty() && images[position].time != "0") {
                findHolder.videoTimeText.setVisibility(View.VISIBLE)
                findHolder.videoTimeText.setText(images[position].time)
            }

            // Select image on click.
            findHolder.imageView.setOnClickListener(PositionClickListener(this, position))
        }
    }

    init {
        this.images = images
        this.context = context
        this.showIndicators = showIndicators
        this.listener = listener
        // The first item is reported during construction, before any row is bound. This happens
        // even when index 0 is a mode button.
        if (selectFirst && !images.isEmpty()) {
            selectedPosition = 0
            listener.onImageSelected(images[0].media)
        }
    }
}
