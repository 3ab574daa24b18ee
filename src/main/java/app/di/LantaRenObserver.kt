package app.di

import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl

// The repository is taken by the constructor but not kept
class LantaRenObserver(
    lantaRenRepository: LantaRenRepositoryImpl
)
