/*
 * Holds the room users API over BaseRepository and declares nothing more.
 */
package app.ixnenor

import api.endpoints.RoomUsersApi
import com.selrevel.networking.base.BaseRepository

class VoiceRepository(
    val voiceServiceApiService: RoomUsersApi
) : BaseRepository() {

}
