/*
 * Shows a user's posts in DiscoverPostViewHolder rows. Each bind loads the thumbnail through the
 * supplied RequestManager and sets the video indicator, logo overlay and userImage from whether
 * the post is exclusive, unlocked and a video. posts is a public list that callers fill, and
 * ItemChangeTask can redraw a single position from the main thread. A tap on a thumbnail passes
 * the whole list and the tapped index to the listener.
 */
package app.post.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.profile.posts.UserPostsCallback
import app.discover.click.DiscoverPostViewHolder
import com.bumptech.glide.RequestManager
import com.selrevel.R
import com.selrevel.datasource.api.data.profile.UserPostData
import com.selrevel.ui.base.ApplicationState

class UserPostAdapter(
        private val listener: UserPostsCallback,
        private val context: Context,
        private val requestManager: RequestManager,
        private val lockedVideoUrl: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Read on every bind and for the count; the adapter never edits it or signals changes itself,
     * so callers must notify after editing it.
     */
    var posts = ArrayList<UserPostData>()
    private val appState: ApplicationState = ApplicationState.instance

    init {
        // Both services have to be available when the adapter is created
        appState.apiService!!
        // Each !! throws NullPointerException during construction if that service is null.
        appState.preferences!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {

        val item = posts[i]
        holder as DiscoverPostViewHolder
        // Loading into holder.image again replaces the request that a recycled holder made for its
        // earlier post.
        requestManager
                .load(item.attributes.media.thumbnail.url)
                .placeholder(R.drawable.image_placeholder)
                .into(holder.image)
        holder.userImage.visibility = View.GONE
        // For exclusive posts, whether unlocked or locked, a video shows the indicator and hides
        // the logo, and an image hides the indicator and shows the logo. Only a locked video also
        // loads lockedVideoUrl into userImage, and only when that URL is non-null.
        if(item.attributes.isExclusive){

            val isUnlocked = item.attributes.isUnlocked
            // Only the exact string "video" counts as video; any other type, including a
            // differently cased one, is treated as an image.
            val isVideo = item.attributes.media.original.type == "video"

            if(isUnlocked){
                // Hide lock image
                // Hide lock overlay and/or video icon based on media type (image or video)
                if(isVideo){
                    holder.videoIndicator.visibility = View.VISIBLE
                    holder.selrevelLogo.visibility = View.GONE
                }else{
                    holder.videoIndicator.visibility = View.GONE
                    holder.selrevelLogo.visibility = View.VISIBLE
                }
                holder.userImage.visibility = View.GONE
            }else{
                // If video
                //      Show video icon
                //      Hide lockImage
                //      Hide lock overlay
                //      Show lockedVideoUrl bg if exists
                // Else
                //      Hide video icon
                //      Hide lockImage
                //      Show lock overlay

                if(isVideo){
                    // Show video icon
                    // Hide lockImage
                    // Hide lock overlay
                    holder.videoIndicator.visibility = View.VISIBLE
                    holder.selrevelLogo.visibility = View.GONE
                    holder.userImage.visibility = View.GONE

                    // Show lockedVideoUrl bg if exists
                    lockedVideoUrl?.let { lockedImageUrl ->
                        requestManager
                                .asBitmap()
                                .load(lockedImageUrl)
                                .centerCrop()
                                .placeholder(R.drawable.image_placeholder)
                                .into(holder.userImage)
                    }
                }else{
                    // Hide video icon
                    // Hide lockImage
                    // Show lock overlay
                    holder.videoIndicator.visibility = View.GONE
                    holder.selrevelLogo.visibility = View.VISIBLE
                    holder.userImage.visibility = View.GONE
                }
            }
        }else {
            // Non-exclusive posts never show the logo or userImage; only the indicator depends on
            // media type.
            if(item.attributes.media.original.type != "video"){
                // Image
                holder.videoIndicator.visibility = View.GONE
            }else{
                holder.videoIndicator.visibility = View.VISIBLE
            }
            holder.selrevelLogo.visibility = View.GONE
            holder.userImage.visibility = View.GONE
        }

        // The index is i from this bind, passed with the full posts list rather than the single
        // item.
        holder.image.setOnClickListener { listener.onPostsLoaded(posts, i) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every viewType yields the same DiscoverPostViewHolder built by create(parent).
        when(viewType){
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.user_post_item,
                        parent, false)
                return DiscoverPostViewHolder.create(parent)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.user_post_item,
                        parent, false)
                return DiscoverPostViewHolder.create(parent)
            }
        }
    }

    override fun getItemCount(): Int {
        return posts.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = posts[position]
        // Always 0, so all rows share one view type.
        return 0
    }

}
