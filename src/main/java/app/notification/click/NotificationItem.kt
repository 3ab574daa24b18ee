/*
 * A Groupie row that renders one notification. bind first builds the message text, inlining a star
 * icon after the sender's name when the listener reports the sender as exclusive. It then shows
 * the notification's age in its largest whole unit and loads the post thumbnail and a round avatar
 * with Glide. Last, it picks the container's click handler by notification type. Every handler is
 * constructed with this item, whose notification and listener are public properties.
 */
package app.notification.click

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.selrevel.R
import com.selrevel.datasource.api.data.notifications.NotificationsData
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import java.text.SimpleDateFormat

class NotificationItem(val notification: NotificationsData, val listener: NotificationListener) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val v = viewHolder.itemView
        // The "noneUser" fallback is only used as search text in the title, and a missing user id
        // is checked as 0.
        val name = notification.attributes.data.user?.name ?: "noneUser"
        val txt = notification.attributes.title

        if (listener.isExclusiveUser(notification.attributes.data.user?.id ?: 0)) {
            // The search is case-sensitive and finds the first occurrence; -1 falls back to the
            // plain title.
            val start = txt.indexOf(name, ignoreCase = false)
            if (start != -1) {
                val textView = v.findViewById<TextView>(R.id.tv_notif_text)

                // With fewer than two characters after the name, the text after it is left empty.
                val startTxt = txt.substring(start, start + name.length)
                // Example: title "Ann liked your post." with name "Ann" gives startTxt "Ann" and
                // endTxt "liked your post", skipping the character after the name and the title's
                // last character. Text before the name is not kept.
                val endTxt = if (start + name.length + 1 < txt.length) txt.substring(start + name.length + 1, txt.length - 1) else ""
                textView.text = "$startTxt [EXCLUSIVE_MARK] $endTxt  "

                // Both sides come from the same dimension, so the icon is square.
                val imgW = v.resources.getDimensionPixelOffset(R.dimen.iv_subscribed_icon)
                val imgH = v.resources.getDimensionPixelOffset(R.dimen.iv_subscribed_icon)

                // Replace the placeholder mark with the exclusive star icon
                val spanText = SpannableStringBuilder(textView.text)
                ContextCompat.getDrawable(textView.context, R.drawable.ic_star_ball_exclusive)?.apply {
                    // mutate() gives this drawable its own state instead of sharing it with other
                    // drawables loaded from the same resource.
                    this.mutate()
                    this.setBounds(0, 0, imgW, imgH)
                    val mark = "[EXCLUSIVE_MARK]"
                    // The mark is looked up in the rebuilt text, so the span covers exactly the
                    // placeholder's characters, which draw as one icon.
                    val start = textView.text.indexOf(mark)
                    spanText.setSpan(CenteredImageSpan(this), start, start + mark.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    textView.setText(spanText, TextView.BufferType.SPANNABLE)
                }

            } else {
                v.findViewById<TextView>(R.id.tv_notif_text).text = notification.attributes.title
            }
        } else {
            v.findViewById<TextView>(R.id.tv_notif_text).text = notification.attributes.title
        }

        // Age of the notification in the largest whole unit
        val dateView = v.findViewById<TextView>(R.id.date)
        // The pattern has no zone, so the timestamp is read in the device's default time zone.
        // Text that does not match throws ParseException.
        val createdMillis = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(notification.attributes.createdAt).time
        val elapsed = System.currentTimeMillis() - createdMillis
        dateView.text = when {
            // Example: an elapsed time of 90,000,000 ms gives 0 weeks, so the day branch shows "1
            // d". A future timestamp makes elapsed negative, which falls through to "Now".
            elapsed / 604800000 > 0L -> "${elapsed / 604800000} w"
            elapsed / 86400000 > 0L -> "${elapsed / 86400000} d"
            elapsed / 3600000 > 0L -> "${elapsed / 3600000} h"
            elapsed / 60000 > 0L -> "${elapsed / 60000} m"
            elapsed / 1000 > 0L -> "${elapsed / 1000} s"
            else -> "Now"
        }
        // This view is hidden on every bind so that a recycled row does not keep it; only type 5
        // shows it again.
        v.findViewById<View>(R.id.image_message).visibility = View.GONE

        val photo = v.findViewById<ImageView>(R.id.img_post_notif)
        val userPhoto = v.findViewById<ImageView>(R.id.img_profile_notif)
        val messageIv = v.findViewById<ImageView>(R.id.image_message)
        val container = v.findViewById<ConstraintLayout>(R.id.container)

        val photoUrl = notification.attributes.data.post?.thumbnail

        // A null or empty thumbnail hides the post image.
        if (photoUrl.isNullOrEmpty()) {
            photo.visibility = View.GONE
        } else {
            photo.visibility = View.VISIBLE
            Glide.with(photo.context).load(notification.attributes.data.post?.thumbnail)
                .placeholder(R.drawable.image_placeholder)
                .into(photo)
        }

        userPhoto.setOnClickListener(UserAvatarClickListener(this))

        // A Glide failure is printed and binding continues, so the click handler below is still
        // set.
        try {
            Glide.with(userPhoto.context).load(notification.attributes.data.user?.avatar)
                .placeholder(R.drawable.image_placeholder).circleCrop().into(userPhoto)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Every branch sets or clears the container listener, otherwise a recycled view keeps the
        // previous row's handler. The type is passed as the first callback argument.
        // Every branch sets or clears the container listener, otherwise a recycled view keeps the
        // previous row's handler. Each listener class passes the ids its screen needs.
        when (notification.attributes.type) {
            0, 1, 9 -> container.setOnClickListener(UserClickListener(this))

            2, 7 -> container.setOnClickListener(ContentShortcutClickListener(this))

            3, 8 -> container.setOnClickListener(CommentedContentClickListener(this))

            4 -> container.setOnClickListener(PostReplyClickListener(this))

            5 -> {
                // Type 5 swaps the post thumbnail for the message icon.
                photo.visibility = View.GONE
                messageIv.visibility = View.VISIBLE
                container.setOnClickListener(UserInfoClickListener(this))
            }

            6 -> {
                container.setOnClickListener(null)
            }

            10 -> container.setOnClickListener(ContentActionsClickListener(this))

            16, 19 -> container.setOnClickListener(MisabexClickListener(this))

            17, 18 -> container.setOnClickListener(MisabexReplyClickListener(this))

            in 50..56 -> container.setOnClickListener(CampClickListener(this))

            // The when branches are tested in order and their values do not overlap, so each type
            // reaches exactly one handler.
            20, in 60..64 -> container.setOnClickListener(VoiceInviteClickListener(this))

            else -> {
                // Unknown types get no tap action.
                container.setOnClickListener(null)
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.notifications_item
    }
}
