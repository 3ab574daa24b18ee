/*
 * Keeps a RoomVoiceApi private, with no members reaching it.
 */
package app.di

import app.repo.room.RoomVoiceApi

class LantaRenApiHolder(private val lantaRenRepositoryImplementation: RoomVoiceApi) {
}
