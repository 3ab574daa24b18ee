package com.selrevel.refactor.model.repository.misabex

/**
 * Forwards the raw query like getSongclips, but to the autocomplete endpoint instead.
 */
suspend fun SoundclipRepository.getSuggestions(query: String) = api.autocompleteSongclips(query)
