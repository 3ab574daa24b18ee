/*
 * Moshi adapter mapping BaseParams to and from a JSON object with the single key pat. Reading
 * accepts keys in any order, skips unknown ones and fails if pat is null or absent; writing emits
 * exactly that one key.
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
class BaseParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BaseParams>() {
    /**
     * selectName returns the index into these names, 0 for pat, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pat")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "mubertPAT")

    override fun toString(): String = "GeneratedJsonAdapter(BaseParams)"

    override fun fromJson(reader: JsonReader): BaseParams {
        var mubertPAT: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mubertPAT = stringAdapter.fromJson(reader)
                    // A JSON null throws JsonDataException at once; a repeated pat key just
                    // overwrites the earlier value.
                    if (mubertPAT == null) {
                        throw Util.unexpectedNull("mubertPAT", "pat", reader)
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
        // An empty object reaches here with mubertPAT still null, so missingProperty throws.
        return BaseParams(
            mubertPAT = mubertPAT ?: throw Util.missingProperty("mubertPAT", "pat", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BaseParams?) {
        // Null is rejected; callers wanting null output must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pat")
        stringAdapter.toJson(writer, value.mubertPAT)
        writer.endObject()
    }
}
