/*
 * Exposes a ProfileRepository as a public property; the body is empty.
 */
package app.di

import app.data.profile.ProfileRepository

class ProfileProvider(
    val profileRepository: ProfileRepository
) {

}
