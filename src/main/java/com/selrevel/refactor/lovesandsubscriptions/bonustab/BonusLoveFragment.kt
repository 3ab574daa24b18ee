/*
 * Builds the bonus-loves tab: terms text with tappable links, a rewards summary bound into the
 * layout and a list of campaign summaries. Both LiveData streams are observed with
 * viewLifecycleOwner, so delivery stops when the view is destroyed and restarts for a new view.
 */
package com.selrevel.refactor.lovesandsubscriptions.bonustab

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrevel.R
import com.selrevel.databinding.FragmentBonusLoveBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BonusLoveFragment : Hilt_BonusLoveFragment() {
    lateinit var binding: FragmentBonusLoveBinding

    private var isTermsExpanded = false
    private val viewModel: BonusLoveViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBonusLoveBinding.inflate(inflater).also {
            // Lets LiveData used in the layout's binding expressions update the views.
            it.lifecycleOwner = viewLifecycleOwner
        }
        binding.bonusTerms.run {
            text = Html.fromHtml(getString(R.string.bonus_loves_terms))
            isLinksClickable = true
            // Html.fromHtml turns the markup into link spans; this movement method makes those
            // spans respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
            ViewClickHelper.setOnClick(this) {
                isTermsExpanded = !isTermsExpanded
            }
        }
        // The fragment can outlive its view, so the flag is reset each time the view is built.
        isTermsExpanded = false
        // The adapter is assigned below; callbacks reach it only once the view lifecycle has
        // started, after onCreateView returns.
        viewModel.campaignSummary
            .observe(viewLifecycleOwner) { campaigns ->
                adapter.submitList(campaigns)
            }
        viewModel.rewardsSummary
            .observe(viewLifecycleOwner) { rewards ->
                binding.rewards = rewards
            }
        adapter = BonusLoveAdapter(this)
        binding.recycler.also {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(requireContext())
            it.setHasFixedSize(true)
            it.setItemViewCacheSize(150)
        }
        return binding.root
    }

    lateinit var adapter: BonusLoveAdapter
}
