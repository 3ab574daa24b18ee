/*
 * Holds a ProfileRepository as a public property for injection.
 */
package app.di

import app.data.profile.ProfileRepository

class ProfileFacade(
    val profileRepository: ProfileRepository
)
