package app.di

import app.data.messages.MessagesRepository

/**
 * Has no body, so it only keeps the given messages repository privately.
 */
class ShareUseCase(private val shareRepository: MessagesRepository)
