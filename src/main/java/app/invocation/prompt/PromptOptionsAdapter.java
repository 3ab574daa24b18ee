/*
 * Binds a list of dialog items to prompt option rows in a list view. getView inflates or recycles
 * a row, then fills its title, description and icon. When accessibility is on, it also makes the
 * whole row clickable through ListItemClickListener, and rows with a description get an
 * ItemAccessibilityDelegate. Rows with and without an icon need different text margins, so the
 * margins of the first inflated row are cached and put back whenever a recycled view is bound to
 * an icon row.
 */
package app.invocation.prompt;

import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.selrevel.R;
import com.instabug.library.invocation.invocationdialog.InstabugDialogItem;

import java.util.ArrayList;

import androidx.core.view.ViewCompat;

import app.core.ContextProvider2;
import app.core.FeatureFlags;
import app.media2.AccessibilityUtils;
import app.media2.AppInfoReader;

public class PromptOptionsAdapter extends BaseAdapter {

    /**
     * Backing list for every adapter method; getCount, getItem and getView all index into it, so
     * positions follow its order.
     */
    public ArrayList<InstabugDialogItem> items = new ArrayList<>();

    // Margins of a freshly inflated row, used to restore rows whose margins were changed.
    private int[] titleMargins;
    private int[] descriptionMargins;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, which is what hasStableIds reports and what
        // ListItemClickListener passes as the id to performItemClick.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Without a parent there is no context to inflate from, so no row is produced.
        if (parent == null) return null;

        OptionViewHolder holder;
        if (view == null) {// inflate the view
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ib_dialog_list_item, parent, false);
            holder = new OptionViewHolder(view);
            view.setTag(holder);
            // Filled once, from the first inflated row, before any binding changes its margins; if
            // the title has no margin params this stays null and is read again at the next
            // inflation.
            if (titleMargins == null) {
                titleMargins = readMargins(holder.optionTitle);
                descriptionMargins = readMargins(holder.optionDescription);
            }
        } else {
            holder = (OptionViewHolder) view.getTag();
        }
        // For example, position 2 gets a listener that makes the list perform an item click for
        // position 2 with id 2, so tapping the container acts like tapping the list row.
        if (parent instanceof AbsListView && AccessibilityUtils.isAccessibilityEnabled()) { // only when accessibility is enabled

            // Custom OnClickListener that simply performs an item click on the list view
            View.OnClickListener listItemClickListener = new ListItemClickListener(this, parent, view, position);

            View optionContainer = holder.optionContainer;
            if (optionContainer != null) {
                optionContainer.setOnClickListener(listItemClickListener);
                ViewCompat.setImportantForAccessibility(holder.optionContainer, View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            }

        }

        InstabugDialogItem item = items.get(position);
        if (holder.optionTitle != null) {
            holder.optionTitle.setText(item.a);
        }

        if (holder.optionDescription != null) {
            // An empty or null description hides the view, so only rows with a description get the
            // accessibility delegate.
            if (TextUtils.isEmpty(item.b)) {
                holder.optionDescription.setVisibility(View.GONE);
            } else {
                holder.optionDescription.setVisibility(View.VISIBLE);
                holder.optionDescription.setText(item.b);
                // Accessibility implementation
                ViewCompat.setAccessibilityDelegate(holder.optionDescription, new ItemAccessibilityDelegate(this, item));
            }
        }

        if (holder.optionIcon != null) {
            // Example: if the first inflated title had margins {8, 0, 0, 0}, an icon row restores
            // left 8, while an iconless row sets all four to 0 and gives the description a top of
            // 4 pixels.
            if (item.d != 0) { // if the drawable exists
                holder.optionIcon.setImageResource(item.d);
                holder.optionIcon.setVisibility(View.VISIBLE);
                restoreMargins(holder.optionTitle, titleMargins);
                restoreMargins(holder.optionDescription, descriptionMargins);
                // SRC_IN tints the icon's opaque pixels with the primary color while keeping its
                // shape.
                holder.optionIcon.getDrawable()
                        .setColorFilter(FeatureFlags.getPrimaryColor(), PorterDuff.Mode.SRC_IN);
            } else {
                holder.optionIcon.setVisibility(View.GONE);
                setViewMargins(holder.optionTitle, 0, 0, 0, 0);
                setViewMargins(holder.optionDescription, 0, 4, 0, 0);
            }
        }

        return view;
    }

    /**
     * Sets the margin for the given view.
     *
     * @param v      the view to set margins for
     * @param left   left margin value
     * @param top    top margin value
     * @param right  right margin value
     * @param bottom bottom margin value
     */
    public static void setViewMargins(View v, int left, int top, int right, int bottom) {
        if ((v != null) && (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).setMargins(left, top, right, bottom);
            // Changing the params object alone does not lay the view out again; requestLayout
            // makes the new margins take effect.
            v.requestLayout();
        }
    }

    /**
     * Returns left, top, right, bottom, the order restoreMargins passes back to setViewMargins;
     * null when the view is missing or has no margin params.
     */
    private static int[] readMargins(View v) {
        if ((v != null) && (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            return new int[]{lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin};
        }
        return null;
    }

    private static void restoreMargins(View v, int[] m) {
        if (m != null) {
            setViewMargins(v, m[0], m[1], m[2], m[3]);
        }
    }

    /**
     * @return the application name, or an empty string when no context is available
     */
    public final String getAppName() {
        // Builds a new AppInfoReader on each call; ItemAccessibilityDelegate calls this each time
        // it formats a description that includes the app name.
        String title = "";
        if (ContextProvider2.getContext() != null) {
            title = new AppInfoReader(ContextProvider2.getContext()).getAppName();
        }
        return title;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

}
