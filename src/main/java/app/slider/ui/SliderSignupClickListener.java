/*
 * Opens LoginActivity from the slider with go_to_login set to false. That value is the only
 * difference from the login listener's intent.
 */
package app.slider.ui;

import android.content.Intent;
import android.view.View;

import com.selrevel.refactor.selrevel.login.LoginActivity;
import com.selrevel.refactor.slider.SliderActivity;

public final class SliderSignupClickListener implements View.OnClickListener {

    public final SliderActivity slider;

    public SliderSignupClickListener(SliderActivity slider) {
        this.slider = slider;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.slider, LoginActivity.class);
        intent.putExtra("go_to_login", false);
        // The slider is not finished here; only the new activity is started.
        this.slider.startActivity(intent);
    }
}
