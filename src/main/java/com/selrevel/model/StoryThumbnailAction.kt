/*
 * Actions a story thumbnail can trigger, some carrying a list position or live id.
 */
package com.selrevel.model

sealed class StoryThumbnailAction {
  data class OpenStory(var position: Int): StoryThumbnailAction()
  data class OpenLive(var liveId: Int): StoryThumbnailAction()
  object OpenStoryCreator : StoryThumbnailAction()
  object OpenLivestreamFeed : StoryThumbnailAction()
}
