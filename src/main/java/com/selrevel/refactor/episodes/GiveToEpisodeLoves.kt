/*
 * Callable that, when invoked, requests the given episode again and observes the result with an
 * EpisodesUpdateObserver bound to the activity.
 */
package com.selrevel.refactor.episodes

import app.episodes.EpisodesUpdateObserver

class GiveToEpisodeLoves(
    private val activity: EpisodesActivity,
    private val episodeId: Int
): () -> Unit {
    override fun invoke() {
        activity.viewModel.getSingleEpisode(episodeId).observe(activity, EpisodesUpdateObserver(activity))
    }
}
