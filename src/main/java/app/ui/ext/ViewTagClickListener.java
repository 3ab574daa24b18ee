/*
 * Click handler for an effect list row that reads the CheckableArEffect stored as the row's tag
 * and forwards it to the optional click listener. Effects whose URI is a network URL go to
 * onEffectItemClick with the holder's adapter position; the rest go to onEffectClick.
 */
package app.ui.ext;

import android.view.View;
import android.webkit.URLUtil;

import kotlin.jvm.internal.Intrinsics;
import gl.render.CheckableArEffect;

public final class ViewTagClickListener implements View.OnClickListener {
	public final EffectListAdapter.EffectViewHolder viewHolder;
	public final EffectListAdapter.EffectClickListener clickListener;

	public ViewTagClickListener(EffectListAdapter.EffectViewHolder effectNameViewHolder, EffectListAdapter.EffectClickListener effectClickListener) {
		this.viewHolder = effectNameViewHolder;
		this.clickListener = effectClickListener;
	}

	@Override
	public final void onClick(View view) {
		EffectListAdapter.EffectViewHolder effectNameViewHolder = this.viewHolder;
		EffectListAdapter.EffectClickListener effectClickListener = this.clickListener;
		Intrinsics.checkNotNullParameter(effectNameViewHolder, "this$0");
		Object tag = effectNameViewHolder.getItemView().getTag();
		// A missing tag, or a tag of another type, becomes null and the click is ignored.
		CheckableArEffect checkableArEffect = tag instanceof CheckableArEffect ? (CheckableArEffect) tag : null;
		if (checkableArEffect != null) {
			boolean isNetworkUrl = URLUtil.isNetworkUrl(checkableArEffect.getArEffect().getUri());
			if (isNetworkUrl) {
				// A null listener drops the click silently in either branch.
				if (effectClickListener == null) {
					return;
				}
				effectClickListener.onEffectItemClick(checkableArEffect, effectNameViewHolder.getAdapterPosition());
			} else if (!checkableArEffect.getChecked() || !checkableArEffect.getUncheckable()) {
				if (effectClickListener == null) {
					return;
				}
				effectClickListener.onEffectClick(checkableArEffect);
			}
		}
	}
}
