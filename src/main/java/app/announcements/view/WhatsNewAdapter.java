/*
 * RecyclerView adapter that shows one row for each entry in the announcement's e list. Each row
 * holds title and description text and an image looked up in the local asset table.
 * onBindViewHolder reads the entry through getItem. Unless the announcement's h flag is set, it
 * queries announcement_assets_table for a path matching the entry's id and the announcement's d.
 * It hands that path to ImagePathLoader, or falls back to a placeholder. The database query runs
 * on the binding thread.
 */
package app.announcements.view;

import android.app.Activity;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.instabug.survey.announcements.models.c;
import com.instabug.survey.announcements.models.e;

import app.sdk.core.util.ImagePathLoader;
import app.media2.CoreUtils;
import app.db.DatabaseManager;
import app.db.SqlDatabase;

public class WhatsNewAdapter extends RecyclerView.Adapter {

    /**
     * May be null; getItemCount then reports zero rows, so nothing is bound.
     */
    public c announcement;
    public final LayoutInflater inflater;

    /**
     * Returns element index of announcement.e cast to e, or null when the list is null; an index
     * outside the list throws.
     */
    public final e getItem(int index) {
        if (announcement.e == null) {
            return null;
        }
        return (e) announcement.e.get(index);
    }

    @Override
    public int getItemCount() {
        // A null announcement or a null list both give zero rows; an announcement whose list has
        // three entries gives 3.
        if (announcement != null && announcement.e != null) {
            return announcement.e.size();
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewFeatureViewHolder(inflater.inflate(R.layout.instabug_announcement_new_feature_item, parent, false));
    }

    @Override
    public long getItemId(int position) {
        // Uses the position itself as the id, so ids follow list order.
        return position;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        NewFeatureViewHolder featureHolder = ((NewFeatureViewHolder) viewHolder);

        // Null title or description fields are shown as empty strings, so a recycled row does not
        // keep text from its previous item.
        if (getItem(position) != null) {

            if (featureHolder.titleTv != null) {
                featureHolder.titleTv.setText(
                        getItem(position).b != null ?
                                getItem(position).b : "");
            }

            if (featureHolder.descriptionTv != null) {
                featureHolder.descriptionTv.setText(
                        getItem(position).c != null ?
                                getItem(position).c : "");
            }

        }

        if (getItem(position) != null && announcement != null) {
            // When h is true, the image is hidden with GONE and no database lookup is made.
            if (announcement.h) {
                if (featureHolder.imageView != null) {
                    featureHolder.imageView.setVisibility(View.GONE);
                }
            } else {
                long announcementId = announcement.d;
                long featureId = getItem(position).a;
                SqlDatabase database = DatabaseManager.getInstance().openDatabase();
                // Arguments follow the placeholder order. For feature 7 of announcement 42 the
                // query is asset_id='7' AND announcement_item_id='42'.
                String[] selectionArgs = {String.valueOf(featureId), String.valueOf(announcementId)};
                Cursor cursor = null;
                String assetPath = null;
                try {
                    cursor = database.query("announcement_assets_table", null,
                            "asset_id=?  AND announcement_item_id=? ", selectionArgs, null, null, null);
                    // Only the first matching row's asset_path is used; with no row, assetPath
                    // stays null.
                    if (cursor != null && cursor.moveToFirst()) {
                        assetPath = cursor.getString(cursor.getColumnIndex("asset_path"));
                    }
                } catch (Exception exception) {
                    // A failed query is logged and handled like a missing row, so the placeholder
                    // is shown.
                    CoreUtils.logErrorWithThrowable("IBG-Surveys",
                            "Retrieving assets path for announcement failed due to: " + exception.getMessage(),
                            exception);
                } finally {
                    // The cursor is closed in finally, on both the success path and the error
                    // path.
                    if (cursor != null) {
                        cursor.close();
                    }
                    synchronized (database) {}
                }

                if (featureHolder.imageView != null) {
                    int placeholderDrawable = R.drawable.ibg_survey_ic_star_icon_placholder;

                    // ImagePathLoader loads the path into imageView, starting from the placeholder.
                    // Without a path, only the placeholder is set.
                    if (assetPath != null) {
                        new ImagePathLoader(
                                featureHolder.imageView,
                                placeholderDrawable
                        ).execute(assetPath);
                    } else {
                        featureHolder.imageView.setImageResource(placeholderDrawable);
                    }
                }
            }
        }
    }

    /**
     * Holds the three row views looked up once per inflated row; each is null if the layout lacks
     * that id, which is why binding checks them.
     */
    public class NewFeatureViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTv;
        public TextView descriptionTv;
        public ImageView imageView;

        public NewFeatureViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.new_feature_title);
            descriptionTv = itemView.findViewById(R.id.new_feature_description);
            imageView = itemView.findViewById(R.id.new_feature_img);
        }
    }

    public WhatsNewAdapter(Activity activity, c announcement) {
        // The inflater comes from the activity, so inflated rows use its theme.
        inflater = LayoutInflater.from(activity);
        this.announcement = announcement;
    }
}
