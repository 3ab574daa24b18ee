/*
 * Declares the abstract binding for the fragment_play_list layout. It holds the views as public
 * final fields and keeps a MusicSelectorViewModel in mViewModel, which the subclass's setViewModel
 * assigns and getViewModel returns. The static inflate and bind methods create instances through
 * ViewDataBinding for that layout id, with the simpler overloads passing a null binding component to
 * the deprecated ones.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.refactor.misabex.soundclip.selector.MusicSelectorViewModel;
import com.selrevel.utils.customviews.CustomViewPlaylistHomeSectionVertical;

public abstract class FragmentPlayListBinding extends ViewDataBinding {
  public final Group contentGroup;

  public final CustomViewPlaylistHomeSectionVertical customViewPlaylist;

  public final ProgressBar progress;

  /**
   * Unlike the other fields this is a binding object rather than a view, so its views are reached
   * through its own fields.
   */
  public final FragmentSonglicpSelectionContentPlaylistShimmerBinding skeleton;

  public final ConstraintLayout soundclipProgress;

  public final TextView titlePlaylistViewAll;

  /**
   * Null until setViewModel is called; getViewModel returns whatever was last stored here.
   */
  protected MusicSelectorViewModel mViewModel;

  /**
   * Only stores what it is given and hands the local field count to ViewDataBinding. The subclass
   * decides which mapped view or binding fills each parameter.
   */
  public FragmentPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group contentGroup, CustomViewPlaylistHomeSectionVertical customViewPlaylist,
      ProgressBar progress,
      FragmentSonglicpSelectionContentPlaylistShimmerBinding skeleton,
      ConstraintLayout soundclipProgress, TextView titlePlaylistViewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentGroup = contentGroup;
    this.customViewPlaylist = customViewPlaylist;
    this.progress = progress;
    this.skeleton = skeleton;
    this.soundclipProgress = soundclipProgress;
    this.titlePlaylistViewAll = titlePlaylistViewAll;
  }

  public abstract void setViewModel(MusicSelectorViewModel viewModel);

  public MusicSelectorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching, by delegating to the two-argument overload with
   * a null binding component.
   */
  public static FragmentPlayListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentPlayListBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Passes null as the parent and false for attach, so the caller must place the returned root
    // into a view hierarchy itself.
    return (FragmentPlayListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_play_list, null, false, bindingComponent);
  }

  public static FragmentPlayListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentPlayListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (FragmentPlayListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_play_list, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds a view already inflated from fragment_play_list, with a null binding component.
   */
  public static FragmentPlayListBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentPlayListBinding bind(View view, Object bindingComponent) {
    return (FragmentPlayListBinding)bind(bindingComponent, view, R.layout.fragment_play_list);
  }
}
