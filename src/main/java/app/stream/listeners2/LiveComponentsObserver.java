/*
 * Shows or hides the fragment's live-only views when a Boolean flag changes. The false branch of
 * requireBoolean hides the group bound as contentGroup. On the true branch, a stream that is
 * neither live nor recorded also has that group hidden, and a recorded stream hands an
 * UpdateViewerInfoTask to ThreadUtils. A live stream hides the viewers text, shows the viewers
 * icon and the content group, and hides the sectionSeven dots view. Every step reads
 * fragment.instance again and ends in an exception if the binding is null.
 */
package app.stream.listeners2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import app.anim.ViewAnimations;
import app.databinding.GuidelineFormBinding;
import app.helpers.common.AppHelpers;
import app.stream.ui.StreamUiModel;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;
import com.selrevel.refactor.stream.viewmodels.ViewPagerStreamViewItemViewModel;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class LiveComponentsObserver implements Observer<Boolean> {
	public final ViewPagerStreamViewItemFragment fragment;

	public LiveComponentsObserver(final ViewPagerStreamViewItemFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onChanged(final Boolean it) {
		final ViewPagerStreamViewItemFragment fragment = this.fragment;
		GuidelineFormBinding instance;
		View view;
		if (AppHelpers.requireBoolean(fragment, "this$0", it, "it")) {
			final StreamUiModel streamUiModel = fragment.getViewModel().streamUiModel;
			// The stream state is read null-safely, so a missing UI model counts as neither live
			// nor recorded and takes the hide path.
			if (!a0.l.b.f.d(streamUiModel != null ? streamUiModel.streamState : null, "live")) {
				final StreamUiModel streamUiModel2 = fragment.getViewModel().streamUiModel;
				if (!a0.l.b.f.d(streamUiModel2 != null ? streamUiModel2.streamState : null, "recorded")) {
					// Neither live nor recorded: hide the live components
					instance = fragment.instance;
					if (instance == null) {
						a0.l.b.f.p("binding");
						throw null;
					}
					view = instance.contentGroup;
					a0.l.b.f.h(view, "binding.liveComponentsGroup");
					ViewAnimations.hide(view);
					return;
				}
			}
			final ViewPagerStreamViewItemViewModel viewModel = fragment.getViewModel();
			StreamUiModel streamUiModel3;
			String streamState;
			if (viewModel != null && (streamUiModel3 = viewModel.streamUiModel) != null) {
				streamState = streamUiModel3.streamState;
			}
			else {
				streamState = null;
			}
			// Only live or recorded streams reach this point, so a non-live state here means
			// "recorded". That case schedules the viewer-info update and returns without touching
			// any views.
			if (!a0.l.b.f.d(streamState, "live")) {
				final UpdateViewerInfoTask updateViewerInfoTask = new UpdateViewerInfoTask(fragment);
				ThreadUtils.Companion.g(updateViewerInfoTask);
				return;
			}
			final GuidelineFormBinding binding = fragment.instance;
			if (binding == null) {
				a0.l.b.f.p("binding");
				throw null;
			}
			// In the live case, four views change in turn: the viewers text is hidden, the icon
			// and group are shown, and the dots view is hidden last.
			final TextView tvViewersText = binding.sectionSix.tvViewersText;
			a0.l.b.f.h(tvViewersText, "binding.iInformation.tvViewersText");
			ViewAnimations.hide(tvViewersText);
			final GuidelineFormBinding binding2 = fragment.instance;
			if (binding2 == null) {
				a0.l.b.f.p("binding");
				throw null;
			}
			final ImageView viewersIcon = binding2.sectionSix.viewersIcon;
			a0.l.b.f.h(viewersIcon, "binding.iInformation.viewersIcon");
			ViewAnimations.show(viewersIcon);
			final GuidelineFormBinding binding3 = fragment.instance;
			if (binding3 == null) {
				a0.l.b.f.p("binding");
				throw null;
			}
			final Group liveComponentsGroup = binding3.contentGroup;
			a0.l.b.f.h(liveComponentsGroup, "binding.liveComponentsGroup");
			ViewAnimations.show(liveComponentsGroup);
			final GuidelineFormBinding binding4 = fragment.instance;
			if (binding4 == null) {
				a0.l.b.f.p("binding");
				throw null;
			}
			// The dots view is only assigned here. The shared hide call after the if/else hides
			// it, and the same call hides contentGroup when the flag is false.
			view = binding4.sectionSeven.ivDotsWasLive;
			a0.l.b.f.h(view, "binding.iInteractionsWasLive.ivDotsWasLive");
		}
		else {
			// A false flag hides the live components whatever the stream state is.
			instance = fragment.instance;
			if (instance == null) {
				a0.l.b.f.p("binding");
				throw null;
			}
			view = instance.contentGroup;
			a0.l.b.f.h(view, "binding.liveComponentsGroup");
		}
		ViewAnimations.hide(view);
	}
}
