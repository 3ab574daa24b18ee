package com.selrevel.datasource.api.data.post.interaction

import t.q.e.q.b

class PostInteractionReplayData {
    @b("type")
    var type : String = ""
    @b("id")
    var id : Int = 0
    /**
     * attributes is lateinit and throws if read before it is set.
     */
    @b("attributes")
    lateinit var attributes: PostInteractionReplyCreationAttributes
}
