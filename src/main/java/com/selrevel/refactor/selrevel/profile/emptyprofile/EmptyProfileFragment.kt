/*
 * Shows a profile empty state by inflating the layout, collecting its empty-state views and
 * handing them, with a ProfileActions callback object, to an EmptiesStatesHandlerImp that follows
 * the fragment's lifecycle. The callbacks link the handler back to this fragment: the title
 * LiveData comes from the view model, strings come from resources, and hideLoading copies the
 * argument code into that LiveData. The handler calls hideLoading on every resume, so the observed
 * title holds the argument code once the fragment resumes.
 */
package com.selrevel.refactor.selrevel.profile.emptyprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.profile.tabs.ProfileTabsCallback
import app.databinding.DividerBinding
import app.misabex.callback.ProfileActions
import app.misabex.callback.ProfileBinder
import app.chat.listeners.JsonParser
import com.selrevel.R
import com.selrevel.refactor.selrevel.profile.handler.EmptiesStatesHandlerImp

class EmptyProfileFragment : Fragment(), ProfileBinder {
    private lateinit var binding: DividerBinding
    private val viewModelLazy: EmptyProfileViewModel by viewModels()
    /**
     * Created once per fragment, so each onCreateView rebinds the same handler to the newly
     * inflated views.
     */
    private val statesHandler = EmptiesStatesHandlerImp(true)
    /**
     * Read from the arguments only on first access. It falls back to "99" when there are no
     * arguments or no such key.
     */
    private val binaryCodeLazy = lazy {
        arguments?.getString("EmptyStateBinaryCode") ?: "99"
    }

    /**
     * Set from outside. While it is null, getSpanCount always falls back to 59 and never calls
     * clearPosts.
     */
    var emptyStateHelper: ProfileTabsCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_empty_profile, container, false)
        val callbacks = object : ProfileActions {
            override fun getTitleData(): MutableLiveData<String> {
                return viewModelLazy.binaryCodeData
            }

            override fun formatString(stringResId: Int, extraString: String): String {
                return resources.getString(stringResId, extraString)
            }

            override fun getSpanCount(): Int {
                // Computes (selected tab - 190) / 2 with integer division. For example, 230 gives
                // 20, which is kept because it exceeds 10. A result of 200 gives 5, so clearPosts
                // is called and 59 is used instead. A null helper also leads to 59.
                val spanCount = emptyStateHelper?.getSelectedTab()
                    ?.minus(190)?.div(2)
                return JsonParser.dpToPx(this@EmptyProfileFragment,
                    if (spanCount != null && spanCount > 10) spanCount else {
                        emptyStateHelper?.clearPosts()
                        59
                    }
                )
            }

            override fun refresh() {

            }

            override fun showLoading() {
            }

            // Sets the title LiveData to the argument code, so observers of getTitleData receive
            // it.
            override fun hideLoading() {
                viewModelLazy.binaryCodeData.value = binaryCodeLazy.value
            }

            override fun getString(stringResId: Int): String {
                return resources.getString(stringResId)
            }
        }
        // The views are looked up inside the empty-states container (the binding's rootView);
        // findViewById gives null for an id not found there.
        bindHeader(
            this, callbacks, "EmptyStateFragment",
            binding.rootView.findViewById<ConstraintLayout>(R.id.cl_empty_state_1),
            binding.rootView.findViewById<TextView>(R.id.tv_title_empty_state_1),
            binding.rootView.findViewById<TextView>(R.id.tv_description_empty_state_1),
            binding.rootView.findViewById<ConstraintLayout>(R.id.cl_empty_state_2),
            binding.rootView.findViewById<TextView>(R.id.tv_title_empty_state_2),
            binding.rootView.findViewById<TextView>(R.id.tv_description_empty_state_2),
            binding.rootView.findViewById<TextView>(R.id.tv_button_empty_state_2),
            binding.rootView.findViewById<ConstraintLayout>(R.id.cl_empty_state_3),
            null, ""
        )
        return binding.root
    }

    /**
     * Delegates unchanged to the handler, which keeps the views and callbacks.
     */
    override fun bindHeader(
        owner: LifecycleOwner,
        callbacks: ProfileActions,
        featureName: String,
        clEmptyStateContainer1: View,
        tvTitleContainer1: TextView,
        tvDescriptionContainer1: TextView,
        clEmptyStateContainer2: View,
        tvTitleContainer2: TextView,
        tvDescriptionContainer2: TextView,
        tvButtonContainer2: TextView,
        extraView: View?,
        recyclerView: RecyclerView?,
        userName: String
    ) {
        statesHandler.bindHeader(
            owner,
            callbacks,
            featureName,
            clEmptyStateContainer1,
            tvTitleContainer1,
            tvDescriptionContainer1,
            clEmptyStateContainer2,
            tvTitleContainer2,
            tvDescriptionContainer2,
            tvButtonContainer2,
            extraView,
            recyclerView,
            userName
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
