/*
 * Converts TrackTask to and from a JSON object with snake_case keys. fromJson reads each known key
 * into a nullable local, rejects explicit nulls at once and skips unknown keys. After the object
 * closes, it requires all four locals to be set before building the task. toJson writes the four
 * keys in declaration order.
 */
package com.fenriro.sdk.garnerex.mubert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [TrackTask].
 */
class TrackTaskJsonAdapter(moshi: Moshi) : JsonAdapter<TrackTask>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "task_id", "task_status_code", "task_status_text", "download_link")

    /**
     * One String adapter is shared by taskId, statusName and url.
     */
    private val stringAdapter: JsonAdapter<String> = 
        moshi.adapter<String>(String::class.java, emptySet(), "taskId")

    /**
     * Int::class.java resolves to the primitive int type, so task_status_code is read as an int.
     */
    private val intAdapter: JsonAdapter<Int> = 
        moshi.adapter<Int>(Int::class.java, emptySet(), "statusCode")

    override fun fromJson(reader: JsonReader): TrackTask {
        var taskId: String? = null
        var statusCode: Int? = null
        var statusName: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, with the property and key names in the error;
                // a repeated key just replaces the earlier value.
                0 -> taskId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("taskId", "task_id", reader)
                1 -> statusCode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("statusCode", "task_status_code", reader)
                2 -> statusName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("statusName", "task_status_text", reader)
                3 -> url = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "download_link", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"task_id":"a","task_status_code":2,"task_status_text":"done"} lacks
        // download_link, so url is still null here; the other three checks pass and
        // missingProperty fails for url.
        return TrackTask(
            taskId = taskId ?: throw Util.missingProperty("taskId", "task_id", reader),
            statusCode = statusCode ?: throw Util.missingProperty("statusCode",
                "task_status_code", reader),
            statusName = statusName ?: throw Util.missingProperty("statusName",
                "task_status_text", reader),
            url = url ?: throw Util.missingProperty("url", "download_link", reader)
        )
    }

    /**
     * Writes every property, and none of them can be null, so the output always holds all four
     * keys that fromJson requires.
     */
    override fun toJson(writer: JsonWriter, value_: TrackTask?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("task_id")
        stringAdapter.toJson(writer, value_.taskId)
        writer.name("task_status_code")
        intAdapter.toJson(writer, value_.statusCode)
        writer.name("task_status_text")
        stringAdapter.toJson(writer, value_.statusName)
        writer.name("download_link")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(").append("TrackTask").append(')')
        }
}
