/*
 * Contract that the activity's generated component must satisfy so it can inject a CampActivity.
 */
package camp;

import com.selrevel.refactor.ixnenor.camp.CampActivity;

public interface CampActivityInjector {
    public void injectCampActivity(CampActivity arg);
}
