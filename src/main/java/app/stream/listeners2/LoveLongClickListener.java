/*
 * Long-press handler with the same behaviour as LoveLongClickHandler: it plays the love long-press
 * animation on the fragment's manager.
 */
package app.stream.listeners2;

import android.view.View;

import app.loves.animation.LoveAnimationManager;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

public final class LoveLongClickListener implements View.OnLongClickListener {

	public final ViewPagerStreamViewItemFragment fragment;

	public LoveLongClickListener(
		final ViewPagerStreamViewItemFragment fragment
	) {
		super();
		this.fragment = fragment;
	}

	@Override
	public boolean onLongClick(final View v) {
		final ViewPagerStreamViewItemFragment fragment = this.fragment;
		final LoveAnimationManager loveAnimationManager = fragment.loveAnimationManager;
		// If the manager field is null, this throws instead of skipping the animation.
		if (loveAnimationManager == null) {
			a0.l.b.f.p("loveAnimationManager");
			throw null;
		}
		loveAnimationManager.playLongPressAnimation();
		// Returning true consumes the event, so no ordinary click follows the long press.
		return true;
	}
}
