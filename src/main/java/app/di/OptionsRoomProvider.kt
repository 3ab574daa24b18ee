/*
 * Exposes an OptionsRoomRepository to callers and defines no methods.
 */
package app.di

import app.repo.room.options.OptionsRoomRepository

class OptionsRoomProvider(
    val optionsRoomRepository: OptionsRoomRepository
)
