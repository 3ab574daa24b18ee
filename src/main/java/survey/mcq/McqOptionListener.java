/*
 * Callback that receives the clicked view and the text of the chosen option.
 */
package survey.mcq;

import android.view.View;

public interface McqOptionListener {
    void onOptionClick(View view, String optionText);
}
