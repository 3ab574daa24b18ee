/*
 * Takes the server reply to sending loves on a story and writes a new Story built from it back
 * into the fragment's stories list. It then redraws the current story and restarts its progress.
 * Every field is read from the reply's included story and user with a null check at each step, so
 * a missing piece falls back to an empty string, zero, false or null instead of throwing. The
 * target slot is picked by story id, and the required loves are kept from the list. A null reply
 * is only logged, and the list is left as it was.
 */
package app.stories.display;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.selrevel.core.models.User;
import com.selrevel.core.models.UserAttributes;
import com.selrevel.datasource.api.data.post.loves.LovesResponse;
import com.selrevel.datasource.api.data.story.creation.StoryAttributes;
import com.selrevel.datasource.api.data.story.creation.StoryData;
import com.selrevel.datasource.api.data.story.creation.StoryMedia;
import com.selrevel.datasource.api.data.story.creation.StoryMediaData;
import com.selrevel.datasource.api.data.story.creation.StoryStream;
import com.selrevel.model.Story;
import com.selrevel.refactor.stories.view.StoryDisplayFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class LovesResponseObserver implements Observer {
    public LovesResponseObserver(StoryDisplayFragment storyDisplayFragment) {
        this.fragment = storyDisplayFragment;
    }
    /**
     * Every reply is handled through this field: the fragment's stories list, viewer view model
     * and redraw methods are all reached from it.
     */
    public final StoryDisplayFragment fragment;



    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object lovesResult) {
        StoryDisplayFragment storyDisplayFragment = this.fragment;
        // The cast assumes the observed value is a LovesResponse.Success or null; any other type
        // throws ClassCastException here.
        LovesResponse.Success success = (LovesResponse.Success)lovesResult;
        Intrinsics.checkNotNullParameter(storyDisplayFragment, "this$0");
        if (success != null) {
            StoryData storyData = success.getIncluded().getStory();
            // With no included story the id becomes 0, which can then match only a stored story
            // that also has id 0.
            int id = storyData != null ? storyData.getId() : 0;
            // The user and story are fetched again for each field below rather than held once, and
            // each chain stops at its first null.
            User user = success.getIncluded().getUser();
            int userId = user != null ? user.getUserId() : 0;

            User user2 = success.getIncluded().getUser();
            UserAttributes userAttributes;
            String userName;
            // Any missing link among user, attributes and name yields an empty name.
            if (user2 == null || (userAttributes = user2.getAttributes()) == null || (userName = userAttributes.getUserName()) == null) {
                userName = "";
            }

            User user3 = success.getIncluded().getUser();
            UserAttributes userAttributes2;
            String avatar;
            if (user3 == null || (userAttributes2 = user3.getAttributes()) == null || (avatar = userAttributes2.getAvatar()) == null) {
                avatar = "";
            }

            StoryData storyData2 = success.getIncluded().getStory();
            StoryAttributes storyAttributes;
            StoryMedia storyMedia;
            StoryMediaData original;
            String url;
            // Two URLs come from the same media: the original here and the thumbnail next, each
            // empty when its chain breaks.
            if (storyData2 == null || (storyAttributes = storyData2.getAttributes()) == null
                    || (storyMedia = storyAttributes.getMedia()) == null || (original = storyMedia.getOriginal()) == null
                    || (url = original.getUrl()) == null) {
                url = "";
            }

            StoryData storyData3 = success.getIncluded().getStory();
            StoryAttributes storyAttributes2;
            StoryMedia storyMedia2;
            StoryMediaData thumbnail;
            String url2;
            if (storyData3 == null || (storyAttributes2 = storyData3.getAttributes()) == null
                    || (storyMedia2 = storyAttributes2.getMedia()) == null || (thumbnail = storyMedia2.getThumbnail()) == null
                    || (url2 = thumbnail.getUrl()) == null) {
                url2 = "";
            }

            StoryData storyData4 = success.getIncluded().getStory();
            // The story id is read a second time and passed as a separate constructor argument;
            // both hold the same value from the same reply.
            int id2 = storyData4 != null ? storyData4.getId() : 0;
            // An unset stories list throws here, before the slot search and before any Story is
            // constructed.
            ArrayList<Story> arrayList = storyDisplayFragment.stories;
            if (arrayList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stories");
                throw null;
            }
            // The loved story's slot is found by its id, as the viewer may have moved on while the
            // loves were sent; a response without the story keeps to the current slot.
            int slot = storyDisplayFragment.getViewerViewModel().currentIndex();
            // Example: stored ids 5, 8, 12 with current index 2 and a reply for story 8 give slot
            // 1; a reply for id 3 finds no match, and slot stays 2.
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).getId() == id) {
                    slot = i;
                    break;
                }
            }
            // Required loves are not taken from the response. They are kept from the story now in
            // that slot.
            int requiredLoves = arrayList.get(slot).getRequiredLoves();

            StoryData storyData5 = success.getIncluded().getStory();
            StoryAttributes storyAttributes3;
            boolean viewed;
            // Viewed and exclusive default to false when the story or its attributes are missing.
            if (storyData5 != null && (storyAttributes3 = storyData5.getAttributes()) != null) {
                viewed = storyAttributes3.isViewed();
            } else {
                viewed = false;
            }

            StoryData storyData6 = success.getIncluded().getStory();
            StoryAttributes storyAttributes4;
            boolean exclusive;
            if (storyData6 != null && (storyAttributes4 = storyData6.getAttributes()) != null) {
                exclusive = storyAttributes4.isExclusive();
            } else {
                exclusive = false;
            }

            // A story without attributes counts as unlocked
            StoryData storyData7 = success.getIncluded().getStory();
            StoryAttributes storyAttributes5;
            boolean isUnlocked;
            if (storyData7 != null && (storyAttributes5 = storyData7.getAttributes()) != null) {
                isUnlocked = storyAttributes5.is_unlocked();
            } else {
                isUnlocked = true;
            }

            // Created-at and label fall back to empty strings.
            StoryData storyData8 = success.getIncluded().getStory();
            StoryAttributes storyAttributes6;
            String createdAt;
            if (storyData8 == null || (storyAttributes6 = storyData8.getAttributes()) == null
                    || (createdAt = storyAttributes6.getCreatedAt()) == null) {
                createdAt = "";
            }

            StoryData storyData9 = success.getIncluded().getStory();
            StoryAttributes storyAttributes7;
            String label;
            if (storyData9 == null || (storyAttributes7 = storyData9.getAttributes()) == null
                    || (label = storyAttributes7.getLabel()) == null) {
                label = "";
            }

            // Boxed counts from the reply are unboxed only after their null check, so a missing
            // count becomes 0 rather than a NullPointerException.
            StoryData storyData10 = success.getIncluded().getStory();
            StoryAttributes storyAttributes8;
            Integer lovesCountValue;
            int lovesCount;
            if (storyData10 != null && (storyAttributes8 = storyData10.getAttributes()) != null
                    && (lovesCountValue = storyAttributes8.getLoves_count()) != null) {
                lovesCount = lovesCountValue;
            } else {
                lovesCount = 0;
            }

            // Loves amount is fractional and falls back to 0.0.
            StoryData storyData11 = success.getIncluded().getStory();
            StoryAttributes storyAttributes9;
            Double lovesAmountValue;
            double lovesAmount;
            if (storyData11 != null && (storyAttributes9 = storyData11.getAttributes()) != null
                    && (lovesAmountValue = storyAttributes9.getLoves_amount()) != null) {
                lovesAmount = lovesAmountValue;
            } else {
                lovesAmount = 0.0;
            }

            // The loved and liked flags are boxed too, and each defaults to false when absent.
            StoryData storyData12 = success.getIncluded().getStory();
            StoryAttributes storyAttributes10;
            Boolean isLovedValue;
            boolean isLoved;
            if (storyData12 != null && (storyAttributes10 = storyData12.getAttributes()) != null
                    && (isLovedValue = storyAttributes10.is_loved()) != null) {
                isLoved = isLovedValue;
            } else {
                isLoved = false;
            }

            StoryData storyData13 = success.getIncluded().getStory();
            StoryAttributes storyAttributes11;
            Boolean isLikedValue;
            boolean isLiked;
            if (storyData13 != null && (storyAttributes11 = storyData13.getAttributes()) != null
                    && (isLikedValue = storyAttributes11.is_liked()) != null) {
                isLiked = isLikedValue;
            } else {
                isLiked = false;
            }

            // Views count uses the same null-safe unboxing and defaults to 0.
            StoryData storyData14 = success.getIncluded().getStory();
            StoryAttributes storyAttributes12;
            Integer viewsCountValue;
            int viewsCount;
            if (storyData14 != null && (storyAttributes12 = storyData14.getAttributes()) != null
                    && (viewsCountValue = storyAttributes12.getViews_count()) != null) {
                viewsCount = viewsCountValue;
            } else {
                viewsCount = 0;
            }

            StoryData storyData15 = success.getIncluded().getStory();
            StoryAttributes storyAttributes13;
            StoryMedia storyMedia3;
            StoryStream stream;
            String streamUrl;
            // Stream URL and duration stay null, not empty or zero, when the story has no stream.
            if (storyData15 != null && (storyAttributes13 = storyData15.getAttributes()) != null
                    && (storyMedia3 = storyAttributes13.getMedia()) != null && (stream = storyMedia3.getStream()) != null) {
                streamUrl = stream.getUrl();
            } else {
                streamUrl = null;
            }

            StoryData storyData16 = success.getIncluded().getStory();
            StoryAttributes storyAttributes14;
            StoryMedia storyMedia4;
            StoryStream stream2;
            Integer duration;
            if (storyData16 != null && (storyAttributes14 = storyData16.getAttributes()) != null
                    && (storyMedia4 = storyAttributes14.getMedia()) != null && (stream2 = storyMedia4.getStream()) != null) {
                duration = stream2.getDuration();
            } else {
                duration = null;
            }

            // The last two arguments are fixed values, not read from the response: no link and no
            // live stream story.
            Story story = new Story(id, userId, userName, avatar, url, url2, id2, requiredLoves, viewed, exclusive,
                    isUnlocked, createdAt, label, lovesCount, lovesAmount, isLoved, isLiked, viewsCount, streamUrl,
                    duration, "", false);
            ArrayList<Story> arrayList2 = storyDisplayFragment.stories;
            if (arrayList2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stories");
                throw null;
            }
            // set replaces the entry in place and keeps the list size and every other slot; a slot
            // found by the loop is always in range, while one kept from the current index is only
            // as valid as that index.
            arrayList2.set(slot, story);
            // The current story is redrawn before its progress restarts; the restart uses the
            // viewer's current index, even when the replaced slot was a different one.
            storyDisplayFragment.showCurrentStory(false);
            storyDisplayFragment.restartProgress(storyDisplayFragment.getViewerViewModel().currentIndex());
        } else {
            // A null reply only logs, and the stories list and the view are left untouched.
            Log.i("ERROR", "Error giving loves");
        }
    }
}
