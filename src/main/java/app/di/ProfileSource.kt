/*
 * Holds a ProfileRepository as a public property and adds nothing.
 */
package app.di

import app.data.profile.ProfileRepository

class ProfileSource(

    val profileRepository: ProfileRepository
)
