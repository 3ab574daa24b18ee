package app.di

import app.data.profile.ProfileRepository

/**
 * this wraps the existing ProfileRepository.
 */
class ProfileUseCase(val profileRepository: ProfileRepository)
