/*
 * Runnable that invalidates the wrapped view each time it runs, after throwing if the reference is
 * null.
 */
package app.ui.ext;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewInvalidator implements Runnable {
	public final AnimatedView animatedView;

	public ViewInvalidator(AnimatedView animatedView) {
		this.animatedView = animatedView;
	}

	@Override
	public final void run() {
		// AnimatedView is assigned to a View here, so it is a View subclass.
		View view = this.animatedView;
		Intrinsics.checkNotNullParameter(view, "this$0");
		view.invalidate();
	}
}
