/*
 * Exposes a SoundclipRepository as a public property for injection.
 */
package app.di

import app.repo.soundclip.SoundclipRepository

class SoundclipProvider(
    val soundclipRepository: SoundclipRepository
) {

}
