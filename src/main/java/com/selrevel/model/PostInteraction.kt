/*
 * Holds one comment or reply on a post as a mutable record of author details, text, love count,
 * reply counters, pinned state and list position.
 */
package com.selrevel.model

/**
 * isComment defaults to true, so a reply must set it to false; every other Boolean flag defaults
 * to false.
 */
data class PostInteraction(
    var commentId: Int,
    var parentId: Int,
    var avatar: String,
    var userId: Int,
    var userName: String,
    var verified: Boolean = false,
    var investor: Boolean = false,
    var userComment: String,
    var createdAt: String,
    var lovesCount: Int,
    var isLoved: Boolean = false,
    var replies: String,
    var repliesQty: Int,
    var repliesOpened: Int,
    var repliesTotal: Int,
    var isComment: Boolean = true,
    var isPinned: Boolean = false,
    var pagination: Int,
    var position: Int,
    var subscribed: Boolean = false
)
