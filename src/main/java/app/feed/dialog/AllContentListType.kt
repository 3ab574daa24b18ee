/*
 * Captures List<AllContentItem> as a TypeToken for Gson list deserialization.
 */
package app.feed.dialog

import com.selrevel.model.AllContentItem
import com.google.gson.reflect.TypeToken

class AllContentListType : TypeToken<List<AllContentItem>>()
