package unnamed

import com.selrevel.networking.base.BaseRepository

/** The repository a content tab reads the user's own content from. */
class UserRepositoryRef(val repository: BaseRepository)
