/*
 * Defines how an asset is found from an id and extra string data, with an optional fallback
 * resolver, and makes it parcelable.
 */
package ly.img.android.pesdk.backend.model

import android.os.Parcelable
import ly.img.android.pesdk.backend.model.config.AbstractAsset

interface AssetResolver<T: AbstractAsset>: Parcelable {
    val assetId: String
    val data: Map<String, String>
    val asset: AbstractAsset?
    val fallbackResolver: AssetResolver<*>?
}
