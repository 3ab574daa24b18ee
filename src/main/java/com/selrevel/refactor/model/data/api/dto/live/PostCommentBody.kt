/*
 * Request body with one mutable field holding the comment text to send.
 */
package com.selrevel.refactor.model.data.api.dto.live

data class PostCommentBody(

    var comment : String

)
