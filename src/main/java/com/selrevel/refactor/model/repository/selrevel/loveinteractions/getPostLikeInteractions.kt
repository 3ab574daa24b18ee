/*
 * Fetches likers by PostType: MISABEX and EPISODE each have their own endpoint, and every other
 * type uses post likers. The third argument is always 1.
 */
package com.selrevel.refactor.model.repository.selrevel.loveinteractions

suspend fun LoveInteractionsRepository.getPostLikeInteractions(type: PostType, id: Int, limit: Int): LoveInteractions? {
    return when (type) {
        PostType.MISABEX -> this.api.getMisabexLikers(id, limit, 1)
        PostType.EPISODE -> this.api.getEpisodeLikers(id, limit, 1)
        else -> this.api.getPostLikers(id, limit, 1)
    }
}
