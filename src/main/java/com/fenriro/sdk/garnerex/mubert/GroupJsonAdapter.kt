/*
 * Converts Group to and from a JSON object with the keys name, group_id and channels. fromJson
 * reads the keys in any order and discards unknown ones. It builds the Group only if all three
 * were present and non-null. toJson always writes all three keys in that order.
 */
package com.fenriro.sdk.garnerex.mubert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GroupJsonAdapter(moshi: Moshi) : JsonAdapter<Group>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "group_id", "channels")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Int::class.java is the primitive int type, so Moshi's built-in int adapter reads group_id.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "groupId")

    /**
     * The list type is built as MutableList<Channel>, which is java.util.List at runtime. Moshi
     * resolves it to a collection adapter that hands each element to the Channel adapter.
     */
    private val channelsAdapter: JsonAdapter<List<Channel>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, Channel::class.java),
            emptySet(), "channels")

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(Group)") }

    override fun fromJson(reader: JsonReader): Group {
        reader.beginObject()
        var name: String? = null
        // Boxed Int? so that null can stand for a group_id not yet seen.
        var groupId: Int? = null
        var channels: List<Channel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> groupId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("groupId", "group_id", reader)
                2 -> channels = channelsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channels", "channels", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each ?: separates a key that never appeared, which fails with missingProperty, from one
        // given as null, which the loop has already rejected.
        return Group(
            name = name
                ?: throw Util.missingProperty("name", "name", reader),
            groupId = groupId
                ?: throw Util.missingProperty("groupId", "group_id", reader),
            channels = channels
                ?: throw Util.missingProperty("channels", "channels", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Group?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("group_id")
        intAdapter.toJson(writer, value.groupId)
        writer.name("channels")
        channelsAdapter.toJson(writer, value.channels)
        writer.endObject()
    }
}
