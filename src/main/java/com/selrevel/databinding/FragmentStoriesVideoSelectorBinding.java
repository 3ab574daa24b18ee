/*
 * Abstract data-binding base for the stories video selector layout. It holds the layout's views as
 * public final fields, plus the StoriesEditViewModel, which an implementation sets through
 * setViewModel. All static bind and inflate helpers resolve to ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.fragment_stories_video_selector. The non-deprecated
 * overloads pass a null binding component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.refactor.stories.edit.StoriesEditViewModel;

public abstract class FragmentStoriesVideoSelectorBinding extends ViewDataBinding {

    public final View constraintLayout2;
    public final RecyclerView gallery;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final ProgressBar progress;
    public final ConstraintLayout soundclipProgress;
    public final Spinner subTitle;
    public final TextView tvNext;
    /**
     * Read back by getViewModel; it stays null until a view model is assigned.
     */
    protected StoriesEditViewModel mViewModel;

    /**
     * Stores views already located by the subclass. The fields are final, so a binding never
     * points at a different view afterwards.
     */
    public FragmentStoriesVideoSelectorBinding(Object obj, View view, int i, View constraintLayout2, RecyclerView gallery, Guideline guidelineEnd, Guideline guidelineStart, ProgressBar progress, ConstraintLayout soundclipProgress, Spinner subTitle, TextView tvNext) {
        super(obj, view, i);
        this.constraintLayout2 = constraintLayout2;
        this.gallery = gallery;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.progress = progress;
        this.soundclipProgress = soundclipProgress;
        this.subTitle = subTitle;
        this.tvNext = tvNext;
    }

    /**
     * Delegates to the deprecated overload with a null component.
     */
    public static FragmentStoriesVideoSelectorBinding bind(View view) {
        return bind(view, (Object) null);
    }

    public static FragmentStoriesVideoSelectorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, (Object) null);
    }

    public static FragmentStoriesVideoSelectorBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (Object) null);
    }

    /**
     * Implementations must store the model in mViewModel for getViewModel to return it.
     */
    public abstract void setViewModel(StoriesEditViewModel storiesEditViewModel);

    public StoriesEditViewModel getViewModel() {
        return this.mViewModel;
    }

    @Deprecated
    public static FragmentStoriesVideoSelectorBinding bind(View view, Object obj) {
        // The cast assumes the class bound to this layout extends this one. obj is the binding
        // component handed to ViewDataBinding.
        return (FragmentStoriesVideoSelectorBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_stories_video_selector);
    }

    @Deprecated
    public static FragmentStoriesVideoSelectorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // The parent and attachToParent go straight to inflateInternal, which inflates and binds
        // in one step.
        return (FragmentStoriesVideoSelectorBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_stories_video_selector, viewGroup, attachToParent, obj);
    }

    @Deprecated
    public static FragmentStoriesVideoSelectorBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and never attaches.
        return (FragmentStoriesVideoSelectorBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_stories_video_selector, (ViewGroup) null, false, obj);
    }
}
