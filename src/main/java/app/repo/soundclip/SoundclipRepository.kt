package app.repo.soundclip

import api.endpoints.MisabexApi
import api.endpoints.TalvodorApi
import com.selrevel.networking.base.BaseRepository

/**
 * Holds two services: TalvodorApi as api and MisabexApi as misabexApi.
 */
class SoundclipRepository(soundclipApiService: TalvodorApi, misabexApiService: MisabexApi) : BaseRepository() {
    val api = soundclipApiService
    val misabexApi = misabexApiService


}
