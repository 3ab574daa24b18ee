package ly.img.android.pesdk.ui.widgets.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.LoadState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;

/**
 * The editor's accept button: on the main menu it saves the result (save icon), in a tool it
 * accepts the tool's changes (accept icon). Its accessor AcceptButtonController shows it only for
 * panels that can be accepted and picks the icon.
 */
public class AcceptButton extends ImageButton implements View.OnClickListener {
    /** The menu of the editor while attached. */
    public UiStateMenu menuState;
    /** Icon shown in a tool. */
    public ImageSource acceptIcon = ImageSource.create(com.selrevel.R.drawable.imgly_icon_edit);
    /** Icon shown on the main menu. */
    public ImageSource saveIcon = ImageSource.create(com.selrevel.R.drawable.imgly_icon_edit);

    public AcceptButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setImageSource(ImageSource source) {
        setImageBitmap(source.getBitmap());
    }

    /** Hidden while the loaded source is broken: there is nothing to save. */
    public void updateVisibility(LoadState loadState) {
        setVisibility(loadState.getSourceType() == LoadState.SourceType.BROKEN ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            StateHandler stateHandler = StateHandler.findInViewContext(getContext());
            stateHandler.getEventDispatcher().onAddState(this);
            menuState = stateHandler.getStateModel(UiStateMenu.class);
        } catch (StateHandler.StateHandlerNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            StateHandler.findInViewContext(getContext()).getEventDispatcher().onRemoveState(this);
        } catch (StateHandler.StateHandlerNotFoundException e) {
            e.printStackTrace();
        }
        menuState = null;
    }

    @Override
    public void onClick(View v) {
        if (menuState == null) {
            return;
        }
        if (menuState.isAtGround()) {
            menuState.onSaveClicked();
        } else {
            menuState.onAcceptClicked();
        }
    }
}
