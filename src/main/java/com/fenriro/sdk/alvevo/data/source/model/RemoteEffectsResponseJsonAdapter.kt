/*
 * Converts a RemoteEffectsResponse to and from a JSON object holding one effects array, passing
 * each element to whatever adapter Moshi supplies for RemoteEffect. Unknown keys are skipped, and
 * a missing or null effects key fails the read.
 */
package com.fenriro.sdk.alvevo.data.source.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RemoteEffectsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteEffectsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("effects")
    /**
     * The parameterized List<RemoteEffect> type lets Moshi supply a collection adapter that knows
     * the element type.
     */
    private val listOfRemoteEffectAdapter: JsonAdapter<List<RemoteEffect>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RemoteEffect::class.java),
        setOf<Annotation>(), "effects")
    override fun fromJson(reader: JsonReader): RemoteEffectsResponse {
        var effects: List<RemoteEffect>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty array is accepted and yields an empty list; only a JSON null fails
                    // here.
                    effects = listOfRemoteEffectAdapter.fromJson(reader) ?: throw Util.unexpectedNull("effects", "effects", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If effects never appeared, the variable is still null here and missingProperty is
        // thrown; a repeated effects key overwrites the earlier list.
        return RemoteEffectsResponse(
            effects = effects ?: throw Util.missingProperty("effects", "effects", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteEffectsResponse?) {
        // Null values are rejected rather than written as JSON null; wrapping the adapter with
        // nullSafe() allows them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("effects")
        listOfRemoteEffectAdapter.toJson(writer, value.effects)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RemoteEffectsResponse)"
}
