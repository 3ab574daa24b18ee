/*
 * Gson-mapped response for sound clip suggestions: a status string plus a wrapper holding the
 * suggestion list. Callers usually need just the texts, which getAllSuggestions flattens out of
 * the nested objects.
 */
package com.selrevel.refactor.model.data.api.dto.misabex

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class SoundClipSuggestionsResponse{
    @SerializedName("status")
    var status:String = ""

    @SerializedName("data")
    lateinit var data:SoundclipSuggestionsArray


    class SoundClipSuggestions{
        @SerializedName("text")
        var text:String = ""

        @SerializedName("searchType")
        var searchType:String = ""
    }

    class SoundclipSuggestionsArray{
        @SerializedName("suggestions")
        lateinit var suggestions:List<SoundClipSuggestions>

        /**
         * Copies each suggestion's text in order, dropping searchType. For example, suggestions
         * with texts "rain" and "rock" give ["rain", "rock"], and an empty list gives an empty
         * list. It throws if "suggestions" was absent from the JSON.
         */
        fun getAllSuggestions():List<String>{
           val texts = mutableListOf<String>()

            suggestions.forEach {
                texts.add(it.text)
            }
            return texts
        }
    }
}
