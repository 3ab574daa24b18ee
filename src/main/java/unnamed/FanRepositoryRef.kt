package unnamed

import com.selrevel.networking.base.BaseRepository

/** The repository a content tab reads the content for fans (exclusive) from. */
class FanRepositoryRef(val repository: BaseRepository)
