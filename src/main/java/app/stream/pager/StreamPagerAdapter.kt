/*
 * Supplies ViewPager2 with one fragment per stream, passing the id, the position and the whole
 * item as JSON in its arguments. The page count follows the current size of the mutable items
 * list.
 */
package app.stream.pager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.stream.ui.StreamUiModel
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment
import com.google.gson.Gson

class StreamPagerAdapter(val items: MutableList<StreamUiModel>, fragment: Fragment) :
    FragmentStateAdapter(fragment) {

    /**
     * position must lie in 0 until items.size; FragmentStateAdapter only asks for indexes below
     * getItemCount().
     */
    override fun createFragment(position: Int): Fragment {
        val item = items[position]
        val id = item.streamId
        // The whole StreamUiModel is serialized with Gson and stored under "stream", so the
        // fragment can rebuild it from JSON.
        val json = Gson().toJson(item)
        val fragment = ViewPagerStreamViewItemFragment()
        val bundle = Bundle()
        // The stream id is also stored on its own under "id", next to "position" and the JSON.
        bundle.putInt("id", id)
        bundle.putInt("position", position)
        bundle.putString("stream", json)
        fragment.arguments = bundle

        return fragment
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
