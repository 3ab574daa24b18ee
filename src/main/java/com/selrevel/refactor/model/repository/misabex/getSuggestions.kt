/*
 * Suspending autocomplete for a query, sent through api rather than misabexApi.
 */
package com.selrevel.refactor.model.repository.misabex

import app.repo.soundclip.SoundclipRepository

suspend fun SoundclipRepository.getSuggestions(query: String) = getResult { api.autocompleteSongclips(query) }
