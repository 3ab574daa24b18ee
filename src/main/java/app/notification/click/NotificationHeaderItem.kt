/*
 * A Groupie list row that shows one section title in the notifications header layout, written into
 * its TextView on every bind.
 */
package app.notification.click

import android.widget.TextView
import com.selrevel.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class NotificationHeaderItem(private var title: String) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val v = viewHolder.itemView

        v.findViewById<TextView>(R.id.tv_notif_status_header_text).text = title
    }

    override fun getLayout(): Int {
        return R.layout.notifications_item_header
    }
}
