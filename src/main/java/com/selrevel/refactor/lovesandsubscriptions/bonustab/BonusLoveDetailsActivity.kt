/*
 * Shows one campaign's actions: the campaign id comes from the launching intent's extras, the view
 * model loads every page, and observers pass the finished list to the adapter and the campaign to
 * the layout binding.
 */
package com.selrevel.refactor.lovesandsubscriptions.bonustab

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrevel.databinding.ActivityBonusLoveDetailsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BonusLoveDetailsActivity : Hilt_BonusLoveDetailsActivity() {
    lateinit var binding: ActivityBonusLoveDetailsBinding
    private val viewModel: BonusLoveDetailsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBonusLoveDetailsBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Without extras no load starts and the list stays empty; a missing campaignId key reads
        // as 0.
        intent.extras?.also { bundle ->
            val campaignId = bundle.getInt("campaignId")
            val nextPageId = ""
            viewModel.getCampaignActions(campaignId, nextPageId)
        }
        adapter = CampaignActionsAdapter(CampaignActionsDefaults)
        binding.recycler.also {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(this)
            it.setHasFixedSize(true)
            // Keeps up to 150 off-screen item views before recycling, trading memory for fewer
            // rebinds.
            it.setItemViewCacheSize(150)
        }
        viewModel.campaignActions.observe(this) { actions ->
            adapter.submitList(actions)
        }
        viewModel.campaign.observe(this) { campaign ->
            binding.campaign = campaign
        }
    }

    lateinit var adapter: CampaignActionsAdapter
}
