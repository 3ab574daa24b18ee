/*
 * Converts JSON objects with "method" and "params" keys into TrackStatusRequestParams and back.
 * fromJson reads each key into a local and records in a bit mask whether "method" arrived. When
 * "method" arrived, it calls the constructor directly; otherwise it calls the Kotlin defaults
 * constructor by reflection so the declared default applies. toJson always writes both keys in a
 * fixed order.
 */
package com.fenriro.sdk.garnerex.mubert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [TrackStatusRequestParams].
 */
class TrackStatusRequestParamsJsonAdapter(moshi: Moshi) : JsonAdapter<TrackStatusRequestParams>() {

    /**
     * Key order fixes the indices that selectName returns in fromJson: 0 for "method", 1 for
     * "params" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("method", "params")

    private val methodAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "method")

    private val paramsAdapter: JsonAdapter<BaseParams> =
        moshi.adapter<BaseParams>(BaseParams::class.java, emptySet(), "params")

    /**
     * Looked up on the first read that lacks "method" and cached here, so later reads skip the
     * reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TrackStatusRequestParams>? = null

    override fun fromJson(reader: JsonReader): TrackStatusRequestParams {
        var method: String? = null
        var params: BaseParams? = null
        // Starts with every bit set; bit 0 is cleared once "method" is read, so -1 means it was
        // absent and -2 (0xfffffffe) means it was present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    method = methodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method",
                        "method", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // A missing or explicit null "params" fails in both constructor paths; it has no
                // bit in the mask.
                1 -> params = paramsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("params", "params", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            TrackStatusRequestParams(
                method = method as String,
                params = params ?: throw Util.missingProperty("params", "params", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val localConstructor:
                Constructor<TrackStatusRequestParams> =
                this.constructorRef ?:
                TrackStatusRequestParams::class.java.getDeclaredConstructor(String::class.java,
                    BaseParams::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Example: {"params":{...}} leaves mask0 at -1, so bit 0 tells the defaults
            // constructor to use its own value for method and ignore the null passed here; the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                method,
                params ?: throw Util.missingProperty("params", "params", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TrackStatusRequestParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("method")
        methodAdapter.toJson(writer, value_.method)
        writer.name("params")
        paramsAdapter.toJson(writer, value_.params)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(58) {
            append("GeneratedJsonAdapter(").append("TrackStatusRequestParams").append(')')
        }
}
