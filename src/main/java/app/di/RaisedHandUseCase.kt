/*
 * Holds the raised-hands API publicly for callers and declares no operations.
 */
package app.di

import app.repo.room.handraise.RaisedHandsApi

class RaisedHandUseCase(val raisedHandUsersRepository: RaisedHandsApi)
