/*
 * Holds a GiphyService that is fetched from ServiceLocator on first access and then reused.
 */
package ly.img.android.pesdk.giphy.network

import unnamed.GiphyService
import unnamed.ServiceLocator

object GiphyAPI {

    @JvmField
    val retrofitApiService: Lazy<GiphyService> = lazy {
        ServiceLocator.instance.get(GiphyService::class.java)
    }
}
