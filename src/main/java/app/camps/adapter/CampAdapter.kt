/*
 * Binds a list of camps to image-and-title rows inflated from item_camp_from_create_room through
 * data binding. Each bind reads the camp's data. When data is present, it loads the media into the
 * image with Glide, center-cropped with corners rounded by the default_margin dimension, sets the
 * name as the title, and attaches a CampItemClickListener built from this adapter and the camp.
 * When data is null, the row is wiped instead, so a recycled holder shows nothing from its last
 * camp.
 */
package app.camps.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTitleBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.Camp

class CampAdapter (
    var camps: List<Camp>,
    val listener: OnCampClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnCampClickListener {
        fun onCampSelected(camp: Camp)
    }

    inner class CampViewHolder(val binding: ImageTitleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ImageTitleBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_camp_from_create_room, parent, false)
        return CampViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates CampViewHolder.
        val holder = holder as CampViewHolder
        val camp = camps[position]
        camp.data?.let {
            holder.binding.apply {
                root.setOnClickListener (CampItemClickListener(this@CampAdapter,camp))
                val context = image.context
                Glide.with(context)
                    .load(it.media ?: "")
                    .placeholder(R.drawable.ic_placeholder_with_corner_radius)
                    .apply(
                        RequestOptions().transform(
                            CenterCrop(),
                            RoundedCorners(context.resources.getDimensionPixelOffset(R.dimen.default_margin))
                        )
                    )
                    .into(image)

                title.text = it.name
            }
        } ?: holder.binding.apply {
            root.setOnClickListener(null)
            Glide.with(image.context).clear(image)
            title.text = null
        }

    }

    override fun getItemCount(): Int {
        return camps.size
    }
}
