/*
 * RecyclerView adapter over an in-memory list of repro steps. Each bind fills a
 * ReproStepViewHolder with its step, a numbered title, the description and the screenshot. It also
 * makes the holder the click listener for the row and the delete button, so clicks reach the
 * shared ReproStepsListener. Every row is inflated from one layout whatever the view type.
 */
package app.bug.repro;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.instabug.library.InstabugCustomTextPlaceHolder;

import java.util.ArrayList;

import sdk.core.bug.model.ReproStep;
import app.media2.CoreUtils;

public class ReproStepsAdapter extends RecyclerView.Adapter {
    public ReproStepsListener listener;
    /**
     * Starts empty, and the adapter shows exactly this list. Whoever replaces or edits it has to
     * notify the adapter for RecyclerView to redraw.
     */
    public ArrayList<ReproStep> steps = new ArrayList();

    public ReproStepsAdapter(ReproStepsListener reproStepsListener) {
        this.listener = reproStepsListener;
    }

    @Override
    public int getItemCount() {
        return this.steps.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it follows the slot and not the step: a step moving from
        // position 2 to 1 changes its id.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ReproStepViewHolder reproStepViewHolder = (ReproStepViewHolder) viewHolder;
        ReproStep reproStep = this.steps.get(position);
        reproStepViewHolder.step = reproStep;
        // Joins the custom or default numbering title with the step number and no separator, so
        // title text "X" and number 4 give "X4".
        reproStepViewHolder.stepNumber = String.format("%s%s", new Object[]{ CoreUtils.getCustomTextOrDefault(reproStepViewHolder.itemView.getContext(), InstabugCustomTextPlaceHolder.Key.REPRO_STEPS_LIST_ITEM_NUMBERING_TITLE, R.string.IBGReproStepsListItemName), Integer.valueOf(reproStep.number)});
        String description = reproStep.description;
        if (description == null) {
            // A null description shows as empty text and is also empty in the delete button's
            // accessibility label.
            description = "";
        }
        TextView textView = reproStepViewHolder.titleView;
        if (textView != null) {
            textView.setText(reproStepViewHolder.stepNumber);
        }
        TextView textView2 = reproStepViewHolder.descriptionView;
        if (textView2 != null) {
            textView2.setText(description);
        }
        ImageView imageView = reproStepViewHolder.screenshotView;
        if (imageView != null) {
            // The step's bitmap is set as it is; nothing is decoded during bind.
            imageView.setImageBitmap(reproStep.screenshot);
        }
        // Set again on every bind, so a recycled holder still routes clicks to itself with its
        // current step.
        reproStepViewHolder.itemView.setOnClickListener(reproStepViewHolder);
        ImageView imageView2 = reproStepViewHolder.deleteButton;
        if (imageView2 != null) {
            // The accessibility label is formatted from a string resource with the number text and
            // the description.
            reproStepViewHolder.deleteButton.setContentDescription(imageView2.getContext().getString(R.string.ibg_bug_visited_screen_delete_btn_content_description, new Object[]{reproStepViewHolder.stepNumber, description}));
            reproStepViewHolder.deleteButton.setOnClickListener(reproStepViewHolder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return new ReproStepViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ibg_bug_repro_steps_item, viewGroup, false), this.listener);
    }
}
