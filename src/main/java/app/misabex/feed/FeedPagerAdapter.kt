package app.misabex.feed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selrevel.refactor.misabex.item.MisabexItemFragment
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexItemModel

class FeedPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    var items = mutableListOf<MisabexItemModel>()

    /**
     * Computed once from the list at construction and never follows items; whoever changes items
     * keeps this list in step by index.
     */
    var itemIds = items.map { it.hashCode() }

    /**
     * Counts the number of items to return a fragment count for.
     */
    override fun getItemCount(): Int = items.size

    /**
     * The item's hashCode serves as the stable id; containsItem matches it as an Int.
     */
    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()

    override fun containsItem(itemId: Long) = itemIds.contains(itemId.toInt())

    /**
     * Creates and returns a feed item fragment at the provided [position].
     */
    override fun createFragment(position: Int) = MisabexItemFragment().apply {
        // Passes the page index and the item's id as fragment arguments.
        arguments = Bundle().apply {
            putInt("position", position)
            putInt("id", items[position].id)
        }
    }

    /**
     * Clears both lists together so containsItem agrees with items.
     */
    fun clearItems() {
        items.clear()
        (itemIds as ArrayList<Int>).clear()
        notifyDataSetChanged()
    }

}
