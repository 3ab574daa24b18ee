package com.selrevel.refactor.model.data.api.dto.feed

import t.q.e.q.b

class FeedResponse {
    /**
     * data is lateinit, so reading it before it has been assigned throws.
     */
    @b("data")
    lateinit var data: ArrayList<FeedDataModel>
    @b("next_page_id")
    val nextPageId: String = ""
    @b("previous_page_id")
    val previousPageId: String = ""
}
