/*
 * Converts RequestTrackData to and from a JSON object whose only recognized key is "tasks",
 * holding a list of TrackTask. fromJson walks the object's keys, hands the "tasks" value to a list
 * adapter obtained once from Moshi, and skips every other key; toJson writes that single key back.
 */
package com.fenriro.sdk.garnerex.mubert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RequestTrackDataJsonAdapter(moshi: Moshi) : JsonAdapter<RequestTrackData>() {

  private val options: Options = Options.of("tasks")

  /**
   * Requested for the parameterized type List<TrackTask>, so each element is read and written by
   * whatever adapter Moshi supplies for TrackTask.
   */
  private val tasksAdapter: JsonAdapter<List<TrackTask>> = moshi.adapter(
    Types.newParameterizedType(
      List::class.java,
      TrackTask::class.java
    ), emptySet(), "tasks"
  )

  override fun toString(): String = "GeneratedJsonAdapter(RequestTrackData)"

  override fun fromJson(reader: JsonReader): RequestTrackData {
    reader.beginObject()

    var tasks: List<TrackTask>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws at once, while a repeated "tasks" key just overwrites the
          // earlier list.
          tasks = tasksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tasks", "tasks", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Tasks is still null only when the key never appeared, which throws a missing-property error
    // instead of building the object.
    return RequestTrackData(
      tasks = tasks ?: throw Util.missingProperty("tasks", "tasks", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RequestTrackData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tasks")
    tasksAdapter.toJson(writer, value_.tasks)
    writer.endObject()
  }
}
