/*
 * Construction alone sets the theme: the constructor fetches UiConfigTheme from the given state
 * and writes the default theme id into it, keeping no reference.
 */
package app.theme;

import com.selrevel.R;

import app.state.events.StateAccess;

import ly.img.android.pesdk.ui.model.state.UiConfigTheme;

public class ThemeInitializer {

    public ThemeInitializer(StateAccess stateGetter) {
        UiConfigTheme theme = stateGetter.getSettings(UiConfigTheme.class);

        // Apply the default editor theme.
        theme.setThemeId(R.style.PESDKMobileUIDefaultTheme);
    }
}
