package app.ui.ext;

import android.view.View;

import a0.l.b.f;

public final class ViewInvalidator implements Runnable {
	public final AnimatedView animatedView;

	public ViewInvalidator(AnimatedView animatedView) {
		this.animatedView = animatedView;
	}

	@Override
	public final void run() {
		View view = this.animatedView;
		f.i(view, "this$0");
		// Requests a redraw; as a Runnable it can be posted to run later.
		view.invalidate();
	}
}
