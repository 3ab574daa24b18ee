/*
 * Long-press handler that plays the love long-press animation through the fragment's
 * LoveAnimationManager.
 */
package app.stream.listeners2;

import android.view.View;

import app.loves.animation.LoveAnimationManager;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

public final class LoveLongClickHandler implements View.OnLongClickListener {
	public final ViewPagerStreamViewItemFragment fragment;

	public LoveLongClickHandler(final ViewPagerStreamViewItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onLongClick(final View view) {
		final ViewPagerStreamViewItemFragment fragment = this.fragment;
		final LoveAnimationManager loveAnimationManager = fragment.loveAnimationManager;
		// A null manager field ends in an exception rather than a silent no-op.
		if (loveAnimationManager == null) {
			a0.l.b.f.p("loveAnimationManager");
			throw null;
		}
		loveAnimationManager.playLongPressAnimation();
		// Returning true consumes the long click, so Android does not also dispatch a normal click
		// for the same press.
		return true;
	}
}
