/*
 * Turns the stories API result for a profile into the view model's story-user list, or shows an
 * error message. On success each StoryData becomes a Story filled with the fragment's username and
 * avatar and with defaults for nullable fields; the list is sorted with StoryDateComparator and
 * wrapped in one StoryUser. The view model's isBlocked LiveData is then set to TRUE when the
 * response had items and FALSE when it was empty. Status ordinal 0 takes the success branch,
 * ordinal 1 the error branch, and any other ordinal does nothing.
 */
package app.profile;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.selrevel.R;
import com.selrevel.datasource.api.data.story.collection.Stories;
import com.selrevel.datasource.api.data.story.creation.StoryData;
import com.selrevel.datasource.api.data.story.creation.StoryMedia;
import com.selrevel.datasource.api.data.story.creation.StoryMediaData;
import com.selrevel.datasource.api.data.story.creation.StoryStream;
import com.selrevel.model.Story;
import com.selrevel.model.StoryUser;
import com.selrevel.networking.model.ApiResource;
import com.selrevel.refactor.profile.ProfileFragment;
import com.selrevel.refactor.profile.ProfileViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

public final class ProfileStoriesObserver implements Observer<Object> {

    public final ProfileFragment fragment;

    public ProfileStoriesObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        ApiResource resource = (ApiResource) it;
        int ordinal = resource.getStatus().ordinal();
        // Fallback text for the error branch: when the fragment has no context, as when it is
        // detached, showMessage receives an empty string.
        String errorText = "";
        if (ordinal != 0) {
            if (ordinal == 1) {
                Context context = fragment.getContext();
                if (context != null) {
                    String string = context.getString(R.string.error);
                    if (string != null) {
                        errorText = string;
                    }
                }
                fragment.showMessage(errorText);
            }
        } else {
            // The payload is cast to Stories.Success; a null payload skips every update, leaving
            // isBlocked and the story users unchanged.
            Stories.Success success = (Stories.Success) resource.getData();
            if (success != null) {
                ArrayList<Story> stories = new ArrayList<>();
                Iterator<StoryData> iterator = success.getData().iterator();
                while (iterator.hasNext()) {
                    StoryData data = iterator.next();
                    // Username and avatar are taken from the fragment, not from the story, so
                    // every story in the list carries the same name and avatar.
                    String username = fragment.getUserName();
                    String avatar = fragment.getUserAvatar();
                    // id here and storyId below both come from data.getId().
                    int id = data.getId();
                    int userId = data.getAttributes().getUserId();
                    StoryMedia media = data.getAttributes().getMedia();
                    StoryMediaData original;
                    String originalUrl;
                    // A null at media, original or url yields an empty string; the thumbnail URL
                    // below follows the same rule.
                    if (media == null || (original = media.getOriginal()) == null
                            || (originalUrl = original.getUrl()) == null) {
                        originalUrl = "";
                    }
                    StoryMedia thumbnailMedia = data.getAttributes().getMedia();
                    StoryMediaData thumbnail;
                    String thumbnailUrl;
                    if (thumbnailMedia == null || (thumbnail = thumbnailMedia.getThumbnail()) == null
                            || (thumbnailUrl = thumbnail.getUrl()) == null) {
                        thumbnailUrl = "";
                    }
                    int storyId = data.getId();
                    // getAttributes() is called again for each field and must be non-null, since
                    // it is dereferenced without a check.
                    int requiredLoves = data.getAttributes().getRequired_loves();
                    boolean viewed = data.getAttributes().isViewed();
                    boolean exclusive = data.getAttributes().isExclusive();
                    boolean unlocked = data.getAttributes().is_unlocked();
                    String createdAt = data.getAttributes().getCreatedAt();
                    String label = data.getAttributes().getLabel();
                    String labelText = label == null ? "" : label;
                    // Nullable counts and flags fall back to 0, 0.0 or false; for example a
                    // missing loves_count gives loves 0 and a missing is_loved gives loved false.
                    Integer lovesCount = data.getAttributes().getLoves_count();
                    int loves = lovesCount != null ? lovesCount.intValue() : 0;
                    Double lovesAmount = data.getAttributes().getLoves_amount();
                    double amount = lovesAmount != null ? lovesAmount.doubleValue() : 0.0;
                    Boolean isLoved = data.getAttributes().is_loved();
                    boolean loved = isLoved != null ? isLoved.booleanValue() : false;
                    Boolean isLiked = data.getAttributes().is_liked();
                    boolean liked = isLiked != null ? isLiked.booleanValue() : false;
                    Integer viewsCount = data.getAttributes().getViews_count();
                    int views = 0;
                    if (viewsCount != null) {
                        views = viewsCount;
                    }
                    // Unlike the image URLs, a missing media or stream leaves both streamUrl and
                    // duration null rather than empty.
                    StoryMedia streamMedia = data.getAttributes().getMedia();
                    StoryStream stream;
                    String streamUrl;
                    if (streamMedia != null && (stream = streamMedia.getStream()) != null) {
                        streamUrl = stream.getUrl();
                    } else {
                        streamUrl = null;
                    }
                    StoryMedia durationMedia = data.getAttributes().getMedia();
                    StoryStream durationStream;
                    Integer duration;
                    if (durationMedia != null && (durationStream = durationMedia.getStream()) != null) {
                        duration = durationStream.getDuration();
                    } else {
                        duration = null;
                    }
                    // A null story url becomes an empty string.
                    String url = data.getAttributes().getUrl();
                    String storyUrl = url == null ? "" : url;
                    // Synthetic default-arguments constructor (mask and marker as last two arguments).
                    stories.add(new Story(id, userId, username, avatar, originalUrl, thumbnailUrl, storyId,
                            requiredLoves, viewed, exclusive, unlocked, createdAt, labelText, loves, amount, loved,
                            liked, views, streamUrl, duration, storyUrl, false));
                }
                // Sorting is skipped for zero or one story, where the order cannot change.
                if (stories.size() > 1) {
                    Collections.sort(stories, new StoryDateComparator<Story>());
                }
                // Checks the response size, which equals stories.size() because every item is
                // added. For an empty list FALSE is passed to hasStories, and model.getStoryUsers()
                // keeps its previous value.
                if (success.getData().size() > 0) {
                    // The stories are wrapped in an array of one StoryUser and copied into a fresh
                    // ArrayList, so the view model receives a mutable list holding only this
                    // profile's entry.
                    fragment.getProfileViewModel().isBlocked().setValue(Boolean.TRUE);
                    ProfileViewModel model = fragment.getProfileViewModel();
                    StoryUser[] users = new StoryUser[1];
                    String username = fragment.getUserName();
                    String avatar = fragment.getUserAvatar();
                    users[0] = new StoryUser(username, avatar, stories, false);
                    model.setStoryUsers(new ArrayList<>(Arrays.asList(users)));
                    return;
                }
                fragment.getProfileViewModel().isBlocked().setValue(Boolean.FALSE);
                return;
            }
        }
    }
}
