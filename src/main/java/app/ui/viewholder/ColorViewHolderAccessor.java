package app.ui.viewholder;

import ly.img.android.events.$EventCall_ColorPipetteState_COLOR;
import ly.img.android.pesdk.backend.model.state.ColorPipetteState;
import com.selrevel.R;
import ly.img.android.pesdk.ui.viewholder.ColorViewHolder;

import app.state.events.AbstractStateCollection;

/**
 * Keeps the swatch of the pipette entry in a colour list on the colour the pipette picked: on
 * ColorPipetteState.COLOR, on the main thread.
 */
public class ColorViewHolderAccessor extends AbstractStateCollection implements $EventCall_ColorPipetteState_COLOR.MainThread {
    public static final String[] SYNCHRONY_EVENT_NAMES = new String[0];

    public static final String[] MAIN_THREAD_EVENT_NAMES = new String[]{"ColorPipetteState.COLOR"};

    public static final String[] WORKER_THREAD_EVENT_NAMES = new String[0];

    @Override
    public void $callMainThreadEvent_ColorPipetteState_COLOR(Object target, boolean initial) {
        ColorViewHolder holder = (ColorViewHolder) target;
        // only the pipette entry's layout has the option icon
        if (holder.itemView.findViewById(R.id.itemOptionIcon) != null) {
            holder.colorView.setBackgroundColor(getStateModel(ColorPipetteState.class).pickedColor);
        }
    }

    @Override
    public String[] getMainThreadEventNames() {
        return MAIN_THREAD_EVENT_NAMES;
    }

    @Override
    public String[] getSynchronyEventNames() {
        return SYNCHRONY_EVENT_NAMES;
    }

    @Override
    public String[] getWorkerThreadEventNames() {
        return WORKER_THREAD_EVENT_NAMES;
    }
}
