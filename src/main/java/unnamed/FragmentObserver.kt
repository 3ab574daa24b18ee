package unnamed

import androidx.lifecycle.Observer
import com.selrevel.ui.usercamps.UserCampsTabFragment

/** Each page of camps the view model publishes is appended to the camps tab's list. */
class FragmentObserver(private val fragment: UserCampsTabFragment) : Observer<List<UserCampUiModel>> {
    override fun onChanged(value: List<UserCampUiModel>) {
        fragment.adapter.addItems(value)
    }
}
