/*
 * Abstract binding type for a story entry. Its ten views are exposed as public final fields that
 * the subclass constructor fills: thumbnail and border images, an add-story button and border, an
 * exclusive flag, a separator, and username and live sticker texts. Static inflate and bind
 * methods read DataBindingUtil's mapper and then delegate to deprecated overloads taking a
 * component. Those call ViewDataBinding with R.layout.story_view_item and cast the result.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class StoryViewItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView addStoryBorder;
    @NonNull
    public final ImageView addStoryButton;
    @NonNull
    public final ImageView borderStory;
    @NonNull
    public final ImageView borderStoryBlank;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView liveStickerStory;
    @NonNull
    public final ImageView separatorLine;
    @NonNull
    public final ImageView storyExclusiveFlag;
    @NonNull
    public final ImageView storyUserThumb;
    @NonNull
    public final TextView storyUsername;

    /**
     * Views come in alphabetical parameter order, and a subclass must pass them in exactly this
     * order. Seven of them are ImageView, so swapping two would still compile.
     */
    public StoryViewItemBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView addStoryBorder
        , android.widget.ImageView addStoryButton
        , android.widget.ImageView borderStory
        , android.widget.ImageView borderStoryBlank
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView liveStickerStory
        , android.widget.ImageView separatorLine
        , android.widget.ImageView storyExclusiveFlag
        , android.widget.ImageView storyUserThumb
        , android.widget.TextView storyUsername
        ) {
        super(bindingComponent, root, localFieldCount);
        this.addStoryBorder = addStoryBorder;
        this.addStoryButton = addStoryButton;
        this.borderStory = borderStory;
        this.borderStoryBlank = borderStoryBlank;
        this.container = container;
        this.liveStickerStory = liveStickerStory;
        this.separatorLine = separatorLine;
        this.storyExclusiveFlag = storyExclusiveFlag;
        this.storyUserThumb = storyUserThumb;
        this.storyUsername = storyUsername;
    }

    @NonNull
    public static StoryViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null component selects the deprecated overload that inflates R.layout.story_view_item.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static StoryViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding made for R.layout.story_view_item is
        // not a StoryViewItemBinding.
        return ((StoryViewItemBinding)inflateInternal(inflater, R.layout.story_view_item, root, attachToRoot, component));
    }
    @NonNull
    public static StoryViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static StoryViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and attachToRoot false, leaving the returned root unattached.
        return ((StoryViewItemBinding)inflateInternal(inflater, R.layout.story_view_item, null, false, component));
    }
    public static StoryViewItemBinding bind(@NonNull View view) {
        return bind(view, null);
    }
    @Deprecated
    public static StoryViewItemBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind takes the component, then the view, then the layout id.
        return ((StoryViewItemBinding)bind(component, view, R.layout.story_view_item));
    }
}
