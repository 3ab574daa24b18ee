/*
 * Binds a list of story interactions to rows that show each viewer's name, username, round avatar
 * and like and love markers, and asks a listener for more data as scrolling nears the end.
 * onCreateViewHolder inflates a row and ViewerHolder finds its views once. onBindViewHolder then
 * fills those views by position from the public dataSet, which getItemCount also reads.
 */
package app.stories.display

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager

import com.selrevel.R
import com.selrevel.datasource.api.data.story.interactions.StoriesInteraction
import com.selrevel.ui.utils.NumericConversionUtils

import java.util.ArrayList

class StoryViewersAdapter(
    val dataSet: ArrayList<StoriesInteraction>,
    private val requestManager: RequestManager,
    private val listener: StoryViewersAdapter.LoadMoreListener
) :
    RecyclerView.Adapter<StoryViewersAdapter.ViewerHolder>() {


    override fun onBindViewHolder(holder: ViewerHolder, position: Int) {

        // With no first name the username becomes the title; otherwise the first name is the title
        // and the username moves to the subtitle.
        if (dataSet[position].user.attributes.firstName.isNullOrEmpty()) {
            holder.nameView.text = dataSet[position].user.attributes.userName
            // Cleared explicitly because a recycled holder may still show an earlier row's
            // subtitle.
            holder.subtitleView.text = ""
        } else {
            holder.nameView.text = dataSet[position].user.attributes.firstName
            holder.subtitleView.text = dataSet[position].user.attributes.userName
        }


        // Glide loads the avatar cropped to a circle into the row's image view.
        requestManager.load(dataSet[position].user.attributes.avatar).circleCrop().into(holder.profileImage)

        if (dataSet[position].attributes.liked) {
            holder.likeCounter.visibility = View.VISIBLE
            holder.likeIcon.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the views' space in the row whether or not the
            // viewer liked.
            holder.likeCounter.visibility = View.INVISIBLE
            holder.likeIcon.visibility = View.INVISIBLE
        }

        // Only a positive love count is shown, as a formatted count string; zero or less hides
        // both the counter and the icon.
        if (dataSet[position].attributes.givedLoves > 0) {
            holder.loveCounter.visibility = View.VISIBLE
            holder.loveIcon.visibility = View.VISIBLE
            holder.loveCounter.text = NumericConversionUtils.formatCount(
                dataSet[position].attributes.givedLoves.toLong(),
                NumericConversionUtils.FormatTypes.POST_VIDEOS_LIKES_LOVES
            )

        } else {
            holder.loveCounter.visibility = View.INVISIBLE
            holder.loveIcon.visibility = View.INVISIBLE
        }


        // Ask for the next page when the list gets close to its end
        if (position == dataSet.size - 10) {
            // Equality fires only when that exact position binds. With 30 items that is position
            // 20, and rebinding it calls again. A list of fewer than 10 items never triggers it.
            listener.onLoadMoreRequested()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewerHolder {

        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.viewer_item, parent, false)

        return ViewerHolder(itemView)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    class ViewerHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.follower_name)
        val subtitleView: TextView = view.findViewById(R.id.follower_subtitle)
        val profileImage: ImageView = view.findViewById(R.id.follower_profile)
        val loveIcon: ImageView = view.findViewById(R.id.loveIcon)
        val likeIcon: ImageView = view.findViewById(R.id.likeIcon)
        val likeCounter: TextView = view.findViewById(R.id.likeCounter)
        val loveCounter: TextView = view.findViewById(R.id.loveCounter)
    }

    interface LoadMoreListener {
        fun onLoadMoreRequested()
    }
}
