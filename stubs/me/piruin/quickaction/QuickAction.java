// Stand-in for me.piruin:quickaction's QuickAction (the library is not served by the registry): a popup that
// lists its action items next to the anchor view; tapping an item hands it to the item-click listener and
// closes the popup.
package me.piruin.quickaction;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QuickAction {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public interface OnActionItemClickListener {
        void onItemClick(ActionItem item);
    }

    private final Context context;
    private final LinearLayout track;
    private final PopupWindow window;
    private final List<ActionItem> items = new ArrayList<>();
    private OnActionItemClickListener listener;
    private int textColor = 0xFF000000;
    private int dividerColor = 0xFF9E9E9E;
    private boolean enabledDivider;

    public QuickAction(Context context, int orientation) {
        this.context = context;
        track = new LinearLayout(context);
        track.setOrientation(orientation == VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        window = new PopupWindow(track, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void setColor(int color) {
        track.setBackgroundColor(color);
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setEnabledDivider(boolean enabled) {
        enabledDivider = enabled;
    }

    public void addActionItem(ActionItem... actions) {
        for (ActionItem action : actions) {
            if (enabledDivider && !items.isEmpty()) {
                View divider = new View(context);
                divider.setBackgroundColor(dividerColor);
                boolean vertical = track.getOrientation() == LinearLayout.VERTICAL;
                track.addView(divider, new LinearLayout.LayoutParams(vertical ? ViewGroup.LayoutParams.MATCH_PARENT : 1,
                        vertical ? 1 : ViewGroup.LayoutParams.MATCH_PARENT));
            }
            items.add(action);
            TextView label = new TextView(context);
            label.setText(action.getTitle());
            label.setTextColor(textColor);
            label.setPadding(24, 16, 24, 16);
            label.setOnClickListener(v -> {
                if (listener != null) listener.onItemClick(action);
                dismiss();
            });
            track.addView(label);
        }
    }

    public ActionItem getActionItem(int index) {
        return items.get(index);
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        window.showAsDropDown(anchor);
    }

    public void dismiss() {
        window.dismiss();
    }

    public boolean isShowing() {
        return window.isShowing();
    }
}
