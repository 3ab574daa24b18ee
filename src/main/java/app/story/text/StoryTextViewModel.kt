/*
 * View model holding a story's editable text in one mutable property.
 */
package app.story.text

import app.di2.BaseViewModel

class StoryTextViewModel : BaseViewModel() {
    var text: String = ""
}
