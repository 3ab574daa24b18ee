/*
 * Hosts a tabbed pager of loves and subscription pages that share one LovesAndSubsViewModel
 * obtained through viewModels(). createIntent writes two boolean extras, and onCreate reads them
 * back under the same keys. onCreate copies the close flag into the view model, binds the view
 * model to the layout, attaches the pager adapter, optionally jumps to the second page, then links
 * the tabs to the pager.
 */
package com.selrevel.refactor.lovesandsubscriptions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.databinding.LovesAndSubsBinding
import app.loves.LovesPagerAdapter
import app.loves.TabConfigurator
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LovesAndSubscriptionsActivity : Hilt_LovesAndSubscriptionsActivity() {
    private lateinit var binding: LovesAndSubsBinding
    private val viewModel: LovesAndSubsViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LovesAndSubsBinding.inflate(layoutInflater)

        // The key must match createIntent; a missing extra yields false here, although
        // createIntent defaults it to true.
        viewModel.closeActivityAfterPurchase = intent.getBooleanExtra("CLOSE_ACTIVITY_AFTER_PURCHASE", false)

        binding.setViewModel(viewModel)
        // Setting the lifecycle owner lets the layout observe the view model's LiveData counts.
        binding.lifecycleOwner = this

        setContentView(binding.root)

        binding.pager.adapter = LovesPagerAdapter(this)

        if (intent.getBooleanExtra("NAVIGATE_SUBSCRIPTION", false)) {
            // Index 1 selects the second page, and this runs after the adapter is set so the pager
            // has pages to select.
            binding.pager.setCurrentItem(1)
        }

        // Ties the tab row to the pager so tabs and pages follow each other, with
        // TabConfigurator(this) setting up each tab.
        TabLayoutMediator(
            binding.tabs,
            binding.pager, TabConfigurator(this)
        ).attach()
    }

    companion object {
        fun createIntent(context: Context, closeActivityAfterPurchase: Boolean = true, navigateSubscription: Boolean = false): Intent {
            val intent = Intent(context, LovesAndSubscriptionsActivity::class.java)
            intent.putExtra("CLOSE_ACTIVITY_AFTER_PURCHASE", closeActivityAfterPurchase)
            intent.putExtra("NAVIGATE_SUBSCRIPTION", navigateSubscription)
            return intent
        }
    }
}
