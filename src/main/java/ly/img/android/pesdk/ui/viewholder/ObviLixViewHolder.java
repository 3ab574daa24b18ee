/*
 * Shows an ObviLixItem's image in a list row, tinted with the theme's icon color. The constructor
 * reads imgly_icon_color from the theme that UiConfigTheme names and builds a paint whose color
 * filter first makes pixels gray, then scales each channel by that color. bindData gives that
 * paint to the image view as its hardware layer paint, and setSelectedState copies selection onto
 * the content container.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.Keep;

import com.selrevel.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiConfigTheme;
import ly.img.android.pesdk.ui.panels.item.ObviLixItem;
import ly.img.android.pesdk.ui.widgets.ImageSourceView;

import app.ui.panels.layout.FilterListAdapter;

@Keep
public class ObviLixViewHolder extends FilterListAdapter.ViewHolder<ObviLixItem, Void> implements View.OnClickListener {

    public final ImageSourceView imageView;
    public final View contentHolder;
    private Paint paint;

    @Keep
    public ObviLixViewHolder(View view) throws StateHandler.StateHandlerNotFoundException {
        super(view);
        this.paint = new Paint();
        this.imageView = (ImageSourceView) view.findViewById(R.id.image);
        this.contentHolder = view.findViewById(R.id.contentHolder);
        this.contentHolder.setOnClickListener(this);

        // The StateHandler lookup can throw StateHandlerNotFoundException, which this constructor
        // declares and passes on to its caller.
        int styleRes = StateHandler.findInViewContext(view.getContext()).getStateModel(UiConfigTheme.class).getThemeId();
        TypedArray ta = itemView.getContext().obtainStyledAttributes(styleRes, new int[]{R.attr.imgly_icon_color});
        // White is the fallback when the theme lacks the attribute; white scales every channel by
        // 1, so the tint is then plain grayscale.
        int color = ta.getColor(0, 0xffFFFFFF);
        ta.recycle();

        ColorMatrix colorscale = new ColorMatrix();
        ColorMatrix cm2 = new ColorMatrix();
        cm2.setSaturation(0);
        // Diagonal scale by the icon color's components over 255: for 0xFF808080, R, G and B are
        // each multiplied by 128/255, so a white pixel ends near gray 128, while full alpha leaves
        // alpha as is.
        ColorMatrix cm3 = new ColorMatrix(new float[]{
                Color.red(color) / 255f, 0, 0, 0, 0,
                0, Color.green(color) / 255f, 0, 0, 0,
                0, 0, Color.blue(color) / 255f, 0, 0,
                0, 0, 0, Color.alpha(color) / 255f, 0,
        });
        // postConcat runs cm3 after the grayscale step, so the gray value is what gets tinted;
        // colorscale is an identity matrix and leaves the result unchanged.
        cm2.postConcat(cm3);
        cm2.postConcat(colorscale);

        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setColorFilter(new ColorMatrixColorFilter(cm2));


    }

    @Override
    public void bindData(ObviLixItem item) {
        ImageSource imageSource = item.getImageSource();

        if (imageView != null) {
            imageView.setImageSource(imageSource);
            // Drawing through a hardware layer with this paint applies the color filter to
            // everything the image view draws.
            imageView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }

    @Override
    public void onClick(View v) {
        // Selection is dispatched before the item click, the reverse of ObviLixColorViewHolder.
        dispatchSelection();
        dispatchOnItemClick();
    }

    @Override
    public void setSelectedState(boolean selectedState) {
        contentHolder.setSelected(selectedState);
    }
}
