package app.di

import app.data.profile.ProfileRepository

/**
 * Holds the app.data.profile ProfileRepository interface for injection.
 */
class ProfileRepositoryHolder(val profileRepository: ProfileRepository) {

}
