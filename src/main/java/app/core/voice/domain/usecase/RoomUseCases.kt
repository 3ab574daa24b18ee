package app.core.voice.domain.usecase

import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl

/*
 * The voice room's use cases that LantaRenService holds. Each one hands its calls to the room
 * repository, which the service reaches through `repository`.
 */

class JoinRoomUseCase(val repository: LantaRenRepositoryImpl)

class LeaveRoomUseCase(val repository: LantaRenRepositoryImpl)

class ModeratorUseCase(val repository: LantaRenRepositoryImpl)

class PinLinkUseCase(val repository: LantaRenRepositoryImpl)

class RaiseHandUseCase(val repository: LantaRenRepositoryImpl)

class RoomUsersUseCase(val repository: LantaRenRepositoryImpl)

class StageUseCase(val repository: LantaRenRepositoryImpl)
