/*
 * Moshi adapter converting Category to and from a JSON object. Its field adapters are built once
 * from the given Moshi instance; name and playlist share one string adapter, and groups go to
 * whatever adapter Moshi supplies for List<Group>. fromJson fills nullable locals while reading
 * keys in any order, then builds Category only after endObject; toJson writes all four keys in a
 * fixed order.
 */
package com.fenriro.sdk.garnerex.mubert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * This file was generated
 */
class CategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Category>() {
    /**
     * Index order here fixes the branch numbers below: 0 category_id, 1 name, 2 playlist, 3
     * groups.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category_id", "name",
        "playlist", "groups")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, kotlin.collections.emptySet(),
        "categoryId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        kotlin.collections.emptySet(), "name")

    /**
     * Types.newParameterizedType keeps the element type Group, which a plain List class would lose
     * to erasure.
     */
    private val groupsAdapter: JsonAdapter<List<Group>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, Group::class.java), kotlin.collections.emptySet(), "groups")

    override fun toString(): String = "GeneratedJsonAdapter(Category)"

    override fun fromJson(reader: JsonReader): Category {
        // Locals start null so that keys never seen can be told apart from keys read once the loop
        // ends.
        var categoryId: Int? = null
        var name: String? = null
        var playlist: String? = null
        var groups: List<Group>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    categoryId = intAdapter.fromJson(reader)
                    // A present key holding JSON null fails immediately; category_id set to null
                    // throws naming both categoryId and category_id.
                    if (categoryId == null) {
                        throw Util.unexpectedNull("categoryId", "category_id", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    playlist = stringAdapter.fromJson(reader)
                    if (playlist == null) {
                        throw Util.unexpectedNull("playlist", "playlist", reader)
                    }
                }
                3 -> {
                    groups = groupsAdapter.fromJson(reader)
                    if (groups == null) {
                        throw Util.unexpectedNull("groups", "groups", reader)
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
        // Absent keys are caught only here, after the whole object is read; an object with only
        // name throws for categoryId first, since the elvis checks run in argument order.
        return Category(
            categoryId = categoryId ?: throw Util.missingProperty("categoryId", "category_id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            playlist = playlist ?: throw Util.missingProperty("playlist", "playlist", reader),
            groups = groups ?: throw Util.missingProperty("groups", "groups", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Category?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category_id")
        intAdapter.toJson(writer, value.categoryId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("playlist")
        stringAdapter.toJson(writer, value.playlist)
        writer.name("groups")
        groupsAdapter.toJson(writer, value.groups)
        writer.endObject()
    }
}
