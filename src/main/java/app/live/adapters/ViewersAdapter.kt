/*
 * Lists live-stream viewers, each row showing the viewer's username, avatar and like and love
 * counts. Tapping an avatar goes to a ViewerClickListener built with this adapter and the viewer;
 * the ViewerCallbacks passed in are stored as callbacks.
 */
package app.live.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.live.ViewersWithIncluded

class ViewersAdapter(
    val data: ArrayList<ViewersWithIncluded>,
    val callbacks: ViewerCallbacks
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.live_viewer_item, parent, false)
        return ViewerViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewerViewHolder
        val viewer = data[position]

        holder.name.text = viewer.username

        Glide.with(holder.itemView.context)
            .load(viewer.avatar)
            .centerCrop()
            .into(holder.avatar)

        // A new listener is attached on every bind, so a recycled row always reports the viewer it
        // currently shows.
        holder.avatar.setOnClickListener(ViewerClickListener(this, viewer))

        // Any love count above zero switches to ic_love, otherwise ic_post_heart; the icon is set
        // as the view's background, not its image.
        if (viewer.loves > 0) {
            holder.loveIcon.setBackgroundResource(R.drawable.ic_love)
        } else {
            holder.loveIcon.setBackgroundResource(R.drawable.ic_post_heart)
        }

        // Same rule for likes: above zero shows ic_liked.
        if (viewer.likes > 0) {
            holder.likeIcon.setBackgroundResource(R.drawable.ic_liked)
        } else {
            holder.likeIcon.setBackgroundResource(R.drawable.ic_post_like)
        }

        // Counts are shown as plain integers via toString, with no formatting.
        holder.likes.text = viewer.likes.toString()
        holder.loves.text = viewer.loves.toString()

    }


    /**
     * Finds each row child view once when the row is inflated.
     */
    class ViewerViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        val name: TextView = itemView.findViewById(R.id.live_viewers_name)
        val realName: TextView = itemView.findViewById(R.id.live_viewers_realname)
        val avatar: ImageView = itemView.findViewById(R.id.live_viewers_avatar)
        val loves: TextView = itemView.findViewById(R.id.live_viewers_loves)
        val likes: TextView = itemView.findViewById(R.id.live_viewers_likes)
        val loveIcon: ImageView = itemView.findViewById(R.id.live_viewers_loves_icon)
        val likeIcon: ImageView = itemView.findViewById(R.id.live_viewers_likes_icon)
    }

}
