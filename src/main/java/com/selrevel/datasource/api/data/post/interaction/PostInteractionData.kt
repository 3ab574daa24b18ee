package com.selrevel.datasource.api.data.post.interaction

import t.q.e.q.b

class PostInteractionData{
    /**
     * attributes must be set before it is read; id and type have defaults.
     */
    @b("attributes")
    lateinit var attributes: PostInteractionAttributes
    @b("id")
    var id:Int = 0
    @b("type")
    var type:String = ""
}
