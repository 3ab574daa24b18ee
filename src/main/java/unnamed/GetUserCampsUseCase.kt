package unnamed

import app.repo.room.guest.GuestRepository

/** The camps a user belongs to, through the camp repository. */
class GetUserCampsUseCase(val repository: GuestRepository)
