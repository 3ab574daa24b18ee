/*
 * Shows a profile tab that lists the camps a user belongs to, backed by UserCampsTabViewModel.
 * onViewCreated first sets up the empty-state views, then creates the adapter and RecyclerView and
 * attaches the shimmer. It then observes campsData before deciding whether to fetch. A positive
 * tabsUiModel.quantity loads the first page; otherwise the shimmer is hidden and the empty state
 * is raised without any request. Clicking a camp fires a VIEW intent built from the camp id.
 */
package com.selrevel.ui.usercamps

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selrevel.databinding.FragmentUserCampsBinding
import com.selrevel.refactor.profile.models.TabsUiModel
import com.selrevel.refactor.selrevel.profile.shimmer.ShimmerHandlerImp
import unnamed.CampClickListener
import unnamed.EmptyStateHost
import unnamed.EmptyStatesDelegate
import unnamed.EmptyStatesHandler
import unnamed.FragmentEmptyStateHost
import unnamed.FragmentObserver
import unnamed.FragmentValueSupplier
import unnamed.UserCampsAdapter
import unnamed.UserCampsShimmerCallback

/**
 * Implements EmptyStatesHandler by forwarding to campsDelegate, so callers can treat the fragment
 * itself as the handler.
 */
class UserCampsTabFragment : Hilt_UserCampsTabFragment(), EmptyStatesHandler {
    /**
     * Created in onViewCreated with an empty list, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: UserCampsAdapter

    /**
     * Resolved on first read, which happens in onViewCreated, and the cast throws if the supplied
     * value is not a TabsUiModel (the argument ProfileAdapter sets).
     */
    val tabsUiModel: TabsUiModel by lazy { FragmentValueSupplier(this, EXTRA_TABS_UI_MODEL).invoke() as TabsUiModel }

    private val secondaryValue by lazy { FragmentValueSupplier(this, null).invoke() }

    val viewModel: UserCampsTabViewModel by viewModels()

    /**
     * Assigned in onCreateView and read throughout onViewCreated, so it must not be used before
     * the view is inflated.
     */
    lateinit var binding: FragmentUserCampsBinding

    private val shimmerHelper = ShimmerHandlerImp("TABS_CAMPS")
    private val campsDelegate = EmptyStatesDelegate("camps")

    private val loadingObserver = FragmentObserver(this)

    private val campListener = object : CampClickListener {
        override fun openCamp(campId: Int) {
            // Opens the camp screen through a VIEW intent whose URI carries the camp id as a query
            // parameter, followed by the isFromProfile flag.
            Intent(Intent.ACTION_VIEW).let {
                it.data =
                    Uri.parse("selrevel://camp?campId=${campId}&isFromProfile")
                startActivity(it)
            }
        }

        override fun getString(resId: Int): String {
            return this@UserCampsTabFragment.resources.getString(resId)
        }

        // The resource string is formatted with appendString as its only format argument.
        override fun formatString(resId: Int, appendString: String): String {
            return this@UserCampsTabFragment.resources.getString(
                resId,
                appendString
            )
        }
    }

    override fun setupEmptyState(
        fragment: Fragment?,
        emptyStateHost: EmptyStateHost?,
        featureName: String,
        clEmptyStateContainer1: View,
        tvTitleContainer1: TextView,
        tvDescriptionContainer1: TextView,
        clEmptyStateContainer2: View,
        tvTitleContainer2: TextView,
        tvDescriptionContainer2: TextView,
        tvButtonContainer2: TextView,
        optionalView: View?,
        clEmptyState5: View?,
        optionalContainer: View?,
        rvFeed: RecyclerView?,
        userName: String
    ) {
        // Every argument passes through unchanged, so all empty-state behaviour lives in
        // campsDelegate.
        campsDelegate.setupEmptyState(
            fragment,
            emptyStateHost,
            featureName,
            clEmptyStateContainer1,
            tvTitleContainer1,
            tvDescriptionContainer1,
            clEmptyStateContainer2,
            tvTitleContainer2,
            tvDescriptionContainer2,
            tvButtonContainer2,
            optionalView,
            clEmptyState5,
            optionalContainer,
            rvFeed,
            userName
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserCampsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val featureName = "Camps"
        val userName = ""
        // The two optional views left out here keep the defaults declared on EmptyStatesHandler,
        // which is why clEmptyState5 and rvFeed are passed by name.
        setupEmptyState(
            this,
            FragmentEmptyStateHost(this),
            featureName,
            binding.clEmptiesStates.clEmptyState1,
            binding.clEmptiesStates.tvTitleEmptyState1,
            binding.clEmptiesStates.tvDescriptionEmptyState1,
            binding.clEmptiesStates.clEmptyState2,
            binding.clEmptiesStates.tvTitleEmptyState2,
            binding.clEmptiesStates.tvDescriptionEmptyState2,
            binding.clEmptiesStates.tvButtonEmptyState2,
            clEmptyState5 = binding.clEmptiesStates.clEmptyState5,
            rvFeed = binding.rvCamps,
            userName = userName
        )
        adapter = UserCampsAdapter(
            list = mutableListOf(),
            glide = Glide.with(this),
            campListener = campListener
        )
        with(binding) {
            rvCamps.adapter = adapter
            rvCamps.layoutManager = LinearLayoutManager(context)
            rvCamps.setHasFixedSize(true)
            rvCamps.addOnScrollListener(UserCampsScrollListener(this@UserCampsTabFragment))
            shimmerHelper.attach(
                owner = this@UserCampsTabFragment,
                clContainer = clShimmerContainer,
                callbacks = UserCampsShimmerCallback(this@UserCampsTabFragment)
            )
        }

        // The shimmer is shown before observation starts, so the placeholder is visible while the
        // first request runs.
        viewModel.setShimmerVisibility(true)
        viewModel.campsData.observe(viewLifecycleOwner, loadingObserver)
        // A zero or negative count means there is nothing to load, so no request is made and the
        // empty state is raised directly. For example, quantity 3 sizes the shimmer for 3 rows and
        // loads page 1.
        if (tabsUiModel.quantity > 0) {
            shimmerHelper.showShimmer(tabsUiModel.quantity)
            // firstTime is false, yet page 1 still loads because a fresh view model starts at
            // currentPage 1 with lastPage null.
            viewModel.getCamps(false, tabsUiModel.userId)
        } else {
            viewModel.setShimmerVisibility(false)
            viewModel.setEmptyStateOrList()
        }
    }

    companion object {
        /** The argument ProfileAdapter hands the tab's TabsUiModel in. */
        const val EXTRA_TABS_UI_MODEL = "EXTRA_TABS_UI_MODEL"
    }
}
