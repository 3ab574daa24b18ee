/*
 * Connects a media gallery screen to the activity result API. The caller builds the launch Intent
 * itself, and the contract passes it through unchanged. createArgs packs the request options into
 * a Bundle under fixed string keys. On success the picked Uris are read back under another fixed
 * key.
 */
package app.media.effects

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf
import com.fenriro.sdk.core.SupportedMediaResourceType
import com.fenriro.sdk.core.domain.OpenGalleryMode
import com.fenriro.sdk.core.media.MediaType

class MediaPickerContract : ActivityResultContract<Intent, List<Uri>?>() {

    /**
     * A null result means no selection: any code other than RESULT_OK, or a missing result Intent,
     * gives null rather than an empty list.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri>? = when (resultCode) {
        Activity.RESULT_OK -> intent?.getParcelableArrayListExtra("EXTRA_RESULT_MEDIA_DATA")
        else -> null
    }

    /**
     * The caller's Intent is returned as is, so its target and extras must already be set.
     */
    override fun createIntent(context: Context, args: Intent): Intent = args

    companion object {
        /**
         * By default this asks for exactly one item of any MediaType, in picture and video formats
         * only. minItems is not checked against maxItems here.
         */
        fun createArgs(
            mode: OpenGalleryMode,
            types: List<MediaType> = MediaType.values().toList(),
            maxItems: Int = 1,
            minItems: Int = 1,
            supportedFormats: Set<String> = setOf(
                SupportedMediaResourceType.PICTURE.name,
                SupportedMediaResourceType.VIDEO.name,
            ),
        ): Bundle =
            bundleOf(
                "EXTRA_MEDIA_REQUEST_MODE" to mode,
                "EXTRA_MEDIA_TYPE" to types,
                "EXTRA_MEDIA_DATA_MAX_COUNT" to maxItems,
                "EXTRA_MEDIA_DATA_MIN_COUNT" to minItems,
                "EXTRA_MEDIA_SUPPORTED_FORMATS" to supportedFormats,
            )
    }
}
