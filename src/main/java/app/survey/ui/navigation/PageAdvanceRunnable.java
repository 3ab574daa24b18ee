/*
 * Runnable that acts on the page at position in the fragment's f_3. A text.b page gets j() called;
 * otherwise a one-time case driven by the fragment's j flag is consumed; failing both, the soft
 * keyboard is hidden.
 */
package app.survey.ui.navigation;

import survey.db.HiltUtils;

public class PageAdvanceRunnable implements Runnable {
    public final com.instabug.survey.ui.survey.l fragment;
    public final int position;

    public PageAdvanceRunnable(com.instabug.survey.ui.survey.l fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        // Stops here when f_3 or c_3 is missing or when position is not below f_3.c().
        if (fragment.f_3 == null || fragment.c_3 == null || fragment.f_3.c() <= position) {
            return;
        }
        // This local shadows the field, so the held fragment is reached as this.fragment below.
        com.instabug.survey.ui.survey.a fragment = this.fragment.f_3.getSurveyFragment(position);
        if (fragment instanceof com.instabug.survey.ui.survey.text.b) {
            ((com.instabug.survey.ui.survey.text.b) fragment).j();
            return;
        }
        if (this.fragment.c_3.x()
                && this.fragment.c_3.e.size() > position
                && this.fragment.c_3.e.get(position).c == 0
                && this.fragment.j) {
            if (fragment instanceof com.instabug.survey.ui.survey.text.b) {
                ((com.instabug.survey.ui.survey.text.b) fragment).j();
            }
            // Clearing j makes this branch fire at most once until j is set again, and the
            // keyboard is left as it is on that run.
            this.fragment.j = false;
            return;
        }
        if (this.fragment.getActivity_2() != null) {
            HiltUtils.hideKeyboard(this.fragment.getActivity_2());
        }
    }
}
