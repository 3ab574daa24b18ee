/*
 * Row holder for one repro step. It looks up its title, description, screenshot and delete views
 * once. As click listener for both the row and its delete button, it forwards a preview request or
 * a deletion to the ReproStepsListener. The adapter assigns the step and its display text on each
 * bind.
 */
package app.bug.repro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

import sdk.core.bug.model.ReproStep;
import app.bug.preview.ScreenshotPreviewData;

public class ReproStepViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView deleteButton;
    public final TextView descriptionView;
    public final ReproStepsListener listener;
    public final ImageView screenshotView;
    /**
     * step and stepNumber are set on bind and must be set before any click, since onClick reads
     * both.
     */
    public ReproStep step;
    public String stepNumber;
    public final TextView titleView;

    public ReproStepViewHolder(View view, ReproStepsListener reproStepsListener) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.ib_bug_repro_step_title);
        this.descriptionView = (TextView) view.findViewById(R.id.ib_bug_repro_step_sub_title);
        this.screenshotView = (ImageView) view.findViewById(R.id.ib_bug_repro_step_screenshot);
        this.deleteButton = (ImageView) view.findViewById(R.id.ib_bug_repro_step_delete);
        this.listener = reproStepsListener;
    }

    @Override
    public void onClick(View view) {
        if (view == this.itemView) {
            String str = this.step.description;
            // With no description, the number text also serves as the screen name. For step 3 with
            // a null description, title and screen name both carry step 3's number text.
            if (str == null) {
                str = this.stepNumber;
            }
            this.listener.openStepPreview(new ScreenshotPreviewData(this.stepNumber, this.step.screenshotPath, str));
        } else if (view.getId() == R.id.ib_bug_repro_step_delete) {
            // Passes the holder's current adapter position together with the step it was bound to.
            this.listener.onStepDeleted(getAdapterPosition(), this.step);
        }
    }
}
