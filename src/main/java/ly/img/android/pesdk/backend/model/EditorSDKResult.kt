package ly.img.android.pesdk.backend.model

import android.content.Intent
import android.net.Uri
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import intent.extras.IntentExtras

/**
 * The result of the editor, stored in an intent
 */
class EditorSDKResult {
    /**
     * The extras of the result intent
     */
    enum class Extra {
        /**
         * The [Status] of the result
         * @see EditorSDKResult.Status
         */
        RESULT_STATUS,
        /**
         * The used settings with some more Editor infos
         */
        SETTINGS_LIST,
        /**
         * The source Uri
         */
        SOURCE_URI,
        /**
         * The Uri of the saved result
         */
        RESULT_URI,
        /**
         * This is the product used to export the image.
         */
        PRODUCT;

        /**
         * The Key of the Extra
         */
        var key: String = name
    }

    /**
     * The state of the result
     */
    enum class Status {
        /**
         * The user has canceled the editor
         */
        CANCELED,

        /**
         * The editor was canceled, but not by user interaction
         */
        CANCELED_BY_SYSTEM,


        /**
         * The user has finished the editor without an export
         */
        DONE_WITHOUT_EXPORT,

        /**
         * The editor started the export
         */
        EXPORT_STARTED,

        /**
         * The export is done
         */
        EXPORT_DONE,
    }


    /**
     * This is the same Intent object that was passed in. Extras written later through a Builder2
     * appear here as well.
     */
    var intent: Intent


    /**
     * The [Status] of the result
     */
    val resultStatusExtra = Extra.RESULT_STATUS
    /**
     * The product used for the result
     */
    val productExtra = Extra.PRODUCT

    /**
     * The source Uri
     */
    val sourceUriExtra = Extra.SOURCE_URI
    /**
     * The Uri of the saved result
     */
    val resultUriExtra = Extra.RESULT_URI
    /**
     * The used settings with some more Editor infos
     */
    val settingsListExtra = Extra.SETTINGS_LIST


    /**
     * Computed once on first access, so later changes to the intent are not reflected. Two null
     * Uris compare equal, so when both the result and the source Uri are missing this is false.
     */
    val resultIsDifferentThanSource: Boolean by lazy { resultUri != sourceUri }

    /**
     * Create a new instance of the Result
     *
     * @param intent the result intent, it must be marked as editor result
     * @throws NotAnImglyResultException if the intent is not an editor result
     */
    constructor(intent: Intent) {
        this.intent = intent

        // A missing marker reads as false and is rejected. Every instance is therefore backed by
        // an intent that carries the marker.
        if (!intent.getBooleanExtra("IS_IMGLY_RESULT", false)) {
            throw NotAnImglyResultException()
        }
    }


    val resultUri: Uri?
        get() = IntentExtras.getExtra(intent, resultUriExtra.key, Uri::class)

    val sourceUri: Uri?
        get() = IntentExtras.getExtra(intent, sourceUriExtra.key, Uri::class)

    /**
     * The settings the editor ended with; every editor result carries them (Builder2.setSettingsList).
     */
    val settingsList: SettingsList
        get() = IntentExtras.getExtra(intent, settingsListExtra.key, SettingsList::class)!!

    /**
     * This class builds the result Intent
     */
    class Builder2(val status: Status, intent: Intent = Intent()) {
        val result: EditorSDKResult

        var intent: Intent = intent
            private set

        // The marker has to be put before EditorSDKResult is constructed, otherwise its
        // constructor throws.
        init {
            this.intent.putExtra("IS_IMGLY_RESULT", true)
            result = EditorSDKResult(this.intent)
            // result wraps this same intent object, so every setter writes into the intent exposed
            // by the builder.
            IntentExtras.putExtra(result.intent, result.resultStatusExtra.key, Status::class, status)
        }

        /**
         * Sets the [IMGLYProduct] to the result
         */
        fun setProduct(value: IMGLYProduct) {
            IntentExtras.putExtra(result.intent, result.productExtra.key, IMGLYProduct::class, value)
        }

        /**
         * Sets a SettingsList to the result
         */
        fun setSettingsList(value: SettingsList) {
            IntentExtras.putExtra(result.intent, result.settingsListExtra.key, SettingsList::class, value)
        }

        /**
         * Sets the source Uri to the result
         */
        fun setSourceUri(uri: Uri?) {
            // A null uri leaves the extra unwritten instead of storing null.
            if (uri != null) {
                IntentExtras.putExtra(result.intent, result.sourceUriExtra.key, Uri::class, uri)
            }
        }
    }

    /**
     *
     * A Object for the key Names
     */
    object Keys {
        /**
         * These are the enum names. Extra.key is a var, so a changed key is not reflected here.
         */
        val SETTINGS_LIST_NAME = EditorSDKResult.Extra.SETTINGS_LIST.name

        val SOURCE_URI_NAME = EditorSDKResult.Extra.SOURCE_URI.name
        val RESULT_URI_NAME = EditorSDKResult.Extra.RESULT_URI.name

    }

    class NotAnImglyResultException : RuntimeException("This intent is not an EditorSDKResult.")

}
