/*
 * List adapter that renders one row per entry of question.d, shows that entry's string, and
 * highlights a single selected row. The selection starts from the stored answer and is held in
 * selectedPosition. It changes when a row's text or icon is clicked: the McqOptionClickListener
 * built for that row sets the new position, which redraws the list, and then passes the entry's
 * text to the McqOptionListener. Row views are reused through McqViewHolder tags.
 */
package survey.mcq;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.graphics.ColorUtils;

import com.instabug.survey.models.Question;
import com.selrevel.R;

import app.core.FeatureFlags;
import app.capture.util.SdkUtils;
import app.media2.CoreUtils;

public class McqAdapter extends BaseAdapter {
    public Question question;
    public Context context;
    public final LayoutInflater inflater;

    public McqOptionListener listener;

    public static final int DEFAULT_POSITION = 0;
    /**
     * -1 means no row is highlighted; any value outside 0 to getCount()-1 has the same effect in
     * getView.
     */
    public int selectedPosition = -1;

    public McqAdapter(Activity activity, Question question, McqOptionListener mcqListener) {
        this.context = activity;
        this.inflater = LayoutInflater.from(activity);
        this.question = question;
        // Called in the constructor so that the row matching a saved answer is highlighted on
        // first draw.
        restoreSelection(question);
        this.listener = mcqListener;
    }

    public final View.OnClickListener createClickListener(String text, int position) {
        return new McqOptionClickListener(this,position,text);
    }

    @Override
    public String getItem(int position) {
        // Returns the literal string "null", not a null reference, when d is missing; otherwise
        // get throws for an out-of-range position.
        return question.d == null ? "null":question.d.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Selects the first option equal to the stored answer. With no match or a null answer, the
     * selection is left unchanged.
     */
    public final void restoreSelection(Question question) {
        if (question.d == null) {
            return;
        }
        for (int i = 0; i < question.d.size(); i++) {
            if (question.answer != null && question.answer.equals(question.d.get(i))) {
                selectedPosition = i;
                break;
            }
        }
    }

    public final void setSelectedPosition(int selectedPositionArg) {
        selectedPosition = selectedPositionArg;
        // notifyDataSetChanged makes the list rebind its rows, so the old row loses its highlight
        // and the new one gains it.
        notifyDataSetChanged();
    }

    public final void markSelected(McqViewHolder holder) {
        if (holder.container != null) {
            // An alpha of 25 out of 255 gives the primary color at roughly 10% opacity as the row
            // tint.
            CoreUtils.setBackgroundTint(holder.container, ColorUtils.setAlphaComponent(FeatureFlags.getPrimaryColor(), 25));
        }
        if (holder.textView != null)
            holder.textView.setTextColor(SdkUtils.resolveThemeAttribute(context, R.attr.instabug_survey_mcq_text_color_selected));
        if (holder.icon != null) {
            holder.icon.setColorFilter(FeatureFlags.getPrimaryColor());
            holder.icon.setImageResource(R.drawable.ibg_survey_ic_mcq_selected);
        }
    }

    public final void markUnselected(McqViewHolder holder) {
        if (holder.container != null) {
            CoreUtils.setBackgroundTint(holder.container, SdkUtils.resolveThemeAttribute(context, R.attr.instabug_survey_mcq_unselected_bg));
        }
        if (context != null) {
            if (holder.textView != null)
                holder.textView.setTextColor(SdkUtils.resolveThemeAttribute(context, R.attr.instabug_survey_mcq_text_color));
        }
        if (holder.icon != null) {
            holder.icon.setColorFilter(SdkUtils.resolveThemeAttribute(context, R.attr.instabug_survey_mcq_radio_icon_color));
            holder.icon.setImageResource(R.drawable.ibg_survey_ic_mcq_unselected);
        }
    }

    @Override
    public int getCount() {
        // Returns zero rows when either the question or d is null, so getView is not called in
        // that case.
        if (question != null && question.d != null)
            return question.d.size();
        else
            return 0;
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        McqViewHolder holder;
        // Holder pattern: a fresh row is inflated and its views are cached in the tag once, and
        // recycled rows read them back from the tag.
        if (view == null) {
            holder = new McqViewHolder();
            view = inflater.inflate(R.layout.instabug_survey_mcq_item, null);
            holder.container = view.findViewById(R.id.mcq_item);
            holder.textView = view.findViewById(R.id.survey_optional_answer_textview);
            holder.icon = view.findViewById(R.id.selector_img);
            view.setTag(holder);
        } else {
            holder = (McqViewHolder) view.getTag();
        }

        if (question.d != null && holder.textView != null)
            holder.textView.setText(question.d.get(pos));

        // Both branches restyle the background, text and icon, so a recycled row never keeps the
        // highlight of the row it showed before.
        if (pos == selectedPosition)
            markSelected(holder);
        else
            markUnselected(holder);

        // New click listeners are created on every bind and capture this row's text and position.
        // They are attached only when a listener exists, so McqOptionClickListener never receives
        // a null listener from here.
        if (listener != null && question.d != null) {
            if (holder.textView != null)
                holder.textView.setOnClickListener(createClickListener(question.d.get(pos),pos));

            if (holder.icon != null)
                holder.icon.setOnClickListener(createClickListener(question.d.get(pos),pos));
        }

        return view;
    }

}
