/*
 * Moshi adapter reading and writing Channel as an object with channel_id and name. Keys may come
 * in any order and unknown keys are skipped; null values throw during the scan, missing keys only
 * after endObject.
 */
package com.fenriro.sdk.garnerex.mubert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * This file was generated
 */
class ChannelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Channel>() {
    /**
     * Branch 0 matches channel_id, 1 matches name, and -1 any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channel_id", "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, kotlin.collections.emptySet(),
        "channelId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        kotlin.collections.emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(Channel)"

    override fun fromJson(reader: JsonReader): Channel {
        var channelId: Int? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For an object with channel_id 7, an extra key holding an array, then name, the extra
            // key gets -1 and skipName plus skipValue drop the whole array.
            when (reader.selectName(options)) {
                0 -> {
                    channelId = intAdapter.fromJson(reader)
                    if (channelId == null) {
                        throw Util.unexpectedNull("channelId", "channel_id", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If name never appeared, missingProperty throws here even though channelId was read.
        return Channel(
            channelId = channelId ?: throw Util.missingProperty("channelId", "channel_id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Channel?) {
        // Writing null throws NullPointerException; wrap with nullSafe() to emit JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output always puts channel_id before name, whatever order the input had.
        writer.beginObject()
        writer.name("channel_id")
        intAdapter.toJson(writer, value.channelId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
