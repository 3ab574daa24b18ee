/*
 * Converts editor effect parameter objects to org.json objects and back, for text, blur, sticker
 * and music effects, using one shared set of key constants. Each nested mapper's toJson builds a
 * flat JSONObject from a map. UUIDs and URIs are written as strings, and coordinates go into a
 * nested object built by coordinatesToJson. Its fromJsonArray reads an array of such objects back,
 * rebuilding those strings with ParcelUuid.fromString and Uri.parse. Reading is lenient per
 * element: any entry that throws while being read is skipped and the rest are kept in array order,
 * so each writer and reader pair must agree on key names and value types for a round trip to work.
 */
package app.editor.model

import android.net.Uri
import android.os.ParcelUuid
import android.util.Log
import app.camera.control2.getFloat
import app.camera.control2.getStringOrNull
import gl.render.FadeEffect
import com.fenriro.sdk.veui.domain.ObjectEffectCoordinatesParams
import com.fenriro.sdk.veui.domain.SerializableMusicEffectParams
import com.fenriro.sdk.veui.domain.SerializableObjectEffectParams
import com.fenriro.sdk.veui.domain.effects.MusicEffectType
import com.fenriro.sdk.veui.domain.jallalio.JallaLioAppearanceParams
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Mapping of SDK editor effect parameters ↔ JSON.
 */
internal object EffectJsonMapper {

    /**
     * Builds the nested coordinates object shared by the text, blur and sticker writers; the six
     * key names must match the ones each fromJsonArray reads with getFloat, or every entry of that
     * type fails to parse and is dropped.
     */
    fun coordinatesToJson(params: ObjectEffectCoordinatesParams) = JSONObject(
        mapOf(
            KEY_X to params.x,
            KEY_Y to params.y,
            KEY_WIDTH to params.width,
            KEY_HEIGHT to params.height,
            KEY_SCALE to params.scale,
            KEY_ROTATION to params.rotation,
        )
    )

    /**
     * Converts text effects; its appearance sub-object uses literal key strings rather than the
     * KEY_ constants, so toJson and appearanceFromJson have to be kept in step by hand.
     */
    object TextEffectJson {
        // Writes one text effect as a flat object with appearance and coordinates nested as child
        // objects; the UUID and bitmap URI are stored in string form so fromJsonArray can rebuild
        // them with ParcelUuid.fromString and Uri.parse.
        fun toJson(textEffect: SerializableObjectEffectParams.Text) = JSONObject(
            mapOf(
                KEY_UUID to textEffect.uuid.toString(),
                KEY_BITMAP_URI to textEffect.bitmapUri.toString(),
                KEY_START_TIME to textEffect.startOnTimelineMs,
                KEY_DURATION to textEffect.effectDurationMs,
                KEY_TIMELINE_INDEX to textEffect.timelineIndex,
                KEY_APPEARANCE_PARAMS to textEffect.appearanceParams.let {
                    // The colour values go under foreground_color and background_color, which
                    // appearanceFromJson reads back with getInt, so these values need to stay
                    // integers for a round trip.
                    JSONObject(
                        mapOf(
                            "text" to it.text,
                            "alignment_type" to it.alignmentType,
                            "typeface_index" to it.fontTypeIndex,
                            "text_fill_background" to it.isTextFillBackground,
                            "foreground_color" to it.foregroundColorRes,
                            "background_color" to it.backgroundColorRes,
                            "text_font_name" to it.fontName,
                            "is_caption_effect" to it.isCaption,
                        )
                    )
                },
                KEY_COORDINATES_PARAMS to coordinatesToJson(textEffect.coordinatesParams),
                KEY_CREATION_TIMESTAMP to textEffect.creationTimestampMs,
            )
        )

        // Returns one Text per array element that parses completely, in array order, and an empty
        // array gives an empty list. For example, with three elements where the second lacks
        // "uuid", the result holds the first and third.
        fun fromJsonArray(sourceJsonArray: JSONArray): List<SerializableObjectEffectParams.Text> {
            val result = mutableListOf<SerializableObjectEffectParams.Text>()

            for (i in 0 until sourceJsonArray.length()) {
                // The getters below throw JSONException on a missing key or wrong type, and
                // ParcelUuid.fromString throws on a malformed UUID; runCatching turns any of these
                // into a failure so one bad entry cannot abort the whole list.
                val trackEffectValues = runCatching {
                    val jsonObject = sourceJsonArray.getJSONObject(i)
                    val uuid = ParcelUuid.fromString(jsonObject.getString(KEY_UUID))
                    // A failure inside appearanceFromJson, such as a missing "text" key, also
                    // drops the whole entry because it runs inside the same runCatching.
                    val appearanceParams = jsonObject.getJSONObject(KEY_APPEARANCE_PARAMS).let(::appearanceFromJson)
                    val coordinatesJson = jsonObject.getJSONObject(KEY_COORDINATES_PARAMS)
                    // The same six-key coordinate read is repeated in the blur and sticker
                    // readers, so a change to the coordinate format has to be made in all three
                    // places as well as in coordinatesToJson.
                    val coordinatesParams = ObjectEffectCoordinatesParams(
                        coordinatesJson.getFloat(KEY_X),
                        coordinatesJson.getFloat(KEY_Y),
                        coordinatesJson.getFloat(KEY_WIDTH),
                        coordinatesJson.getFloat(KEY_HEIGHT),
                        coordinatesJson.getFloat(KEY_SCALE),
                        coordinatesJson.getFloat(KEY_ROTATION),
                    )
                    val bitmapUri = Uri.parse(jsonObject.getString(KEY_BITMAP_URI))
                    val startOnTimelineMs = jsonObject.getLong(KEY_START_TIME)
                    val effectDurationMs = jsonObject.getLong(KEY_DURATION)
                    val timelineIndex = jsonObject.getInt(KEY_TIMELINE_INDEX)
                    val creationTimestampMs = jsonObject.getLong(KEY_CREATION_TIMESTAMP)
                    SerializableObjectEffectParams.Text(
                        uuid,
                        coordinatesParams,
                        startOnTimelineMs,
                        effectDurationMs,
                        timelineIndex,
                        creationTimestampMs,
                        bitmapUri,
                        appearanceParams,
                    )
                }
                // Failed entries are dropped without logging; getOrThrow cannot throw here because
                // success was checked first.
                if (trackEffectValues.isSuccess) {
                    result.add(trackEffectValues.getOrThrow())
                }
            }

            return result
        }

        // Rebuilds the appearance parameters from the nested object; every key except the font
        // name and caption flag is read with a throwing getter, so a missing one propagates to the
        // caller, which in fromJsonArray means the entry is skipped.
        fun appearanceFromJson(object_: JSONObject) = object_.let {
            JallaLioAppearanceParams(
                it.getString("text"),
                it.getInt("alignment_type"),
                it.getInt("foreground_color"),
                it.getInt("background_color"),
                it.getInt("typeface_index"),
                it.getBoolean("text_fill_background"),
                it.getStringOrNull("text_font_name") ?: "",
                // Older drafts have no caption flag
                try {
                    // When the key is missing or not a boolean, getBoolean throws JSONException;
                    // it is logged and the resulting null falls through the elvis operator, so the
                    // effect loads with isCaption false instead of being dropped.
                    it.getBoolean("is_caption_effect")
                } catch (e: JSONException) {
                    Log.w("JsonEx", "Key: is_caption_effect not exist")
                    null
                } ?: false,
            )
        }
    }

    /**
     * Converts SerializableObjectEffectParams.Blur effects, which carry a title, title index, type
     * string, bitmap URI and square size on top of the shared timing and coordinate fields.
     */
    object StickerEffectJson {
        /**
         * Every field sits at the top level except coordinates; the type is stored as given and
         * read back with getString, with no conversion in either direction.
         */
        fun toJson(effect: SerializableObjectEffectParams.Blur): JSONObject {
            val map = mapOf(
                KEY_UUID to effect.uuid.toString(),
                KEY_START_TIME to effect.startOnTimelineMs,
                KEY_DURATION to effect.effectDurationMs,
                KEY_TIMELINE_INDEX to effect.timelineIndex,
                KEY_COORDINATES_PARAMS to coordinatesToJson(effect.coordinatesParams),
                KEY_CREATION_TIMESTAMP to effect.creationTimestampMs,
                KEY_TITLE to effect.title,
                KEY_TITLE_INDEX to effect.titleIndex,
                KEY_TYPE to effect.type,
                KEY_BITMAP_URI to effect.bitmapUri.toString(),
                KEY_SQUARE_SIZE to effect.squareSize,
            )
            return JSONObject(map)
        }

        /**
         * Same per-entry contract as the text reader: an entry that throws anywhere in the block,
         * for example through a missing square_size or title_index, is skipped and the survivors
         * keep array order.
         */
        fun fromJsonArray(sourceJsonArray: JSONArray): List<SerializableObjectEffectParams.Blur> {
            val result = mutableListOf<SerializableObjectEffectParams.Blur>()
            for (i in 0 until sourceJsonArray.length()) {
                // onSuccess(result::add) appends only successful results, the same effect as the
                // isSuccess check in the text reader.
                runCatching {
                    val jsonObject = sourceJsonArray.getJSONObject(i)
                    val uuid = ParcelUuid.fromString(jsonObject.getString(KEY_UUID))
                    val coordinatesJson = jsonObject.getJSONObject(KEY_COORDINATES_PARAMS)
                    val coordinates = ObjectEffectCoordinatesParams(
                        coordinatesJson.getFloat(KEY_X),
                        coordinatesJson.getFloat(KEY_Y),
                        coordinatesJson.getFloat(KEY_WIDTH),
                        coordinatesJson.getFloat(KEY_HEIGHT),
                        coordinatesJson.getFloat(KEY_SCALE),
                        coordinatesJson.getFloat(KEY_ROTATION),
                    )
                    val startTimeMs = jsonObject.getLong(KEY_START_TIME)
                    val durationMs = jsonObject.getLong(KEY_DURATION)
                    val timelineIndex = jsonObject.getInt(KEY_TIMELINE_INDEX)
                    val creationTimestampMs = jsonObject.getLong(KEY_CREATION_TIMESTAMP)
                    val titleIndex = jsonObject.getInt(KEY_TITLE_INDEX)
                    val bitmapUri = Uri.parse(jsonObject.getString(KEY_BITMAP_URI))
                    val size = jsonObject.getInt(KEY_SQUARE_SIZE)
                    val title = jsonObject.getString(KEY_TITLE)
                    val type = jsonObject.getString(KEY_TYPE)
                    SerializableObjectEffectParams.Blur(
                        uuid,
                        coordinates,
                        startTimeMs,
                        durationMs,
                        timelineIndex,
                        creationTimestampMs,
                        title,
                        titleIndex,
                        type,
                        bitmapUri,
                        size,
                    )
                }.onSuccess(result::add)
            }
            return result
        }
    }

    /**
     * Converts SerializableObjectEffectParams.Sticker effects, which add a content URI, title,
     * hi-res flag and hi-res URL to the shared timing and coordinate fields.
     */
    object ImageEffectJson {
        /**
         * The content URI goes under "uri" while the text and blur writers use "bitmap_uri", so
         * objects from one reader cannot be fed to another without every entry failing.
         */
        fun toJson(effect: SerializableObjectEffectParams.Sticker): JSONObject {
            val map = mapOf(
                KEY_UUID to effect.uuid.toString(),
                KEY_URI to effect.uri.toString(),
                KEY_START_TIME to effect.startOnTimelineMs,
                KEY_DURATION to effect.effectDurationMs,
                KEY_TIMELINE_INDEX to effect.timelineIndex,
                KEY_TITLE to effect.title,
                KEY_COORDINATES_PARAMS to coordinatesToJson(effect.coordinatesParams),
                KEY_CREATION_TIMESTAMP to effect.creationTimestampMs,
                KEY_IS_HI_RES to effect.isHiRes,
                KEY_HI_RES_URL to effect.hiResUrl,
            )
            return JSONObject(map)
        }

        /**
         * Each element needs all ten fields, including is_hi_res and hi_res_url; an element
         * missing any of them is left out of the result.
         */
        fun fromJsonArray(sourceJsonArray: JSONArray): List<SerializableObjectEffectParams.Sticker> {
            val result = mutableListOf<SerializableObjectEffectParams.Sticker>()
            for (i in 0 until sourceJsonArray.length()) {
                runCatching {
                    val jsonObject = sourceJsonArray.getJSONObject(i)
                    val uuid = ParcelUuid.fromString(jsonObject.getString(KEY_UUID))
                    val coordinatesJson = jsonObject.getJSONObject(KEY_COORDINATES_PARAMS)
                    val coordinates = ObjectEffectCoordinatesParams(
                        coordinatesJson.getFloat(KEY_X),
                        coordinatesJson.getFloat(KEY_Y),
                        coordinatesJson.getFloat(KEY_WIDTH),
                        coordinatesJson.getFloat(KEY_HEIGHT),
                        coordinatesJson.getFloat(KEY_SCALE),
                        coordinatesJson.getFloat(KEY_ROTATION),
                    )
                    val startTimeMs = jsonObject.getLong(KEY_START_TIME)
                    val durationMs = jsonObject.getLong(KEY_DURATION)
                    val timelineIndex = jsonObject.getInt(KEY_TIMELINE_INDEX)
                    val creationTimestampMs = jsonObject.getLong(KEY_CREATION_TIMESTAMP)
                    val uri = Uri.parse(jsonObject.getString(KEY_URI))
                    val title = jsonObject.getString(KEY_TITLE)
                    // org.json's getBoolean also accepts the strings "true" and "false", ignoring
                    // case, so either form of the flag parses.
                    val isHiRes = jsonObject.getBoolean(KEY_IS_HI_RES)
                    val hiResUrl = jsonObject.getString(KEY_HI_RES_URL)
                    SerializableObjectEffectParams.Sticker(
                        uuid,
                        coordinates,
                        startTimeMs,
                        durationMs,
                        timelineIndex,
                        creationTimestampMs,
                        uri,
                        title,
                        isHiRes,
                        hiResUrl,
                    )
                }.onSuccess(result::add)
            }

            return result
        }
    }

    /**
     * Converts music effects; unlike the object-effect readers it builds its result with named
     * arguments, so field order in the constructor does not matter here.
     */
    object MusicEffectJson {
        /**
         * The fade settings are flattened into two top-level keys rather than a nested object, and
         * the effect type is stored by its enum constant name.
         */
        fun toJson(effect: SerializableMusicEffectParams): JSONObject {
            val map = mapOf(
                KEY_UUID to effect.uuid.toString(),
                KEY_SOURCE_URI to effect.sourceUri.toString(),
                KEY_SOURCE_TITLE to effect.sourceTitle,
                KEY_SOURCE_ARTIST to effect.sourceArtist,
                KEY_TIMELINE_INDEX to effect.timelineIndex,
                KEY_SOURCE_DURATION to effect.sourceDurationMs,
                KEY_START_ON_SOURCE to effect.startOnSourceMs,
                KEY_DURATION to effect.effectDurationMs,
                KEY_START_TIME to effect.startOnTimelineMs,
                KEY_VOLUME to effect.volume,
                KEY_TRANSFORMED_URI to effect.playUri.toString(),
                KEY_EQUALIZER_EFFECT to effect.equalizerEffectFilter,
                KEY_TYPE to effect.type.name,
                KEY_NORMAL_SPEED_DURATION to effect.normalSpeedEffectDurationMs,
                KEY_INITIAL_URI to effect.initialUri.toString(),
                KEY_FADE_IN_DUR to effect.fadeEffect.fadeInDurationMs,
                KEY_FADE_OUT_DUR to effect.fadeEffect.fadeOutDurationMs,
            )
            return JSONObject(map)
        }

        /**
         * Reads music effects with the same skip-on-failure rule as the other readers; only the
         * artist and equalizer filter go through getStringOrNull, while every other key uses a
         * getter that throws when the key is absent.
         */
        fun fromJsonArray(sourceJsonArray: JSONArray): List<SerializableMusicEffectParams> {
            val result = mutableListOf<SerializableMusicEffectParams>()

            for (i in 0 until sourceJsonArray.length()) {
                // MusicEffectType.valueOf throws IllegalArgumentException for a stored name that
                // is not a current constant, so renaming or removing a constant makes older saved
                // entries with that name drop out silently here.
                runCatching {
                    val jsonObject = sourceJsonArray.getJSONObject(i)
                    SerializableMusicEffectParams(
                        uuid = ParcelUuid.fromString(jsonObject.getString(KEY_UUID)),
                        sourceUri = Uri.parse(jsonObject.getString(KEY_SOURCE_URI)),
                        sourceTitle = jsonObject.getString(KEY_SOURCE_TITLE),
                        sourceArtist = jsonObject.getStringOrNull(KEY_SOURCE_ARTIST),
                        timelineIndex = jsonObject.getInt(KEY_TIMELINE_INDEX),
                        sourceDurationMs = jsonObject.getLong(KEY_SOURCE_DURATION),
                        startOnSourceMs = jsonObject.getLong(KEY_START_ON_SOURCE),
                        effectDurationMs = jsonObject.getLong(KEY_DURATION),
                        initialUri = Uri.parse(jsonObject.getString(KEY_INITIAL_URI)),
                        startOnTimelineMs = jsonObject.getLong(KEY_START_TIME),
                        volume = jsonObject.getFloat(KEY_VOLUME),
                        playUri = Uri.parse(jsonObject.getString(KEY_TRANSFORMED_URI)),
                        equalizerEffectFilter = jsonObject.getStringOrNull(KEY_EQUALIZER_EFFECT),
                        type = MusicEffectType.valueOf(jsonObject.getString(KEY_TYPE)),
                        normalSpeedEffectDurationMs = jsonObject.getLong(KEY_NORMAL_SPEED_DURATION),
                        fadeEffect = FadeEffect(
                            fadeInDurationMs = jsonObject.getLong(KEY_FADE_IN_DUR),
                            fadeOutDurationMs = jsonObject.getLong(KEY_FADE_OUT_DUR),
                        )
                    )
                }.onSuccess(result::add)
            }

            return result
        }
    }

    /**
     * Key names shared by every mapper above; they form the stored format, so changing any value
     * stops previously written JSON from being read back, with the affected entries skipped by
     * fromJsonArray.
     */
    private const val KEY_X = "x"
    private const val KEY_Y = "y"
    private const val KEY_WIDTH = "width"
    private const val KEY_HEIGHT = "height"
    private const val KEY_SCALE = "scale"
    private const val KEY_ROTATION = "rotation"
    private const val KEY_UUID = "uuid"
    private const val KEY_URI = "uri"
    private const val KEY_BITMAP_URI = "bitmap_uri"
    /**
     * Holds the timeline start for every effect type, while the music effect's position inside its
     * source uses KEY_START_ON_SOURCE.
     */
    private const val KEY_START_TIME = "start_time"
    /**
     * Holds effectDurationMs; the music effect's normal-speed duration and whole-source duration
     * go under their own keys.
     */
    private const val KEY_DURATION = "duration"
    private const val KEY_TIMELINE_INDEX = "timeline_index"
    private const val KEY_APPEARANCE_PARAMS = "appearance_params"
    private const val KEY_COORDINATES_PARAMS = "coordinates_params"
    private const val KEY_CREATION_TIMESTAMP = "creation_timestamp"
    private const val KEY_TITLE = "title"
    private const val KEY_TITLE_INDEX = "title_index"
    private const val KEY_TYPE = "type"
    private const val KEY_SQUARE_SIZE = "square_size"
    private const val KEY_IS_HI_RES = "is_hi_res"
    private const val KEY_HI_RES_URL = "hi_res_url"
    private const val KEY_SOURCE_URI = "source_uri"
    private const val KEY_SOURCE_TITLE = "source_title"
    private const val KEY_SOURCE_ARTIST = "source_artist"
    private const val KEY_SOURCE_DURATION = "source_duration"
    private const val KEY_START_ON_SOURCE = "start_on_source"
    private const val KEY_VOLUME = "volume"
    /**
     * Stores the music effect's playUri, kept apart from its source and initial URIs.
     */
    private const val KEY_TRANSFORMED_URI = "transformed_uri"
    private const val KEY_EQUALIZER_EFFECT = "equalizer_effect"
    private const val KEY_NORMAL_SPEED_DURATION = "normal_speed_duration"
    private const val KEY_INITIAL_URI = "initial_uri"
    /**
     * This key and the next carry FadeEffect's in and out durations, flattened into the music
     * object and read back to construct a new FadeEffect.
     */
    private const val KEY_FADE_IN_DUR = "fade_in_duration"
    private const val KEY_FADE_OUT_DUR = "fade_out_duration"
}
