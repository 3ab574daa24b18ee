/*
 * Reads and writes RequestTrackRequestParams, whose method property has a default value. fromJson
 * records in a bit mask whether "method" was present; when it was, the normal constructor is
 * called, otherwise the data class's synthetic defaults constructor is found by reflection so the
 * default method value is applied.
 */
package com.fenriro.sdk.garnerex.mubert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RequestTrackRequestParamsJsonAdapter(moshi: Moshi) :
  JsonAdapter<RequestTrackRequestParams>() {

  private val options: Options = Options.of(
    "method",
    "params"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(), "method"
  )

  private val paramsAdapter: JsonAdapter<RequestTrackParams> =
    moshi.adapter(RequestTrackParams::class.java, emptySet(), "params")

  override fun toString(): String = "GeneratedJsonAdapter(RequestTrackRequestParams)"

  @Volatile
  private var constructorRef: Constructor<RequestTrackRequestParams>? = null

  override fun fromJson(reader: JsonReader): RequestTrackRequestParams {
    reader.beginObject()

    var method: String? = null
    var params: RequestTrackParams? = null
    // All bits start set; bit 0 is cleared only after a non-null method is read, so a set bit
    // means the default is to be used.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method",
            reader)
          mask0 = mask0 and 1.inv()
        }

        1 -> {
          params = paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params",
            reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with only bit 0 cleared, so this branch means method was read and method!!
    // cannot fail.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RequestTrackRequestParams(
        method = method!!,
        params = params ?: throw Util.missingProperty("params", "params", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor = this.constructorRef ?: RequestTrackRequestParams::class.java.getDeclaredConstructor(
        String::class.java,
        RequestTrackParams::class.java,
        Integer.TYPE,
        DefaultConstructorMarker::class.java
      ).also { this.constructorRef = it }
      // Example: {"params":{...}} with no method leaves mask0 at -1, so method is passed as null
      // with bit 0 set and the constructor substitutes "RequestTrack"; params is still required.
      return localConstructor.newInstance(
        method,
        params ?: throw Util.missingProperty("params", "params", reader),
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RequestTrackRequestParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("method")
    stringAdapter.toJson(writer, value_.method)
    writer.name("params")
    paramsAdapter.toJson(writer, value_.params)
    writer.endObject()
  }
}
