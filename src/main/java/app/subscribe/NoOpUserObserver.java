package app.subscribe;

import com.selrevel.core.models.User;

import androidx.lifecycle.Observer;

// Receives user updates without acting on them.
public final class NoOpUserObserver implements Observer {
  /**
   * One shared instance serves every registration because it holds no state.
   */
  public static final NoOpUserObserver INSTANCE = new NoOpUserObserver();

  @Override public final void onChanged(Object obj) {
    User user = (User) obj;
  }
}
