/*
 * On tap, reports the series id and title to the listener's onSeriesSelected. It then marks as
 * selected only the entries whose id matches and clears the flag on all others. Finally it redraws
 * every row.
 */
package app.post.adapter;

import android.view.View;

import com.selrevel.datasource.api.data.galrebex.episodes.series.Series;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class SeriesSelectClickListener implements View.OnClickListener {

    public final SeriesAdapter adapter;
    public final Series series;

    public SeriesSelectClickListener(SeriesAdapter seriesAdapter, Series series) {
        this.adapter = seriesAdapter;
        this.series = series;
    }

    @Override
    public final void onClick(View view) {
        SeriesAdapter this$0 = adapter;
        Series $serieData = series;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($serieData, "$serieData");
        this$0.getListener().onSeriesSelected($serieData.getSerieId(), $serieData.getTitle());
        int serieId = $serieData.getSerieId();
        Iterator<Series> it = this$0.getSeries().iterator();
        while (it.hasNext()) {
            Series series = it.next();
            // Every entry is rewritten, so the previous selection is cleared without being
            // tracked. If two entries share the id, both end up selected.
            series.setSelected(series.getSerieId() == serieId);
        }
        // A full redraw, since any row's selection state may have changed.
        this$0.notifyDataSetChanged();
    }
}
