/*
 * Shows statistics for one story: the activity reads the story id and image from its launch
 * extras, shows the image, asks the view model to load stats, and hands the view model's loading
 * and stats LiveData to observers that receive this activity.
 */
package com.selrevel.refactor.stories.stats

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.DashboardBinding
import app.stories.stats.listeners.StoryStatsObserver
import app.stories.stats.listeners.StoryStatsProgressObserver
import com.bumptech.glide.Glide
import com.selrevel.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StoryStatsActivity : Hilt_StoryStatsActivity() {
    val viewModel by viewModels<StoryStatsViewModel>()
    lateinit var binding: DashboardBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached; setContentView then installs the root.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_story_stats, null, false)
        setContentView(binding.root)
        binding.lifecycleOwner = this

        // Without extras no request is made and storyId stays null; a missing storyId key reads as
        // 0.
        intent.extras?.let {
            val storyId = it.getInt("storyId")
            val storyImage = it.getString("storyImage")

            viewModel.storyId.value = storyId

            Glide.with(this)
                .load(storyImage)
                .placeholder(R.drawable.image_placeholder)
                .into(binding.iconView)

            viewModel.getStats(storyId)
        }

        viewModel.isLoading.observe(this, StoryStatsProgressObserver(this))
        viewModel.stats.observe(this, StoryStatsObserver(this))
    }

    companion object {
        const val DEFAULT_STORY_ID = 0
    }

}
