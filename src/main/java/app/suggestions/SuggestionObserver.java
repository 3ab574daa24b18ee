/*
 * Applies suggestion view-model states to a SuggestionView. Loaded hashtags or users end loading,
 * hide the loading group and fill the list. An Empty state marks the end of paging. An Error
 * state, or any other value, leaves the view untouched.
 */
package app.suggestions;

import androidx.constraintlayout.widget.Group;

import com.selrevel.datasource.api.data.suggestions.HashtagSuggestion;
import com.selrevel.datasource.api.data.suggestions.UserSuggestion;
import com.selrevel.utils.suggestions.SuggestionView;
import com.selrevel.utils.suggestions.SuggestionViewModel;

import java.util.List;

import androidx.lifecycle.Observer;

import app.anim.ViewAnimations;
import kotlin.jvm.internal.Intrinsics;

public final class SuggestionObserver implements Observer {
    public final SuggestionView suggestionView;

    public SuggestionObserver(SuggestionView suggestionView) {
        this.suggestionView = suggestionView;
    }

    @Override
    public final void onChanged(Object t) {
        Intrinsics.checkNotNullParameter(this.suggestionView, "this$0");
        // Error is matched by equality with its singleton before the type checks run.
        if (!Intrinsics.areEqual(t, SuggestionViewModel.ViewState.Error.INSTANCE)) {
            if (t instanceof SuggestionViewModel.ViewState.HashtagsLoaded) {
                List<HashtagSuggestion> hashtags = ((SuggestionViewModel.ViewState.HashtagsLoaded)t).getHashtags();
                this.suggestionView.setLoading(false);
                Group loadingGroup = this.suggestionView.getBinding().loadingGroup;
                Intrinsics.checkNotNullExpressionValue(loadingGroup, "binding.loadingGroup");
                ViewAnimations.makeInvisible(loadingGroup);
                // Page 0 sets the matching adapter on the list and replaces its contents, so the
                // list can switch between hashtags and users; later pages append to the current
                // adapter.
                if (this.suggestionView.getPage() == 0) {
                    this.suggestionView.getBinding().itemsList.setAdapter(this.suggestionView.getHashtagAdapter());
                    this.suggestionView.getHashtagAdapter().submitNewList(hashtags);
                } else {
                    this.suggestionView.getHashtagAdapter().addList(hashtags);
                }
            } else if (t instanceof SuggestionViewModel.ViewState.UsersLoaded) {
                List<UserSuggestion> users = ((SuggestionViewModel.ViewState.UsersLoaded)t).getUsers();
                this.suggestionView.setLoading(false);
                Group loadingGroup = this.suggestionView.getBinding().loadingGroup;
                Intrinsics.checkNotNullExpressionValue(loadingGroup, "binding.loadingGroup");
                ViewAnimations.makeInvisible(loadingGroup);
                if (this.suggestionView.getPage() == 0) {
                    this.suggestionView.getBinding().itemsList.setAdapter(this.suggestionView.getUserAdapter());
                    this.suggestionView.getUserAdapter().submitNewList(users);
                } else {
                    this.suggestionView.getUserAdapter().addList(users);
                }
            } else if (Intrinsics.areEqual(t, SuggestionViewModel.ViewState.Empty.INSTANCE)) {
                // Empty stops further paging and clears the loading flag, but leaves the loading
                // group as it is.
                this.suggestionView.setEndReached(true);
                this.suggestionView.setLoading(false);
            }
        }

    }
}
