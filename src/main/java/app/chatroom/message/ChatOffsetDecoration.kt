/*
 * Item decoration that gives every item a top offset from the chat_offset_top dimension.
 */
package app.chatroom.message

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selrevel.R

class ChatOffsetDecoration : RecyclerView.ItemDecoration() {

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
      state: RecyclerView.State) {
    // The dimension is converted to whole pixels, truncated.
    outRect.top = parent.context.resources.getDimensionPixelOffset(R.dimen.chat_offset_top)
  }
}
