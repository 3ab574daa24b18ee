package app.di

import app.data.profile.ProfileRepository

/**
 * Exposes the profile repository (posts, follows, loves) as a public property and adds nothing else.
 */
class ProfileWrapper(
    val profileRepository: ProfileRepository
)
