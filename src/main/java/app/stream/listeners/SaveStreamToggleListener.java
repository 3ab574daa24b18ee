package app.stream.listeners;

import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelKt;

import com.selrevel.refactor.stream.activities.StreamingActivity;
import com.selrevel.refactor.stream.viewmodels.StreamingViewModel;
import com.selrevel.refactor.stream.viewmodels.StreamingViewModel$shouldSaveStream$1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Forwards each checked change to the ViewModel's shouldSaveStream coroutine.
 */
public final class SaveStreamToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final StreamingActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        StreamingActivity activity = this.activity;
        StreamingViewModel model = activity.getViewModel();
        CoroutineScope scope = ViewModelKt.getViewModelScope(model);
        // Each toggle starts a new coroutine in viewModelScope on the main dispatcher. These
        // coroutines are cancelled when the ViewModel is cleared.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new StreamingViewModel$shouldSaveStream$1(model, isChecked, null));
    }

    public SaveStreamToggleListener(StreamingActivity activity) {
        this.activity = activity;
    }
}
