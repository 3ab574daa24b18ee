/*
 * Holds a ProfileRepository for injection and defines no methods.
 */
package app.di

import app.data.profile.ProfileRepository

class ProfileObserver(
    val profileRepository: ProfileRepository
)
