package com.selrevel.refactor.model.data.api.dto.misabex

import t.q.e.q.b

/**
 * shareUrl may be null here, unlike Actions.shareUrl, which must be non-null to parcel.
 */
data class MisabexActions(
    @b("share_url")
    val shareUrl: String?,
    @b("is_deletable")
    val isDeletable: Boolean,
    @b("is_hideable")
    val isHideable: Boolean,
    @b("is_indexed")
    val isIndexed: Boolean
)
