package com.selrevel.datasource.api.data.post

/**
 * Body for tracking viewed video posts.
 */
data class TrackVideoBody(var ids: String)
