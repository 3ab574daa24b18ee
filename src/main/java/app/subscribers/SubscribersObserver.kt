/*
 * Renders each loaded page of subscribers into the fragment's list. On page 1 it builds a new
 * adapter and layout manager. On later pages it appends to the existing adapter's users and
 * redraws every row. In both cases autoLoad is set from whether the view model has a next page
 * URL.
 */
package app.subscribers

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.post.adapter.SubscribersAdapter
import com.selrevel.core.models.User
import com.selrevel.refactor.subscribers.SubscribersFragment
import java.util.ArrayList

class SubscribersObserver(private val fragment: SubscribersFragment): Observer<ArrayList<User>> {
    override fun onChanged(t: ArrayList<User>) {
        val list = t
        val offset = fragment.pageCounter
        if (offset == 1) {
            val adapter = SubscribersAdapter(list, fragment.userClickListener)
            fragment.binding.subscribersList.layoutManager = LinearLayoutManager(fragment.activity)
            fragment.binding.subscribersList.setHasFixedSize(true)
            fragment.binding.subscribersList.adapter = adapter
        } else {
            val adapter = fragment.binding.subscribersList.adapter as SubscribersAdapter
            adapter.users.addAll(list)
            adapter.notifyDataSetChanged()
        }
        fragment.autoLoad = !(fragment.viewModel.pageLinks?.nextPageUrl == null)
    }
}
