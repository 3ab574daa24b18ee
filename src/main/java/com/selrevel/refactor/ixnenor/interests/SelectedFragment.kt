/*
 * A fragment that serves as the InterestCallback, keeping the selected interests in the
 * activity-scoped InterestsViewModel as a map keyed by idItem. Adding or removing an interest
 * edits that map in place and then posts it again, so observers see the change. When the view is
 * created, the current selections are copied into a holder, and that holder is passed with this
 * fragment to an InterestsObserver on detailsByCategory.
 */
package com.selrevel.refactor.ixnenor.interests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.InterestsBinding
import com.selrevel.R
import app.core.feature.common.data.remote.model.RoomUserItem
import app.ixnenor.interests.InterestCallback
import app.ixnenor.interests.InterestsObserver
import kotlin.jvm.internal.Ref

class SelectedFragment : Fragment(), InterestCallback {

    val viewModel: InterestsViewModel by activityViewModels()

    lateinit var binding: InterestsBinding

    override fun onInterestAdded(interests: RoomUserItem) {
        // If selectedOptions holds no map, the put is skipped but the post still runs; a repeated
        // idItem replaces the earlier entry.
        viewModel.selectedOptions.value?.put(interests.idItem, interests)
        viewModel.postSelectedOptions(viewModel.selectedOptions)
    }

    override fun onInterestRemoved(interests: RoomUserItem) {
        viewModel.selectedOptions.value?.remove(interests.idItem)
        viewModel.postSelectedOptions(viewModel.selectedOptions)
    }

    override fun isInterestSelected(interests: RoomUserItem): Boolean {
        return viewModel.selectedOptions.value?.containsKey(interests.idItem) == true
    }

    /**
     * A null selectedCategoryId means there is no limit. Otherwise its number caps selections:
     * with a cap of 5, four selected returns true and five returns false. The !! requires a map to
     * be present whenever a cap exists.
     */
    override val isShowAllEnabled: Boolean get() {
        val maxSize = viewModel.selectedCategoryId?.toInt()

        if(maxSize == null){
            return true
        }

        val selectedSize = viewModel.selectedOptions.value!!.size
        if(selectedSize < maxSize) {
            return true
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_interests, container, false)

        // This lets LiveData expressions in the layout update with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Holder for the currently selected interests, shared with the observer
        val items = Ref.ObjectRef<ArrayList<RoomUserItem>>()
        items.element = ArrayList()

        // The copy is taken once, here; later changes to selectedOptions do not reach items
        // through this loop.
        val values = viewModel.selectedOptions.value?.values

        if (values != null && values.size > DEFAULT_FLAG ) {
            for (value in values) {
                items.element.add(value)
            }
        }

        viewModel.detailsByCategory.observe(viewLifecycleOwner, InterestsObserver(this, items))

    }

    companion object{
        private const val DEFAULT_FLAG = 0
    }


}
