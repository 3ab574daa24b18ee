/*
 * Cached views for one option row, filled once per inflated row; any of them is null if its lookup
 * found nothing.
 */
package survey.mcq;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

 public class McqViewHolder {
        public LinearLayout container;
        public TextView textView;
        public ImageView icon;
    }
