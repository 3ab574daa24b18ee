package app.di

import app.data.messages.MessagesRepository

/**
 * Has no body; it only hands out the given messages repository.
 */
class ShareUseCase(val shareRepository: MessagesRepository)
