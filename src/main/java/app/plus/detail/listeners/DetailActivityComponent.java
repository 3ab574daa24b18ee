/*
 * Injection entry point that the activity's generated component is cast to before injecting the
 * activity.
 */
package app.plus.detail.listeners;

import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity;

public interface DetailActivityComponent {
    public abstract void inject(GalreBexDetailActivity galreBexDetailActivity);
}
