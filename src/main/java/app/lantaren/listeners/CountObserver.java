/*
 * Observes an integer count and shows it in the count text of the fragment's binding. Only
 * positive values update the view; zero or negative counts leave the previous text in place.
 */
package app.lantaren.listeners;

import app.databinding.EldaVikRevenueBinding;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;

public final class CountObserver implements r.u.g0 {
    public final LantaRenWithServiceFragment fragment;

    @Override
    public final void onChanged(Object o) {
        LantaRenWithServiceFragment this$0 = this.fragment;
        // The value is cast to Integer, so the observed source must emit integers.
        Integer it = (Integer) o;
        a0.l.b.f.i(this$0, "this$0");
        a0.l.b.f.h(it, "it");
        if (it.intValue() > 0) {
            EldaVikRevenueBinding eldaVikRevenueBinding = this$0.binding;
            a0.l.b.f.f(eldaVikRevenueBinding);
            eldaVikRevenueBinding.countText.setText(String.valueOf(it));
        }
    }

    public CountObserver(LantaRenWithServiceFragment fragment) {
        this.fragment = fragment;
    }
}
