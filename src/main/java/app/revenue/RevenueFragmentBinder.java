/*
 * Declares one callback that receives a RevenueFragment to bind against.
 */
package app.revenue;

import com.selrevel.refactor.revenue.RevenueFragment;

public interface RevenueFragmentBinder {
    void bindFragment(RevenueFragment fragment);
}
