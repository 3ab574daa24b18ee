/*
 * Fetches viewers by PostType: MISABEX and EPISODE have their own endpoints, and any other type
 * falls back to post viewers. Each call passes 1 last.
 */
package com.selrevel.refactor.model.repository.selrevel.loveinteractions

suspend fun LoveInteractionsRepository.getPostViewInteractions(type: PostType, id: Int, limit: Int): LoveInteractions? {
    return when (type) {
        PostType.MISABEX -> this.api.getMisabexViewers(id, limit, 1)
        PostType.EPISODE -> this.api.getEpisodeViewers(id, limit, 1)
        else -> this.api.getPostViewers(id, limit, 1)
    }
}
