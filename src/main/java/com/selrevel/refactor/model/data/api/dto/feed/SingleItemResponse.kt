package com.selrevel.refactor.model.data.api.dto.feed

import t.q.e.q.b

class SingleItemResponse {
    /**
     * Reading data before it is assigned throws UninitializedPropertyAccessException.
     */
    @b("data")
    lateinit var data: FeedDataModel
}
