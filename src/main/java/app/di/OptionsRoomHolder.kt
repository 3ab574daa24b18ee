/*
 * Holds an OptionsRoomRepository as a public property and adds nothing.
 */
package app.di

import app.repo.room.options.OptionsRoomRepository

class OptionsRoomHolder(
    val optionsRoomRepository: OptionsRoomRepository
)
