/*
 * Numbered states a story bubble can take, each tied to an integer value.
 */
package com.selrevel.model

enum class StoryBiteProperty(val value: Int) {
  OWN_STORIES(0),
  HAS_STORIES(1),
  ALL_STORIES_WERE_VIEWED(2),
  HAS_EXCLUSIVE_STORIES(3),
  HAS_A_LIVE(4),
  HAS_STORIES_AND_A_LIVE(5)
}
