package com.instabug.bug.view.annotation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selrevel.R;

import java.io.File;
import java.io.IOException;

import app.media2.CoreUtils;
import app.sdk.core.data.internal.DatabaseSession;

/**
 * The annotation screen of an image attachment, opened from the report form's rows: the user draws
 * over the image, and Save writes the drawing into the image's file and goes back to the form.
 * Arguments: "title", "image_uri" (the image file's Uri) and "name" (the attachment's name).
 */
public class AnnotationFragment extends Fragment {

    public AnnotationView annotationView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.instabug_lyt_annotation, container, false);
        Bundle arguments = requireArguments();
        ((TextView) view.findViewById(R.id.instabug_annotation_title)).setText(arguments.getString("title"));
        Uri imageUri = arguments.getParcelable("image_uri");
        annotationView = view.findViewById(R.id.instabug_annotation_image);
        annotationView.setContentDescription(arguments.getString("name"));
        Bitmap image = BitmapFactory.decodeFile(imageUri.getPath());
        annotationView.bitmap = image == null ? null : image.copy(Bitmap.Config.ARGB_8888, true);
        view.findViewById(R.id.instabug_annotation_save).setOnClickListener(v -> save(new File(imageUri.getPath())));
        return view;
    }

    /** Writes the annotated image over its file, then shows the form again. */
    public void save(File file) {
        if (annotationView.bitmap != null) {
            try {
                DatabaseSession.saveBitmap(annotationView.bitmap, file);
            } catch (IOException e) {
                CoreUtils.logErrorWithThrowable("IBG-BR", "Couldn't save the annotated image", e);
            }
        }
        getParentFragmentManager().popBackStack();
    }

    /** Shows the image fitted to the view; a finger's strokes are drawn into the image itself. */
    public static class AnnotationView extends View {
        public Bitmap bitmap;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Matrix toView = new Matrix();
        private final float[] last = new float[2];

        public AnnotationView(Context context, android.util.AttributeSet attrs) {
            super(context, attrs);
            paint.setColor(Color.RED);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (bitmap != null) {
                toView.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                        new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
                canvas.drawBitmap(bitmap, toView, null);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (bitmap == null) {
                return false;
            }
            float[] point = {event.getX(), event.getY()};
            Matrix toImage = new Matrix();
            toView.invert(toImage);
            toImage.mapPoints(point);
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                paint.setStrokeWidth(bitmap.getWidth() / 100f + 1);
                new Canvas(bitmap).drawLine(last[0], last[1], point[0], point[1], paint);
                invalidate();
            }
            last[0] = point[0];
            last[1] = point[1];
            return true;
        }
    }
}
