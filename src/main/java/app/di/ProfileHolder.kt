/*
 * Holds a ProfileRepository as the public property profileRepository.
 */
package app.di

import app.data.profile.ProfileRepository

class ProfileHolder(
    val profileRepository: ProfileRepository
)
