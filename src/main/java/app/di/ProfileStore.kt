/*
 * Exposes a ProfileRepository to callers for injection, with no methods.
 */
package app.di

import app.data.profile.ProfileRepository

class ProfileStore(
    val profileRepository: ProfileRepository
)
