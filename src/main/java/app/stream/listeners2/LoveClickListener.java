/*
 * Click handler that plays the love click animation through the fragment's LoveAnimationManager.
 */
package app.stream.listeners2;

import android.view.View;

import app.loves.animation.LoveAnimationManager;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

public final class LoveClickListener implements View.OnClickListener {
	public final ViewPagerStreamViewItemFragment fragment;

	public LoveClickListener(final ViewPagerStreamViewItemFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View view) {
		final ViewPagerStreamViewItemFragment fragment = this.fragment;
		final LoveAnimationManager loveAnimationManager = fragment.loveAnimationManager;
		// If the fragment's manager field is still null, the click throws an exception instead of
		// being ignored, so the manager must be assigned before this listener can fire.
		if (loveAnimationManager == null) {
			a0.l.b.f.p("loveAnimationManager");
			throw null;
		}
		loveAnimationManager.playClickAnimation();
	}
}
