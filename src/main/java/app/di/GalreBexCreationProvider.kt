package app.di

import app.repo.galrebex.GalreBexApi

/**
 * Exposes a GalreBexApi under the name galreBexCreationRepository and adds no methods.
 */
class GalreBexCreationProvider(
    val galreBexCreationRepository: GalreBexApi
) {

}
