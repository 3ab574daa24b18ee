/*
 * Reads and writes PageParams and keeps the Kotlin default for size. fromJson records in a bit
 * mask whether size appeared. If it did, the normal constructor is called; otherwise a reflected
 * synthetic constructor applies the default.
 */
package com.fenriro.sdk.garnerex.musiclibrary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class PageParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PageParams>() {
    /**
     * Caches the synthetic constructor. It is volatile so other threads see it once it is set, and
     * a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PageParams>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("number", "size")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "pageNumber")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PageParams {
        var pageNumber: Int? = null
        // Placeholder 0. When size is absent, the synthetic constructor replaces it with the
        // default.
        var size: Int? = 0
        // Each set bit marks a parameter that keeps its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> pageNumber = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("pageNumber", "number", reader)
                1 -> {
                    size = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("size", "size", reader)
                    // Clears bit 1 (value 2), the bit for the second parameter, so -1 becomes
                    // 0xfffffffd, which is -3.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Mask -3 means size was given, so no default is needed; mask -1 means size was absent.
        // Example: {"number":3} gives PageParams(3, 500), and {"number":3,"size":20} gives
        // PageParams(3, 20).
        if (mask0 == 0xfffffffd.toInt()) {
            return PageParams(
                pageNumber = pageNumber ?: throw Util.missingProperty("pageNumber", "number", reader),
                size = size as Int)
        } else {
            // Use the synthetic constructor so that the default size is applied
            val localConstructor: Constructor<PageParams> = this.constructorRef
                ?: PageParams::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The synthetic constructor takes both values, the mask and a marker. With bit 1 set,
            // it ignores the 0 passed for size and uses 500. pageNumber has no default, so it is
            // still checked for absence.
            return localConstructor.newInstance(
                pageNumber ?: throw Util.missingProperty("pageNumber", "number", reader),
                size,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PageParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        intAdapter.toJson(writer, value.pageNumber)
        writer.name("size")
        intAdapter.toJson(writer, value.size)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PageParams").append(')')
    }
}
