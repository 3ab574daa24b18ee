package com.selrevel.refactor.model.repository.selrevel.loveinteractions

suspend fun LoveInteractionsRepository.getPostLoveInteractions(type: PostType, id: Int, limit: Int): LoveInteractions? {
    // Any PostType besides MISABEX and EPISODE, new ones included, uses the post lovers endpoint.
    return when (type) {
        PostType.MISABEX -> this.api.getMisabexLovers(id, limit, 1)
        PostType.EPISODE -> this.api.getEpisodeLovers(id, limit, 1)
        else -> this.api.getPostLovers(id, limit, 1)
    }
}
