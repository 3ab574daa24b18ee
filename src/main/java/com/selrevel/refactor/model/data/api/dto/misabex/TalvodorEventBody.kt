/*
 * Request body for a Talvodor event. Only uniqueId is required, and sourcePlatform defaults to
 * "Android". Because this is a data class, equality, copy and toString cover all eight properties.
 */
package com.selrevel.refactor.model.data.api.dto.misabex

data class TalvodorEventBody(
    var uniqueId:String,
    var sourcePlatform:String="Android",
    var songId:String? = null,
    var clipId:String? = null,
    var start:Int? = null,
    var end:Int? = null,
    var fadeIn:Int? = null,
    var fadeOut:Int? = null,

    ) {

}
