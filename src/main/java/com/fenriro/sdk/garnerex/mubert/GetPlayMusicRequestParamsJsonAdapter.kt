/*
 * Converts GetPlayMusicRequestParams to and from a JSON object with the keys method and params.
 * fromJson uses bitmask0 to record whether method was present. If it was, the plain constructor is
 * called. If it was not, a reflective constructor that takes the mask and a marker is called, so
 * that Kotlin fills in the default method value. params is required on both paths.
 */
package com.fenriro.sdk.garnerex.mubert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetPlayMusicRequestParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetPlayMusicRequestParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("method", "params")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "method")

    private val baseParamsAdapter: JsonAdapter<BaseParams> =
        moshi.adapter(BaseParams::class.java, emptySet(), "params")

    @Volatile
    private var constructorRef: Constructor<GetPlayMusicRequestParams>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(GetPlayMusicRequestParams)")
    }

    override fun fromJson(reader: JsonReader): GetPlayMusicRequestParams {
        reader.beginObject()
        var bitmask0 = -1
        var method: String? = null
        var params: BaseParams? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    method = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("method", "method", reader)
                    // Clears bit 0 to mark that method was read, so -1 (all bits set) becomes -2.
                    bitmask0 = bitmask0 and 1.inv()
                }
                1 -> params = baseParamsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("params", "params", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A value of -2 means the one defaulted parameter was supplied, so method is non-null here
        // and the plain constructor is enough.
        if (bitmask0 == -2) {
            return GetPlayMusicRequestParams(
                method!!,
                params
                    ?: throw Util.missingProperty("params", "params", reader)
            )
        } else {
            val localConstructor = this.constructorRef
                ?: GetPlayMusicRequestParams::class.java.getDeclaredConstructor(
                    String::class.java,
                    BaseParams::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: a body with only params leaves bitmask0 at -1, so bit 0 stays set and the
            // constructor uses the default for method. The trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                method,
                params
                    ?: throw Util.missingProperty("params", "params", reader),
                bitmask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GetPlayMusicRequestParams?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("method")
        stringAdapter.toJson(writer, value.method)
        writer.name("params")
        baseParamsAdapter.toJson(writer, value.params)
        writer.endObject()
    }
}
