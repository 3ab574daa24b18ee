package app.di

import app.repo.room.RoomVoiceApi

/**
 * Exposes a RoomVoiceApi to callers under the name lantaRenRepository.
 */
class LantaRenSource(
    val lantaRenRepository: RoomVoiceApi
)
