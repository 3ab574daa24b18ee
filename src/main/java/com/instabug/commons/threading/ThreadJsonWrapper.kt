/*
 * Nests the given object under the single key "thread" in a new JSONObject.
 */
package com.instabug.commons.threading

import org.json.JSONObject

internal object ThreadJsonWrapper : (JSONObject) -> JSONObject {
    override fun invoke(json: JSONObject): JSONObject {
        return JSONObject().put("thread", json)
    }
}
