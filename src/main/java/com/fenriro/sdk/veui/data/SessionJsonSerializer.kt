/*
 * Stores an editing session as a single JSON object in a file, keeping each part (per-item
 * effects, volumes, trimmer sources, aspect, camera track and recordings, auto-cut themes, entry
 * point) under its own root key. Readers go through readRootJson, which gives an empty object for
 * a missing, empty or malformed file, and turn one key back into model objects, skipping or
 * nulling what fails to parse. Writers go through updateJson, which reads the current root under
 * one process-wide semaphore and passes it to a lambda or a private function class. That lambda or
 * class edits only its own keys and then calls writeJson itself, which replaces the file through a
 * temporary file and a rename. The semaphore has one permit and is not reentrant, so code running
 * inside an update must not call back into this object.
 */
package com.fenriro.sdk.veui.data

import android.net.Uri
import android.util.Log
import androidx.core.net.toUri
import app.camera.control2.getFloat
import app.camera.control2.getStringOrNull
import app.editor.drafts.SerializableColorParams
import app.editor.drafts.SerializableVideoParams
import app.editor.model.EffectJsonMapper
import app.media.effects.SerializableCameraRecording
import app.media.effects.SerializableCameraTrackParams
import com.fenriro.sdk.core.AspectRatio
import com.fenriro.sdk.core.Rotation
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.core.ext.readJsonObject
import com.fenriro.sdk.ve.data.aspect.AspectSettings
import com.fenriro.sdk.veui.domain.SerializableAutoCutEffectsParams
import com.fenriro.sdk.veui.domain.SerializableAutoCutTheme
import com.fenriro.sdk.veui.domain.SerializableAutoCutThemeParams
import com.fenriro.sdk.veui.domain.SerializableEffectParams
import com.fenriro.sdk.veui.domain.SerializableMusicEffectParams
import com.fenriro.sdk.veui.domain.SerializableObjectEffectParams
import com.fenriro.sdk.veui.domain.SerializableTimedEffectParams
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.charset.StandardCharsets
import java.util.UUID
import java.util.concurrent.Semaphore
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object SessionJsonSerializer {

    /**
     * The bundle that serializeEditorEffects writes and readEditorEffects reads as a whole.
     * objectEffects mixes Text, Sticker and Blur items, and on write they are split across three
     * root keys by subtype.
     */
    data class SerializedEditorEffects(
        val color: SerializableColorParams?,
        val videoVolume: Float,
        val additionalSourceVolume: Float,
        val musicEffects: List<SerializableMusicEffectParams>,
        val objectEffects: List<SerializableObjectEffectParams>,
        val visualEffects: List<SerializableTimedEffectParams>,
        val autoCutEffects: SerializableAutoCutEffectsParams
    )

    /**
     * Each part falls back on its own, so a missing or broken key gives an empty list, a null
     * color or a volume of 1.0 instead of failing the whole read. Text, Sticker and Blur come from
     * jallaLio, gifOnVideo and pixelateOnVideo through TextEffectJson, ImageEffectJson and
     * StickerEffectJson, and are joined in that order.
     */
    fun readEditorEffects(source: File): SerializedEditorEffects {
        val json = readRootJson(source)

        val color = json.optJSONObject("colorOnVideo")
        val videoVolume = json.optJSONObject("volume")
        val additionalSourceVolume = json.optJSONObject("additionalVolume")
        val text = EffectJsonMapper.TextEffectJson.fromJsonArray(json.optJSONArray("jallaLio") ?: JSONArray())
        val gif = EffectJsonMapper.ImageEffectJson.fromJsonArray(json.optJSONArray("gifOnVideo") ?: JSONArray())
        val pixelate = EffectJsonMapper.StickerEffectJson.fromJsonArray(json.optJSONArray("pixelateOnVideo") ?: JSONArray())
        val music = EffectJsonMapper.MusicEffectJson.fromJsonArray(json.optJSONArray("musicOnVideo") ?: JSONArray())
        val visualEffects = readTimedEffects(json.optJSONArray("timedEffectsOnVideo") ?: JSONArray())
        /**
         * A missing autocut object gives the default params. An autocut object with no effects
         * array gives an empty list, because the nullable readTimedEffects extension treats null
         * as an empty array.
         */
        val autoCutEffects = json.optJSONObject("autocut")
            ?.let { root ->
                SerializableAutoCutEffectsParams(root.optJSONArray("effects").readTimedEffects())
            }
            ?: SerializableAutoCutEffectsParams()

        /**
         * Volumes are stored as {"volume": x}. If the object or its field can't be read, the value
         * is 1.0, so a file with no volume key reads back videoVolume = 1.0f. Color is kept only
         * when its title string is present.
         */
        return SerializedEditorEffects(
            color = color?.let { runCatching { SerializableColorParams(title = it.getString("title")) }.getOrNull() },
            videoVolume = videoVolume?.let { runCatching { it.getFloat("volume") }.getOrNull() } ?: 1.0f,
            additionalSourceVolume = additionalSourceVolume?.let { runCatching { it.getFloat("volume") }.getOrNull() } ?: 1.0f,
            musicEffects = music,
            objectEffects = text + gif + pixelate,
            visualEffects = visualEffects,
            autoCutEffects = autoCutEffects
        )
    }

    /**
     * Rewrites, in one locked read-modify-write, every key that readEditorEffects reads.
     * dataBuilder runs while the lock is held, so it must not call any method here that takes the
     * lock, or the thread waits on itself forever.
     */
    fun serializeEditorEffects(
        dest: File,
        dataBuilder: () -> SerializedEditorEffects
    ) {
        updateJson(dest) { json ->
            val dataForSerialization = dataBuilder()

            // A null color leaves whatever colorOnVideo already holds in the file; that key is not
            // removed.
            dataForSerialization.color?.apply {
                json.put(
                    "colorOnVideo",
                    JSONObject(
                        mapOf(
                            "title" to title
                        )
                    )
                )
            }

            json.put(
                "volume",
                JSONObject(
                    mapOf(
                        "volume" to dataForSerialization.videoVolume
                    )
                )
            )

            json.put(
                "additionalVolume",
                JSONObject(
                    mapOf(
                        "volume" to dataForSerialization.additionalSourceVolume
                    )
                )
            )

            json.put(
                "musicOnVideo",
                JSONArray().also { jsonArray ->
                    dataForSerialization.musicEffects.forEach { item ->
                        jsonArray.put(EffectJsonMapper.MusicEffectJson.toJson(item))
                    }
                }
            )
            // objectEffects is split by subtype: Text goes to jallaLio, Sticker to gifOnVideo and
            // Blur to pixelateOnVideo. This is the same pairing readEditorEffects uses, so a round
            // trip returns each item from its own key.
            json.put(
                "jallaLio",
                JSONArray().also { jsonArray ->
                    dataForSerialization.objectEffects.filterIsInstance<SerializableObjectEffectParams.Text>()
                        .forEach { item ->
                            jsonArray.put(EffectJsonMapper.TextEffectJson.toJson(item))
                        }
                }
            )
            json.put(
                "gifOnVideo",
                JSONArray().also { jsonArray ->
                    dataForSerialization.objectEffects.filterIsInstance<SerializableObjectEffectParams.Sticker>()
                        .forEach { item ->
                            jsonArray.put(EffectJsonMapper.ImageEffectJson.toJson(item))
                        }
                }
            )
            json.put(
                "pixelateOnVideo",
                JSONArray().also { jsonArray ->
                    dataForSerialization.objectEffects.filterIsInstance<SerializableObjectEffectParams.Blur>()
                        .forEach { item ->
                            jsonArray.put(EffectJsonMapper.StickerEffectJson.toJson(item))
                        }
                }
            )

            json.put(
                "timedEffectsOnVideo",
                JSONArray().also { jsonArray ->
                    dataForSerialization.visualEffects.forEach { item ->
                        jsonArray.put(item.toJson())
                    }
                }
            )

            // Written as {"effects": [...]} with the same timed-effect fields as
            // timedEffectsOnVideo, so readEditorEffects can parse it with readTimedEffects.
            json.put(
                "autocut",
                JSONObject(
                    mapOf(
                        "effects" to JSONArray().apply {
                            dataForSerialization.autoCutEffects.effects.forEach {
                                put(it.toJson())
                            }
                        }
                    )
                )
            )

            // updateJson never writes, so without this call every put above would stay in memory
            // only.
            writeJson(dest, json)
        }
    }

    /**
     * Returns every per-item effect as one flat list, ordered text, gif, music, timed, pixelate.
     * Volumes, color and autocut effects are not part of it.
     */
    fun readAllEffects(source: File): List<SerializableEffectParams> {
        val json = readRootJson(source)

        val text = EffectJsonMapper.TextEffectJson.fromJsonArray(json.optJSONArray("jallaLio") ?: JSONArray())
        val gif = EffectJsonMapper.ImageEffectJson.fromJsonArray(json.optJSONArray("gifOnVideo") ?: JSONArray())
        val music = EffectJsonMapper.MusicEffectJson.fromJsonArray(json.optJSONArray("musicOnVideo") ?: JSONArray())
        val visualEffects = readTimedEffects(json.optJSONArray("timedEffectsOnVideo") ?: JSONArray())
        val pixelate = EffectJsonMapper.StickerEffectJson.fromJsonArray(json.optJSONArray("pixelateOnVideo") ?: JSONArray())

        return text + gif + music + visualEffects + pixelate
    }

    /**
     * Replaces only musicOnVideo; every other key in the file keeps its value.
     */
    fun serializeMusicEffects(
        dest: File,
        effects: Iterable<SerializableMusicEffectParams>
    ) {
        updateJson(dest) {
            writeJson(
                dest,
                it.put(
                    "musicOnVideo",
                    effects.filterIsInstance<SerializableMusicEffectParams>()
                        .fold(JSONArray()) { arr, item -> arr.put(EffectJsonMapper.MusicEffectJson.toJson(item)) }
                )
            )
        }
    }

    /**
     * Works like the Iterable overload, but the provider is called inside the lock, so the list is
     * taken at write time. The provider must not call back into this object.
     */
    fun serializeMusicEffects(
        dest: File,
        provider: () -> Iterable<SerializableMusicEffectParams>
    ) {
        updateJson(dest, SerializeMusicEffectsFromProvider(provider, dest))
    }

    /**
     * A missing or non-array musicOnVideo gives an empty list.
     */
    fun readMusicEffects(source: File): List<SerializableMusicEffectParams> {
        return EffectJsonMapper.MusicEffectJson.fromJsonArray(readRootJson(source).optJSONArray("musicOnVideo") ?: JSONArray())
    }

    /**
     * Null when entryPoint is absent or has no name string.
     */
    fun readEntryPoint(source: File): String? {
        return readRootJson(source).optJSONObject("entryPoint")?.let {
            runCatching { it.getString("name") }
                .getOrNull()
        }
    }

    /**
     * Stored as {"name": entryPoint}, the shape readEntryPoint expects.
     */
    fun writeEntryPoint(
        dest: File,
        entryPoint: String
    ) = syncSerialize(
        dest,
        "entryPoint",
        JSONObject(
            mapOf("name" to entryPoint)
        )
    )

    /**
     * Stores the aspect value and the runtime class name of settings so readAspectSettings can
     * rebuild it by reflection. A null settings writes an empty object, which readAspectSettings
     * turns back into null because class_name is missing.
     */
    fun writeAspect(
        dest: File,
        settings: AspectSettings?
    ) = syncSerialize(
        dest,
        "aspect",
        JSONObject(
            if (settings != null) mapOf(
                "aspect" to settings.aspectRatio.aspect,
                "class_name" to settings.javaClass.name
            )
            else emptyMap()
        )
    )

    /**
     * Any failure in the reflective rebuild gives null: an unknown class name, no usable
     * constructor, or a result that is not AspectSettings. Because the class is looked up by its
     * stored name, renaming or moving an AspectSettings class makes older files read back as null.
     */
    fun readAspectSettings(source: File): AspectSettings? {
        return readRootJson(source).optJSONObject("aspect")?.let {
            runCatching {
                val clazz = Class.forName(
                    it.getString("class_name")
                ).kotlin

                // Object instance first, then a constructor taking the aspect ratio, then a no-argument constructor
                (clazz.objectInstance ?: clazz.constructors.firstOrNull {
                    // Only the first parameter's type is checked, and call passes one argument. A
                    // matching constructor with more required parameters therefore throws, and the
                    // whole read becomes null without trying the no-argument constructor.
                    it.parameters.firstOrNull()?.type?.classifier == AspectRatio::class
                }?.call(
                    AspectRatio(it.getDouble("aspect"))
                ) ?: clazz.constructors.firstOrNull {
                    it.parameters.isEmpty()
                }?.call()) as AspectSettings?
            }.getOrNull()
        }
    }

    /**
     * Null when autocutThemes or its themes array is missing, and selectedIndex defaults to 0
     * through optInt. A theme that can't be read is dropped and selectedIndex is kept as stored.
     * For example, with three stored themes where the second is not an object, the list has two
     * themes and the index is unchanged.
     */
    fun readAutoCutThemes(source: File): SerializableAutoCutThemeParams? {
        return readRootJson(source).optJSONObject("autocutThemes")?.let { json ->
            val selectedIndex = json.optInt("selectedIndex")
            json.optJSONArray("themes")?.let { arr ->
                val themes = ArrayList<SerializableAutoCutTheme>()
                for (i in 0 until arr.length()) {
                    runCatching {
                        val item = arr.getJSONObject(i)
                        SerializableAutoCutTheme(
                            item.optString("trackId"),
                            item.optString("trackName"),
                            item.optString("trackArtist"),
                            item.optString("trackUrl"),
                            item.optString("trackCoverUrl"),
                            item.optJSONArray("effects").readTimedEffects()
                        )
                    }.onSuccess {
                        themes.add(it)
                    }
                }
                SerializableAutoCutThemeParams(selectedIndex, themes)
            }
        }
    }

    /**
     * The lists of maps and of transition strings become JSON arrays because building a JSONObject
     * from a map wraps nested maps, arrays and collections. Rotation and type are stored by enum
     * name, which readTrimmer passes to enumValueOf.
     */
    fun writeTrimmer(
        dest: File,
        trimmerParams: SerializableVideoParams
    ) = syncSerialize(
        dest,
        "trimmer",
        JSONObject(
            mapOf(
                "sources" to trimmerParams.sources.map {
                    mapOf(
                        "uri" to it.sourceUri.toString(),
                        "from" to it.fromPositionMs,
                        "to" to it.toPositionMs,
                        "duration" to it.durationMs,
                        "rotation" to it.rotation.name,
                        "type" to it.type.name,
                        "pipApplied" to it.pipApplied,
                        "additional_audio_source_uri" to it.additionalAudioSourceUri.toString(),
                        "containsAudio" to it.containsAudio
                    )
                }.toTypedArray(),
                "transitions" to trimmerParams.transitions.toTypedArray()
            )
        )
    )

    /**
     * All or nothing: a missing required field, a non-object source or an unknown enum name in any
     * entry makes the whole result null. The timed-effect readers work differently and skip bad
     * entries. Backslashes are stripped from both URI strings before parsing, and pipApplied and
     * containsAudio default to false.
     */
    fun readTrimmer(dest: File): SerializableVideoParams? {
        return readRootJson(dest).optJSONObject("trimmer")?.let { json ->
            runCatching {
                SerializableVideoParams(
                    json.getJSONArray("sources").let { arr ->
                        ArrayList<SerializableVideoParams.SerializableVideoSourceParams>(arr.length()).apply {
                            for (i in 0 until arr.length()) {
                                val item = arr.getJSONObject(i)
                                add(
                                    SerializableVideoParams.SerializableVideoSourceParams(
                                        sourceUri = item.getString("uri").replace("\\", "").toUri(),
                                        fromPositionMs = item.getLong("from"),
                                        toPositionMs = item.getLong("to"),
                                        durationMs = item.getLong("duration"),
                                        rotation = enumValueOf<Rotation>(item.getString("rotation")),
                                        type = enumValueOf<VideoSourceType>(item.getString("type")),
                                        pipApplied = item.optBoolean("pipApplied", false),
                                        additionalAudioSourceUri = item.optString("additional_audio_source_uri").replace("\\", "").toUri(),
                                        containsAudio = item.optBoolean("containsAudio")
                                    )
                                )
                            }
                        }
                    },
                    json.getJSONArray("transitions")
                        .let { arr ->
                            ArrayList<String>(arr.length()).apply {
                                for (i in 0 until arr.length()) {
                                    add(arr.getString(i))
                                }
                            }
                        }
                )
            }.getOrNull()
        }
    }

    /**
     * id must be a UUID string and title and localUri must be present, or the result is null.
     * fromMS and toMs default to 0, and the key names, including the casing of fromMS, match what
     * SerializeCameraTrack writes.
     */
    fun readCameraTrack(source: File): SerializableCameraTrackParams? {
        return readRootJson(source).optJSONObject("cameraTrack")?.let { json ->
            runCatching {
                SerializableCameraTrackParams(
                    id = UUID.fromString(json.getString("id")),
                    title = json.getString("title"),
                    artist = json.getStringOrNull("artist"),
                    localUri = Uri.parse(json.getString("localUri")),
                    fromMs = json.optLong("fromMS", 0),
                    toMs = json.optLong("toMs", 0)
                )
            }.getOrNull()
        }
    }

    /**
     * Drops only the first recording whose uri string equals uri. Nothing is written when the file
     * has no cameraRecordings array.
     */
    fun removeCameraRecording(dest: File, uri: String) {
        updateJson(dest, RemoveCameraRecording(uri, dest))
    }

    fun clearCameraRecordings(dest: File) {
        updateJson(dest, ClearCameraRecordings(dest))
    }

    /** Puts value under key at the session file's root, replacing what the key held. */
    fun writeRootValue(dest: File, key: String, value: JSONObject) {
        updateJson(dest) { writeJson(dest, it.put(key, value)) }
    }

    /**
     * After this, readEditorEffects reports both volumes as 1.0.
     */
    fun clearVolumes(dest: File) {
        updateJson(dest, ClearVolumes(dest))
    }

    /**
     * After this, readTrimmer returns null.
     */
    fun clearTrimmerSession(dest: File) {
        updateJson(dest, ClearTrimmerSession(dest))
    }

    /**
     * Inserts or replaces one item, matched by uuid, in the key for its subtype; the other two
     * subtypes' keys stay as they are.
     */
    fun serializeObjectEffect(
        dest: File,
        params: SerializableObjectEffectParams
    ) {
        updateJson(dest, SerializeObjectEffect(params, dest))
    }

    /**
     * Replaces all three object-effect keys at once, so a subtype absent from effects is stored as
     * an empty array.
     */
    fun serializeObjectEffects(
        dest: File,
        effects: Iterable<SerializableObjectEffectParams>
    ) {
        updateJson(dest, SerializeObjectEffects(effects, dest))
    }

    fun serializeTimedEffects(
        dest: File,
        effects: Iterable<SerializableTimedEffectParams>,
    ) {
        // Replaces timedEffectsOnVideo with exactly the given effects.
        updateJson(dest, SerializeTimedEffects(effects, dest))
    }

    fun serializeAutoCutThemes(
        dest: File,
        params: SerializableAutoCutThemeParams
    ) {
        // Replaces autocutThemes as a whole with the given selection and themes.
        updateJson(dest, SerializeAutoCutThemes(params, dest))
    }

    /**
     * A null params removes the stored camera track; a non-null one replaces it.
     */
    fun serialize(dest: File, params: SerializableCameraTrackParams?) {
        updateJson(dest, SerializeCameraTrack(params, dest))
    }

    /**
     * Appends to cameraRecordings without checking for an entry with the same uri, so calling this
     * twice stores two entries.
     */
    fun serialize(dest: File, recording: SerializableCameraRecording) {
        updateJson(dest, SerializeCameraRecording(recording, dest))
    }


    /**
     * Reads under the same lock as updateJson. A missing or zero-length file gives an empty
     * object, and malformed JSON is logged and also gives an empty object, so callers can't tell a
     * broken file from a new session. An IOException from readText is not caught; it reaches the
     * caller after the lock is released.
     */
    fun readRootJson(file: File): JSONObject {
        fileLock.acquire()
        return try {
            if (file.exists() && file.length() > 0) {
                JSONObject(file.readText())
            } else {
                JSONObject()
            }
        } catch (e: JSONException) {
            Log.w(TAG, e)
            JSONObject()
        } finally {
            fileLock.release()
        }
    }

    /**
     * Replaces one root key and writes the file right away. value may be anything JSONObject.put
     * accepts.
     */
    fun syncSerialize(
        file: File,
        key: String,
        value: Any?
    ) {
        updateJson(file) {
            writeJson(file, it.put(key, value))
        }
    }

    /**
     * Holds the lock while the update lambda runs. updateJson never writes by itself: each lambda
     * must call writeJson, or its changes exist only in memory. Any exception from the update is
     * logged and swallowed, so a failed update leaves the file as it was and the caller is not told.
     */
    fun updateJson(
        file: File,
        update: (JSONObject) -> Unit
    ): Any {
        // The return value is Unit when update finishes and the Int from Log.w when it throws. No
        // other method here should be called from inside update, because it would wait on this
        // same permit.
        fileLock.acquire()
        return try {
            update(file.readJsonObject())
        } catch (e: Exception) {
            Log.w(TAG, e)
        } finally {
            fileLock.release()
        }
    }

    /**
     * Writes the whole object, indented by two spaces, to a sibling file with a .tmp suffix, syncs
     * it to disk and renames it over the target. A write cut short therefore leaves the previous
     * file in place. An IOException, including a failed rename, is only logged, so updateJson and
     * its caller see success.
     */
    private fun writeJson(file: File, jsonObject: JSONObject) {
        try {
            val tmp = File(file.path + ".tmp")
            RandomAccessFile(tmp, "rw").use {
                // Truncating matters when a .tmp from an earlier failed write is still there and
                // is longer than the new content.
                it.setLength(0)
                it.write(jsonObject.toString(2).toByteArray(StandardCharsets.UTF_8))
                it.fd.sync()
            }
            if (!tmp.renameTo(file)) {
                throw IOException("Can not replace ${file.name}")
            }
        } catch (err: IOException) {
            Log.e(TAG, "Can not serialize session", err)
        }
    }

    /**
     * These field names must match readTimedEffects and the copy of this mapping inside
     * SerializeAutoCutThemes, or stored effects stop reading back.
     */
    private fun SerializableTimedEffectParams.toJson(): JSONObject = JSONObject(
        mapOf(
            "class_name" to drawableClassName,
            "start_time" to startOnTimelineMs,
            "duration" to effectDurationMs,
            "type" to type,
            "additional_info" to additionalInfo
        )
    )

    private fun JSONArray?.readTimedEffects(): List<SerializableTimedEffectParams> = readTimedEffects(this ?: JSONArray())

    /**
     * Entries missing any of the five fields, or holding a value of the wrong kind, are skipped
     * rather than failing the read. For example, an array of three where the second lacks
     * additional_info yields two effects.
     */
    private fun readTimedEffects(arr: JSONArray): ArrayList<SerializableTimedEffectParams> {
        return ArrayList<SerializableTimedEffectParams>(arr.length()).apply {
            for (i in 0 until arr.length()) {
                runCatching {
                    val item = arr.getJSONObject(i)

                    val className = item.getString("class_name")
                    SerializableTimedEffectParams(
                        drawableClassName = className,
                        startOnTimelineMs = item.getLong("start_time"),
                        effectDurationMs = item.getLong("duration"),
                        type = item.getInt("type"),
                        additionalInfo = item.getString("additional_info")
                    )
                }.onSuccess {
                    add(it)
                }
            }
        }
    }

    private const val TAG = "SessionJsonSerializer"

    /**
     * A single permit shared by every file, so reads and writes of different session files also
     * wait on each other. Semaphore is not reentrant: a thread that already holds it and calls
     * readRootJson or updateJson again blocks forever.
     */
    private val fileLock = Semaphore(1)


    /**
     * Clear trimmer parameters for session
     */
    private class ClearTrimmerSession(private val file: File) : (JSONObject) -> Unit {
        override fun invoke(json: JSONObject) {
            json.remove(
                "trimmer"
            )
            // Only trimmer is removed; all other keys are written back unchanged.
            writeJson(file, json)
        }
    }


    /**
     * Clear volumes parameter for session
     */
    private class ClearVolumes(private val file: File) : (JSONObject) -> Unit {
        override fun invoke(json: JSONObject) {
            json.remove(
                "volume"
            )
            json.remove(
                "additionalVolume"
            )
            // Removes both volume keys and writes once.
            writeJson(file, json)
        }
    }

    /**
     * Clear camera recordings for session
     */
    private class ClearCameraRecordings(private val file: File) : (JSONObject) -> Unit {
        override fun invoke(json: JSONObject) {
            // Putting null removes the key in org.json, so readers then find no cameraRecordings
            // array.
            json.put("cameraRecordings", null)
            writeJson(file, json)
        }
    }

    /**
     * Remove camera recording from session parameters
     */
    private class RemoveCameraRecording(private val uri: String, private val file: File) : (JSONObject) -> Unit {
        override fun invoke(json: JSONObject) {
            json.optJSONArray(
                "cameraRecordings"
            )?.apply {
                // The loop stops at the first match because remove shifts the later items down.
                // The array is put back and written only when it exists.
                for (i in 0 until length()) {
                    if (getJSONObject(i).optString("uri") == uri) {
                        remove(i)
                        break
                    }
                }
                json.put("cameraRecordings", this)
                writeJson(file, json)
            }
        }
    }

    /**
     * Serialize camera recording
     */
    private class SerializeCameraRecording(private val params: SerializableCameraRecording, private val file: File) : (JSONObject) -> Unit {
        override fun invoke(json: JSONObject) {
            // optJSONArray returns the stored array itself, so put appends in place. When the key
            // is missing or is not an array, a new one-element array is stored instead.
            val recordingsList = json.optJSONArray("cameraRecordings")
            val item = JSONObject(
                mapOf(
                    "uri" to params.uri,
                    "effects" to params.effects,
                    "pipApplied" to params.pipApplied,
                    "type" to params.type.name,
                    "containsAudio" to params.containsAudio,
                    "additionalAudioSourceUri" to params.additionalAudioSourceUri.toString()
                )
            )
            json.put(
                "cameraRecordings",
                (recordingsList?.put(item)
                    ?: JSONArray(listOf(item)))
            )
            writeJson(file, json)
        }
    }

    /**
     * Serialize camera track
     */
    private class SerializeCameraTrack(private val trackData: SerializableCameraTrackParams?, private val file: File) : (JSONObject) -> Unit {
        override fun invoke(json: JSONObject) {
            // With null trackData the key is removed and the file is written only if the key
            // existed. Otherwise the new track replaces any stored one. fromMs and toMs are stored
            // as strings, and readCameraTrack reads them back with optLong.
            if (trackData == null) {
                if (json.has("cameraTrack")) {
                    json.remove("cameraTrack")
                    writeJson(file, json)
                }
            } else {
                val jsonObject = JSONObject(
                    mapOf(
                        "id" to trackData.id.toString(),
                        "title" to trackData.title,
                        "artist" to trackData.artist,
                        "localUri" to trackData.localUri.toString(),
                        "fromMS" to trackData.fromMs.toString(),
                        "toMs" to trackData.toMs.toString()
                    )
                )
                json.put("cameraTrack", jsonObject)
                writeJson(file, json)
            }
        }
    }

    /**
     * Serialize object effect
     */
    private class SerializeObjectEffect(private val params: SerializableObjectEffectParams, private val file: File) : (JSONObject) -> Unit {
        override fun invoke(json: JSONObject) {
            // Upsert by uuid within one subtype's key. The stored items are parsed, a match is
            // replaced in its position, and otherwise params is appended. With stored A, B and
            // params carrying B's uuid, the key becomes A, params; with a new uuid it becomes A,
            // B, params.
            when (params) {
                is SerializableObjectEffectParams.Text -> {
                    val arr = json.optJSONArray("jallaLio") ?: JSONArray()
                    val effects = EffectJsonMapper.TextEffectJson.fromJsonArray(arr)
                    val existingIndex = effects.indexOfFirst { it.uuid == params.uuid }
                    val newList = effects.toMutableList().apply {
                        if (existingIndex >= 0) {
                            set(existingIndex, params)
                        } else {
                            add(params)
                        }
                    }

                    json.put("jallaLio", JSONArray().apply {
                        // filterIsInstance narrows the list to the type TextEffectJson.toJson
                        // takes, so any item not of this subtype is left out of the rewritten
                        // array.
                        newList.filterIsInstance<SerializableObjectEffectParams.Text>().forEach {
                            put(EffectJsonMapper.TextEffectJson.toJson(it))
                        }
                    })
                }
                is SerializableObjectEffectParams.Sticker -> {
                    val arr = json.optJSONArray("gifOnVideo") ?: JSONArray()
                    val effects = EffectJsonMapper.ImageEffectJson.fromJsonArray(arr)
                    val existingIndex = effects.indexOfFirst { it.uuid == params.uuid }
                    val newList = effects.toMutableList().apply {
                        if (existingIndex >= 0) {
                            set(existingIndex, params)
                        } else {
                            add(params)
                        }
                    }

                    json.put("gifOnVideo", JSONArray().apply {
                        newList.filterIsInstance<SerializableObjectEffectParams.Sticker>().forEach {
                            put(EffectJsonMapper.ImageEffectJson.toJson(it))
                        }
                    })
                }
                is SerializableObjectEffectParams.Blur -> {
                    val arr = json.optJSONArray("pixelateOnVideo") ?: JSONArray()
                    val effects = EffectJsonMapper.StickerEffectJson.fromJsonArray(arr)
                    val existingIndex = effects.indexOfFirst { it.uuid == params.uuid }
                    val newList = effects.toMutableList().apply {
                        if (existingIndex >= 0) {
                            set(existingIndex, params)
                        } else {
                            add(params)
                        }
                    }

                    json.put("pixelateOnVideo", JSONArray().apply {
                        newList.filterIsInstance<SerializableObjectEffectParams.Blur>().forEach {
                            put(EffectJsonMapper.StickerEffectJson.toJson(it))
                        }
                    })
                }
            }
            writeJson(file, json)
        }
    }

    /**
     * Serialize object effects
     */
    private class SerializeObjectEffects(private val effects: Iterable<SerializableObjectEffectParams>, private val file: File) : (JSONObject) -> Unit {
        override fun invoke(json: JSONObject) {
            // Uses the same subtype-to-key pairing as serializeEditorEffects and
            // readEditorEffects.
            json.put(
                "jallaLio",
                JSONArray().also { arr ->
                    effects.filterIsInstance<SerializableObjectEffectParams.Text>().forEach { item ->
                        arr.put(EffectJsonMapper.TextEffectJson.toJson(item))
                    }
                }
            )
            json.put(
                "gifOnVideo",
                JSONArray().also { arr ->
                    effects.filterIsInstance<SerializableObjectEffectParams.Sticker>().forEach { item ->
                        arr.put(EffectJsonMapper.ImageEffectJson.toJson(item))
                    }
                }
            )
            json.put(
                "pixelateOnVideo",
                JSONArray().also { arr ->
                    effects.filterIsInstance<SerializableObjectEffectParams.Blur>().forEach { item ->
                        arr.put(EffectJsonMapper.StickerEffectJson.toJson(item))
                    }
                }
            )
            writeJson(file, json)
        }
    }

    /**
     * Serialize timed effects
     */
    private class SerializeTimedEffects(private val effects: Iterable<SerializableTimedEffectParams>, private val file: File) : (JSONObject) -> Unit {
        override fun invoke(json: JSONObject) {
            // The local val shadows the constructor field. In its own initializer the name still
            // refers to the field, so the array holds the effects passed in.
            val effects = JSONArray().apply {
                effects.filterIsInstance<SerializableTimedEffectParams>()
                    .forEach {
                        put(it.toJson())
                    }
            }
            json.put("timedEffectsOnVideo", effects)

            writeJson(file, json)
        }
    }

    /**
     * Serialize auto cut themes
     */
    private class SerializeAutoCutThemes(private val params: SerializableAutoCutThemeParams, private val file: File) : (JSONObject) -> Unit {
        override fun invoke(json: JSONObject) {
            params.apply {
                // Each theme's effects use the same five fields as the timed-effect toJson, so
                // readAutoCutThemes can parse them with readTimedEffects.
                val themesJsonArray = JSONArray().apply {
                    params.themes.forEach { item ->
                        put(
                            JSONObject(
                                mapOf(
                                    "trackId" to item.trackId,
                                    "trackName" to item.trackName,
                                    "trackArtist" to item.trackArtist,
                                    "trackUrl" to item.trackUrl,
                                    "trackCoverUrl" to item.trackCoverUrl,
                                    "effects" to JSONArray().apply {
                                        item.effects.forEach { effect ->
                                            put(
                                                JSONObject(
                                                    mapOf(
                                                        "class_name" to effect.drawableClassName,
                                                        "start_time" to effect.startOnTimelineMs,
                                                        "duration" to effect.effectDurationMs,
                                                        "type" to effect.type,
                                                        "additional_info" to effect.additionalInfo
                                                    )
                                                )
                                            )
                                        }
                                    }
                                )
                            )
                        )
                    }
                }

                // selectedThemeIndex is stored as selectedIndex, the key readAutoCutThemes reads
                // with optInt.
                json.put(
                    "autocutThemes", JSONObject(
                        mapOf(
                            "selectedIndex" to params.selectedThemeIndex,
                            "themes" to themesJsonArray
                        )
                    )
                )
            }
            writeJson(file, json)
        }
    }

    /**
     * Serialize music effects from data provider
     */
    private class SerializeMusicEffectsFromProvider(private val provider: () -> Iterable<SerializableMusicEffectParams>, private val file: File) :
        (JSONObject) -> Unit {
        override fun invoke(json: JSONObject) {
            // The provider runs inside the lock, so it must not call readRootJson or updateJson.
            val effects = provider()
            json.put(
                "musicOnVideo",
                JSONArray().also { arr ->
                    effects.filterIsInstance<SerializableMusicEffectParams>()
                        .forEach { item ->
                            arr.put(EffectJsonMapper.MusicEffectJson.toJson(item))
                        }
                }
            )
            writeJson(file, json)
        }
    }
}
