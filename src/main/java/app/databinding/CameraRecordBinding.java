/*
 * Holds the views of a camera recording screen so callers can reach them without findViewById: a
 * title, thumbnail, flip and close images, a Chronometer timer and a CameraX PreviewView. Each
 * field is final and assigned once by the constructor. The class adds no behavior beyond what
 * ViewDataBinding provides.
 */
package app.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class CameraRecordBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final ImageView flipImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final Chronometer recordingTimer;

    @NonNull
    public final PreviewView cameraPreview;


    /**
     * Views arrive by position. recordingIndicator, the two Guideline arguments and recordingLabel
     * are part of the signature, but only six views end up in fields.
     */
    public CameraRecordBinding(
        @NonNull Object bindingComponent,
        @NonNull View root,
        int fieldId,
        @NonNull TextView titleText,
        @NonNull ImageView thumbnailImage,
        @NonNull ImageView flipImage,
        @NonNull ImageView closeImage,
        @NonNull CardView recordingIndicator,
        @NonNull Guideline endGuideline,
        @NonNull Guideline startGuideline,
        @NonNull TextView recordingLabel,
        @NonNull Chronometer recordingTimer,
        @NonNull PreviewView cameraPreview
    ) {
        super(bindingComponent, root, fieldId);
        this.titleText = titleText;
        this.thumbnailImage = thumbnailImage;
        this.flipImage = flipImage;
        this.closeImage = closeImage;
        this.recordingTimer = recordingTimer;
        this.cameraPreview = cameraPreview;
    }

}
