/*
 * Converts SoundstripeAudioVersions to and from a JSON object whose "mp3" key is required and
 * whose "wav" key is optional. fromJson throws if mp3 is absent or an explicit null, accepts a
 * missing or null wav, and skips any other key. toJson always writes both keys, mp3 first.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SoundstripeAudioVersionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SoundstripeAudioVersions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mp3", "wav")

    private val mp3Adapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "mp3")

    /**
     * Typed as nullable so that a JSON null for "wav" is stored as is, without the unexpectedNull
     * check that mp3 gets.
     */
    private val wavAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "wav")

    override fun fromJson(reader: JsonReader): SoundstripeAudioVersions {
        var mp3: String? = null
        var wav: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"wav":null,"mp3":null} fails here on mp3, while {"wav":null} passes the scan
                // and fails later at the missingProperty check.
                0 -> mp3 = mp3Adapter.fromJson(reader) ?: throw unexpectedNull("mp3", "mp3", reader)
                1 -> wav = wavAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SoundstripeAudioVersions(
            mp3 = mp3 ?: throw missingProperty("mp3", "mp3", reader),
            wav = wav
        )
    }

    override fun toJson(writer: JsonWriter, value: SoundstripeAudioVersions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mp3")
        mp3Adapter.toJson(writer, value.mp3)
        writer.name("wav")
        wavAdapter.toJson(writer, value.wav)
        writer.endObject()
    }

    /**
     * 46 is 21 prefix characters, plus 24 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SoundstripeAudioVersions").append(')')
    }
}
