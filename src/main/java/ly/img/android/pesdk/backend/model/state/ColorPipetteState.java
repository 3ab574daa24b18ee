/*
 * Holds the color pipette's pick position and colors as a transient UI layer whose renderer is a
 * ColorPipetteLayer. Each constructor registers the state as a listener of its own
 * DelayedEnumDispatcher. A dispatch copies candidateColor into pickedColor, but only while this
 * layer is the selected one.
 */
package ly.img.android.pesdk.backend.model.state;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import app.pipette.ColorPipetteLayer;
import app.pipette.base.TouchableLayer;
import app.audio.pcm.DelayedEnumDispatcher;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class ColorPipetteState extends AbsUILayerState
    implements DelayedEnumDispatcher.EnumListener<Enum<?>> {
  public final AtomicBoolean pendingSample = new AtomicBoolean(true);
  /**
   * Starts at -1 so hasPickPosition is false until a position is set.
   */
  public float pickX = -1;
  public float pickY = -1;
  public int candidateColor = 0;
  public int pickedColor = 0;
  public int lastColor = 0;
  public final Lock sampleLock = new ReentrantLock();

  public final Lock bitmapLock = new ReentrantLock();
  public Bitmap sampleBitmap = null;
  public Bitmap previewBitmap = null;
  public final DelayedEnumDispatcher<Enum<?>> picker;

  /**
   * Restores the state from a parcel.
   *
   * @param in the Parcel Object to read the data from.
   */
  public ColorPipetteState(Parcel in) {
    super(in);
    DelayedEnumDispatcher<Enum<?>> dispatcher = new DelayedEnumDispatcher<>(null);
    dispatcher.callbacks.add(this);
    picker = dispatcher;
  }

  @Override
  public boolean isValid() {
    return false;
  }

  @Override
  public TouchableLayer createRenderer() {
    return new ColorPipetteLayer(getStateHandler());
  }

  @Override
  public String getTitle() {
    return null;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  /**
   * Not reached when parceled: because this layer is transient, LayerListSettings.writeToParcel
   * drops it before asking for a reference.
   */
  @Override
  public boolean needsStaticReference() {
    return true;
  }

  public ColorPipetteState() {
    super();
    // Picked colors are published through the dispatcher's listener callback.
    DelayedEnumDispatcher<Enum<?>> dispatcher = new DelayedEnumDispatcher<>(null);
    dispatcher.callbacks.add(this);
    picker = dispatcher;
  }

  /**
   * Canvas mode pushed to EditorShowState when this layer becomes active.
   */
  @Override
  public Integer getEditorMode() {
    return 2;
  }

  /**
   * Both coordinates must be above zero, so a point clamped to 0 reads as no position.
   */
  public boolean hasPickPosition() {
    return pickX > 0 && pickY > 0;
  }

  /**
   * Negative input is clamped to 0, so setPickPosition(-3, 40) stores (0, 40) and hasPickPosition
   * stays false.
   */
  public void setPickPosition(float x, float y) {
    pickX = Math.max(x, 0);
    pickY = Math.max(y, 0);
    this.notifyFieldChanged("ColorPipetteState.POSITION");
  }

  public static final Parcelable.Creator<ColorPipetteState> CREATOR
      = new Parcelable.Creator<ColorPipetteState>() {
    public ColorPipetteState createFromParcel(Parcel in) {
      return new ColorPipetteState(in);
    }

    public ColorPipetteState[] newArray(int size) {
      return new ColorPipetteState[size];
    }
  };

  @Override
  public void onDispatch(Enum item) {
    if (isSelected()) {
      pickedColor = candidateColor;
      ColorPipetteState.this.notifyChanged("ColorPipetteState.COLOR", false);
    }
  }
}
