/*
 * Fills the login screen's region spinner when a region response arrives. It keeps only regions
 * whose attributes report enabled, wraps them in a RegionAdapter and installs a
 * RegionSpinnerListener for selections. Each non-null response replaces both the adapter and the
 * listener. A null response leaves the spinner as it was.
 */
package app.login.callbacks;

import android.content.Context;

import com.selrevel.datasource.api.data.regions.RegionDataResponse;
import com.selrevel.datasource.api.data.regions.RegionResponse;
import com.selrevel.refactor.selrevel.login.LoginActivity;

import java.util.ArrayList;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class LoginRegionsObserver implements Observer {
    public final LoginActivity activity;

    public LoginRegionsObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        final LoginActivity loginActivity = activity;
        RegionResponse it = (RegionResponse) value;
        int zero = LoginActivity.zeroValue;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        if (it != null) {
            final Iterable regions = it.getData();
            final ArrayList enabledRegions = new ArrayList<>();

            // only enabled regions are offered
            for (Object element : regions) {
                // For example, three regions with only the second enabled give a one-item spinner.
                // If no region is enabled, the adapter is empty.
                if (((RegionDataResponse) element).getAttributes().isEnabled()) {
                    enabledRegions.add(element);
                }
            }

            final Context baseContext = loginActivity.getBaseContext();
            Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
            // The adapter receives its own copy of the filtered list.
            ArrayList adapterItems = new ArrayList<>(enabledRegions);
            RegionAdapter adapter = new RegionAdapter(baseContext, adapterItems);
            loginActivity.getBinding().regionSpinner.setAdapter(adapter);
            loginActivity.getBinding().regionSpinner.setOnItemSelectedListener(new RegionSpinnerListener(loginActivity));
        }
    }
}
