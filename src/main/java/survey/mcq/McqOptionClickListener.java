/*
 * Click handler for one option row: it moves the adapter's selection to its position, which
 * redraws the list, and then reports the option text to the adapter's listener.
 */
package survey.mcq;

import android.view.View;

public class McqOptionClickListener implements View.OnClickListener {
        public final String optionText;
        public final McqAdapter adapter;
        public final int position;

        public McqOptionClickListener(McqAdapter adapter, int position, String optionText) {
            this.adapter = adapter;
            this.position = position;
            this.optionText = optionText;
        }

        @Override
        public void onClick(View view) {
            adapter.setSelectedPosition(position);
            adapter.listener.onOptionClick(view, optionText);
        }
    }
