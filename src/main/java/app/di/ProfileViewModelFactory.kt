/*
 * Holds a public ProfileRepository from app.data.profile for injection.
 */
package app.di

import app.data.profile.ProfileRepository

class ProfileViewModelFactory(val profileRepository: ProfileRepository) {

}
