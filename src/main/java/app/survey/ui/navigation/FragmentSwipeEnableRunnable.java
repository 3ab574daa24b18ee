/*
 * Runnable that, when run, calls z(true) on the held fragment's e_3, and does nothing while e_3 is
 * null.
 */
package app.survey.ui.navigation;

public class FragmentSwipeEnableRunnable implements Runnable {
    public final com.instabug.survey.ui.survey.l fragment;

    public FragmentSwipeEnableRunnable(com.instabug.survey.ui.survey.l fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.e_3 != null) {
            fragment.e_3.z(true);
        }
    }
}
