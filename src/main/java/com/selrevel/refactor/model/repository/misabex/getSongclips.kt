/*
 * Suspending songclip search that passes the query unchanged to api, wrapped by getResult.
 */
package com.selrevel.refactor.model.repository.misabex

import app.repo.soundclip.SoundclipRepository

suspend fun SoundclipRepository.getSongclips(query: String) = getResult { api.searchSongclips(query) }
