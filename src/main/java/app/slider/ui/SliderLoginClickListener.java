/*
 * Opens LoginActivity from the slider with the go_to_login extra set to true. The signup listener
 * builds the same intent but sets the extra to false.
 */
package app.slider.ui;

import android.content.Intent;
import android.view.View;

import com.selrevel.refactor.selrevel.login.LoginActivity;
import com.selrevel.refactor.slider.SliderActivity;

public final class SliderLoginClickListener implements View.OnClickListener {

    public final SliderActivity slider;

    public SliderLoginClickListener(SliderActivity slider) {
        this.slider = slider;
    }

    @Override
    public final void onClick(View view) {
        // The slider activity serves as the Context for this explicit intent.
        Intent intent = new Intent(this.slider, LoginActivity.class);
        intent.putExtra("go_to_login", true);
        this.slider.startActivity(intent);
    }
}
