/*
 * Converts GetPATRequest.GetPatRequestParams to and from JSON, where "params" is required and
 * "method" may be left out to take its Kotlin default. While reading, a bitmask records which
 * defaultable arguments were supplied. If every one was, the normal constructor is called.
 * Otherwise the constructor Kotlin provides for default arguments is found by reflection, cached
 * in constructorRef, and invoked with the mask so it fills in the default. toJson always writes
 * both keys.
 */
package com.fenriro.sdk.garnerex.mubert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class GetPATRequest_GetPatRequestParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetPATRequest.GetPatRequestParams>() {
    private val options: Options = Options.of("method", "params")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "method")

    private val paramsAdapter: JsonAdapter<GetPATRequest.RequestPATParams> =
        moshi.adapter(GetPATRequest.RequestPATParams::class.java, emptySet(), "params")

    /**
     * Volatile so a constructor cached by one thread is seen by others; two threads racing at
     * worst both look it up.
     */
    @Volatile
    private var constructorRef: Constructor<GetPATRequest.GetPatRequestParams>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): GetPATRequest.GetPatRequestParams {
        var method: String? = null
        var params: GetPATRequest.RequestPATParams? = null
        // All bits set means "use the default" for every defaultable argument; bit 0 stands for
        // method, the only parameter with a default here.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    method = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("method", "method", reader)
                    // Clearing bit 0 marks method as supplied: -1 (0xffffffff) becomes 0xfffffffe.
                    // A JSON null for method throws instead, so null never selects the default.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> params = paramsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("params", "params", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when method was read, so the cast cannot fail. With {"params":{...}} and no
        // method the mask stays -1 and the else branch runs.
        if (mask == 0xfffffffe.toInt()) {
            return GetPATRequest.GetPatRequestParams(
                method = method as String,
                params = params ?: throw Util.missingProperty("params", "params", reader)
            )
        } else {
            val localConstructor: Constructor<GetPATRequest.GetPatRequestParams>? = constructorRef
            // Arguments are method (null when absent), params, the mask whose bit 0 tells the
            // constructor to substitute "GetServiceAccess", and null for the marker parameter. A
            // missing params still throws before newInstance.
            return (localConstructor ?:
            GetPATRequest.GetPatRequestParams::class.java.getDeclaredConstructor(String::class.java,
                GetPATRequest.RequestPATParams::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }).newInstance(
                method,
                params ?: throw Util.missingProperty("params", "params", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GetPATRequest.GetPatRequestParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("method")
        stringAdapter.toJson(writer, value.method)
        writer.name("params")
        paramsAdapter.toJson(writer, value.params)
        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("GetPATRequest.GetPatRequestParams")
        append(')')
    }
}
