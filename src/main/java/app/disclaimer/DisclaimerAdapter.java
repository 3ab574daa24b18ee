/*
 * Adapts a list of DisclaimerItem objects to key and value text rows. Recycled rows are reused
 * through a DisclaimerViewHolder stored as the row's tag. Every element of items must be a
 * DisclaimerItem, because getItem, getView and item clicks all cast to it.
 */
package app.disclaimer;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.instabug.bug.view.disclaimer.DisclaimerItem;
import com.selrevel.R;

import java.util.ArrayList;

public class DisclaimerAdapter extends BaseAdapter {

    public Context context;
    public ArrayList items;

    public DisclaimerAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return (DisclaimerItem) items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are only stable while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DisclaimerItem disclaimerItem = (DisclaimerItem) items.get(position);
        View view = convertView;
        DisclaimerViewHolder viewHolder;

        // A fresh row is inflated and its two text views are cached in the tag. A recycled row
        // reuses that tag, so the lookups run only once per row.
        if (convertView == null) {
            viewHolder = new DisclaimerViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.instabug_lyt_item_disclaimer, parent, false);
            viewHolder.keyView = view.findViewById(R.id.tvKey);
            viewHolder.valueView = view.findViewById(R.id.tvValue);
            view.setTag(viewHolder);
        } else {
            viewHolder = (DisclaimerViewHolder) view.getTag();
        }

        Object keyValue = disclaimerItem.key;
        // String.valueOf renders the value as text, so a value of 42 shows "42" and a null value
        // shows "null".
        Object valueValue = String.valueOf(disclaimerItem.value);

        // Multiline items show only their key, underlined across its full length, and the value is
        // blanked. This requires the key to be a CharSequence.
        if (disclaimerItem.multiline) {
            valueValue = "";
            SpannableString content = new SpannableString((CharSequence) keyValue);
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            keyValue = content;
        }

        if (viewHolder.keyView != null) {
            viewHolder.keyView.setText((CharSequence) keyValue);
        }

        if (viewHolder.valueView != null) {
            viewHolder.valueView.setText((String) valueValue);
        }
        return view;
    }
}
