/*
 * Click handler that switches an EldaVikRevenue between two displays. With the currency flag on,
 * it shows the revenue text prefixed with "$ " and the ic_love_green icon. With the flag off, it
 * shows the loves text and the ic_love icon.
 */
package app.eldavik.click;

import android.view.View;

import com.selrevel.R;
import com.selrevel.ui.switchloverevenue.EldaVikRevenue;

public final class EldaVikRevenueClickListener implements View.OnClickListener {
    public final EldaVikRevenue eldaVik;

    public EldaVikRevenueClickListener(EldaVikRevenue eldaVikRevenue) {
        this.eldaVik = eldaVikRevenue;
    }

    @Override
    public final void onClick(View view) {
        EldaVikRevenue eldaVik = this.eldaVik;
        // Flip the state, then show the matching icon and text
        eldaVik.setShowCurrencySymbol(!eldaVik.getShowCurrencySymbol());
        // The icon goes in the left slot; the three zeros leave the top, right and bottom slots
        // empty.
        eldaVik.setCompoundDrawablesWithIntrinsicBounds(eldaVik.getShowCurrencySymbol() ? R.drawable.ic_love_green : R.drawable.ic_love, 0,
                0, 0);
        eldaVik.setText(eldaVik.getShowCurrencySymbol() ? "$ " + eldaVik.getRevenueText() : eldaVik.getLovesText());
    }
}
