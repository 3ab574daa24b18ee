/*
 * Binds each StoryUser to a circular story thumbnail. For an ordinary user, one pass over the
 * user's stories fills seven boolean flags indexed by StoryBiteProperty.value. The flags are
 * encoded as a '0'/'1' string that hasPropertyWithValue reads to pick the border, labels and
 * StoryThumbnailAction. The livestream bubble entry skips this and gets fixed content. The chosen
 * action goes into a StoryThumbnailClickListener, so a tap reaches storiesInteractor.
 */
package app.post.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.anim.hide
import app.anim.show
import app.databinding.GridItemBinding
import app.discover.click.StoryViewHolder
import app.thumbnail.StoriesInteractor
import com.selrevel.R
import com.selrevel.model.StoryBiteProperty
import com.selrevel.model.StoryThumbnailAction
import com.selrevel.model.StoryUser
import com.selrevel.ui.base.ApplicationState
import com.bumptech.glide.RequestManager

class StoriesAdapter(
    val storyUsers: ArrayList<StoryUser>?,
    val storiesInteractor: StoriesInteractor,
    val requestManager: RequestManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<GridItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.story_view_item,
            parent,
            false
        )
        return StoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StoryViewHolder).let { storyViewHolder ->
            storyUsers?.let { storyUsers ->
                storyViewHolder.exclusiveFlag.hide()
                // With the line above, every optional decoration is hidden first, because holders
                // are recycled and each branch below only shows what applies.
                storyViewHolder.liveStickerText.hide()
                storyViewHolder.borderImage.hide()
                storyViewHolder.addBorderImage.hide()
                storyViewHolder.addButton.hide()
                storyViewHolder.separatorLine.hide()

                val user = storyUsers[position]

                val action = if (user.isLivestreamFeedBubble.not()) {
                    // Non-bubble users must carry a non-null stories list, or the !! throws.
                    val stories = user.stories!!
                    val propertyArray = MutableList(7) { false }

                    val currentUser = ApplicationState.instance.preferences.user

                    var indexOfFirstViewed: Int? = null
                    var indexOfFirstExclusiveLocked: Int? = null
                    // Each flag is OR-accumulated, so one matching story sets it for the whole
                    // user. OWN_STORIES matches the current user's id and HAS_STORIES any non-zero
                    // story id.
                    stories.forEachIndexed { index, story ->
                        propertyArray[StoryBiteProperty.OWN_STORIES.value] =
                            propertyArray[StoryBiteProperty.OWN_STORIES.value] || story.userId == currentUser.userId
                        propertyArray[StoryBiteProperty.HAS_STORIES.value] =
                            propertyArray[StoryBiteProperty.HAS_STORIES.value] || story.id != 0
                        propertyArray[StoryBiteProperty.HAS_A_LIVE.value] =
                            propertyArray[StoryBiteProperty.HAS_A_LIVE.value] || story.label == "LIVE"
                        // Set by any non-zero-id story labelled neither "LIVE" nor "WAS LIVE".
                        propertyArray[StoryBiteProperty.HAS_STORIES_AND_A_LIVE.value] =
                            propertyArray[StoryBiteProperty.HAS_STORIES_AND_A_LIVE.value] ||
                            (story.id != 0 && (story.label != "LIVE" && story.label != "WAS LIVE"))
                        propertyArray[StoryBiteProperty.HAS_EXCLUSIVE_STORIES.value] =
                            propertyArray[StoryBiteProperty.HAS_EXCLUSIVE_STORIES.value] ||
                            story.isExclusive

                        // Finds where viewing starts: the first unviewed unlocked story, unless an
                        // earlier exclusive locked story is still pending, which only a following
                        // non-exclusive story that isn't unviewed and unlocked clears. For
                        // [exclusive locked, viewed normal, unviewed] the result is 2. For
                        // [exclusive locked, unviewed unlocked normal] index 0 survives, because
                        // the first branch matches but assigns nothing.
                        if (indexOfFirstViewed == null && story.isViewed.not() && story.isUnlocked) {
                            if (indexOfFirstExclusiveLocked == null) {
                                indexOfFirstViewed = index
                            }
                        } else if (indexOfFirstViewed == null && indexOfFirstExclusiveLocked == null &&
                            story.isExclusive && story.isUnlocked.not()
                        ) {
                            indexOfFirstExclusiveLocked = index
                        } else if (story.isExclusive.not()) {
                            indexOfFirstExclusiveLocked = null
                        }
                    }

                    // True when neither index was found, e.g. all stories viewed, or an exclusive
                    // locked story followed by a viewed non-exclusive one.
                    propertyArray[StoryBiteProperty.ALL_STORIES_WERE_VIEWED.value] =
                        propertyArray[StoryBiteProperty.ALL_STORIES_WERE_VIEWED.value] ||
                        (indexOfFirstViewed ?: indexOfFirstExclusiveLocked) == null

                    (indexOfFirstViewed ?: indexOfFirstExclusiveLocked)?.let { index ->
                        propertyArray[StoryBiteProperty.HAS_EXCLUSIVE_STORIES.value] = false

                        for (i in index until stories.size) {
                            propertyArray[StoryBiteProperty.HAS_EXCLUSIVE_STORIES.value] =
                                propertyArray[StoryBiteProperty.HAS_EXCLUSIVE_STORIES.value] ||
                                stories[i].isExclusive
                        }
                    }

                    // Slot i becomes character i, so [true, false, true, false, false, false,
                    // false] gives "1010000"; seven entries also keep reduce off an empty list.
                    val propertyChars = propertyArray
                        .map { if (it) "1" else "0" }
                        .reduce { acc, c -> acc + c }

                    // Local helpers capture storyViewHolder, position and propertyChars and return
                    // the tap action. The own row opens its story with a viewed or unviewed
                    // border, or, without stories, shows the add border and button and opens the
                    // creator.
                    fun StoryUser.showOwnedStory(): StoryThumbnailAction {
                        storyViewHolder.separatorLine.visibility = View.VISIBLE
                        val username = storyViewHolder.container.context.resources.getString(R.string.you)
                        storyViewHolder.usernameText.text = username
                        if (propertyChars.hasPropertyWithValue(StoryBiteProperty.HAS_STORIES)) {
                            if (propertyChars.hasPropertyWithValue(StoryBiteProperty.HAS_EXCLUSIVE_STORIES)) {
                                storyViewHolder.exclusiveFlag.show()
                            }
                            if (propertyChars.hasPropertyWithValue(StoryBiteProperty.ALL_STORIES_WERE_VIEWED)) {
                                storyViewHolder.borderImage.setImageResource(R.drawable.ic_story_viewed_border)
                            } else {
                                storyViewHolder.borderImage.setImageResource(R.drawable.ic_story_border)
                            }
                            storyViewHolder.borderImage.show()
                            return StoryThumbnailAction.OpenStory(position)
                        } else {
                            storyViewHolder.addBorderImage.show()
                            storyViewHolder.addButton.show()
                            return StoryThumbnailAction.OpenStoryCreator
                        }
                    }

                    // For other users a live story takes priority, and OpenLive gets the id of the
                    // first story labelled "LIVE", the same test that set the flag.
                    fun StoryUser.showStoryWithoutEvents(): StoryThumbnailAction {
                        storyViewHolder.usernameText.text = username
                        if (propertyChars.hasPropertyWithValue(StoryBiteProperty.HAS_A_LIVE)) {
                            storyViewHolder.borderImage.setImageResource(R.drawable.ic_story_border)
                            storyViewHolder.liveStickerText.text =
                                storyViewHolder.usernameText.context.getString(R.string.live_sticker_live)
                            storyViewHolder.liveStickerText.show()
                            storyViewHolder.borderImage.show()
                            return StoryThumbnailAction.OpenLive(
                                stories.firstOrNull { it.label == "LIVE" }?.id ?: 0
                            )

                        } else {
                            if (propertyChars.hasPropertyWithValue(StoryBiteProperty.HAS_EXCLUSIVE_STORIES)) {
                                storyViewHolder.exclusiveFlag.show()
                            }
                            // When everything was viewed, the exclusive flag shown just above is
                            // hidden again.
                            if (propertyChars.hasPropertyWithValue(StoryBiteProperty.ALL_STORIES_WERE_VIEWED)) {
                                storyViewHolder.exclusiveFlag.hide()
                                storyViewHolder.borderImage.setImageResource(R.drawable.ic_story_viewed_border)
                            } else {
                                storyViewHolder.borderImage.setImageResource(R.drawable.ic_story_border)
                            }
                            storyViewHolder.borderImage.show()
                            return StoryThumbnailAction.OpenStory(position)
                        }
                    }

                    requestManager.load(user.profilePicUrl)
                        .circleCrop()
                        .into(storyViewHolder.thumbImage)

                    // The helper's returned action becomes the value of action.
                    if (propertyChars.hasPropertyWithValue(StoryBiteProperty.OWN_STORIES)) {
                        user.showOwnedStory()
                    } else {
                        user.showStoryWithoutEvents()
                    }
                } else {
                    // The bubble shows a fixed icon, label and unviewed border and always maps to
                    // OpenLivestreamFeed.
                    requestManager
                        .load(R.drawable.ic_livestream_bubble)
                        .circleCrop()
                        .into(storyViewHolder.thumbImage)
                    storyViewHolder.usernameText.text =
                        storyViewHolder.usernameText.context.getString(R.string.livestream_story_bubble)

                    storyViewHolder.borderImage.setImageResource(R.drawable.ic_story_border)
                    storyViewHolder.liveStickerText.hide()
                    storyViewHolder.borderImage.show()
                    StoryThumbnailAction.OpenLivestreamFeed
                }

                // A new listener per bind holds the current action, so a recycled thumbnail opens
                // what it now shows.
                storyViewHolder.thumbImage.setOnClickListener(
                    StoryThumbnailClickListener(action, this)
                )
            }
        }
    }

    override fun getItemCount(): Int {
        // A null storyUsers reports zero items, so no bind happens for it.
        return storyUsers?.size ?: 0
    }

    /**
     * True only for '1' at the property's slot; the receiver must be the seven-character string
     * built above, or the index can fall outside it.
     */
    fun String.hasPropertyWithValue(
        property: StoryBiteProperty
    ) = this[property.value] == '1'
}
