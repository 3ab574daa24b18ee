/*
 * Converts PageParams to and from JSON with the keys number and size, letting an absent size fall
 * back to the class default. While reading, a bit mask records which defaulted parameters were
 * present. When size was seen, the constructor is called directly. Otherwise the class's synthetic
 * defaults constructor is called through reflection and cached after the first lookup.
 */
package com.fenriro.sdk.garnerex.musicLibraryTrackLoader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class PageParamsJsonAdapter(moshi: Moshi) : JsonAdapter<PageParams>() {

    private val options: JsonReader.Options = JsonReader.Options.of("number", "size")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "pageNumber")

    /**
     * Holds the reflective constructor once found. Volatile makes a stored value visible to other
     * threads, and concurrent first calls may each look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PageParams>? = null

    public override fun fromJson(reader: JsonReader): PageParams {
        var pageNumber: Int? = null
        // 0 is only a placeholder: when size is absent, the defaults constructor ignores this
        // argument and uses 500.
        var size: Int? = 0
        reader.beginObject()
        // All bits start set, meaning "use the default"; bit 1 (value 2) stands for size.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> pageNumber = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("pageNumber",
                        "number", reader)
                1 -> {
                    size = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("size",
                            "size", reader)
                    // Clearing bit 1 turns -1 into 0xfffffffd (-3), marking size as supplied.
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
        // Example: {"number":2,"size":50} leaves mask0 at -3 and builds PageParams(2, 50) here.
        // {"number":2} keeps -1, goes to the reflective path and yields PageParams(2, 500).
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PageParams(
                pageNumber = pageNumber ?: throw missingProperty("pageNumber", "number", reader),
                size = size as Int
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<PageParams> = this.constructorRef ?:
                PageParams::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments are pageNumber, size, the mask and null for the marker parameter. pageNumber
        // has no default, so a missing number still throws before the constructor runs.
        return localConstructor.newInstance(
            pageNumber ?: throw missingProperty("pageNumber", "number", reader),
            size,
            mask0,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value: PageParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        this.intAdapter.toJson(writer, value.pageNumber)
        writer.name("size")
        this.intAdapter.toJson(writer, value.size)
        writer.endObject()
    }

    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter").append("(").append("PageParams").append(")")
        }
}
