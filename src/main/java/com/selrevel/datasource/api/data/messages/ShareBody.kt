package com.selrevel.datasource.api.data.messages

/** Request body for sharing content with users */
data class ShareBody(
	var users: String,
	var type:String,
	var id:Int,
	var story_text:String?
)
