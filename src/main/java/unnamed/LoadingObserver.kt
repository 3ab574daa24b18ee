package unnamed

import androidx.lifecycle.Observer
import com.selrevel.ui.allcontent.AllContentTabFragment

/** Each page the all-content view model publishes is appended to the tab's grid. */
class LoadingObserver(private val fragment: AllContentTabFragment) : Observer<List<ContentItem>> {
    override fun onChanged(value: List<ContentItem>) {
        fragment.adapter.addItems(value)
    }
}
