/*
 * Callback for a stream page. When f is called and the fragment's player view exists but its
 * player is not in the PLAYING state, it posts a HideLoadingViewTask through ThreadUtils. Calls to
 * a are passed unchanged to t.t.a.f.f.a.
 */
package app.stream.listeners2;

import com.amazonaws.ivs.player.Player;
import com.amazonaws.ivs.player.PlayerView;
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class PlayerRestartListener implements t.t.a.f.g_2 {
    public final ViewPagerStreamViewItemFragment fragment;

    public PlayerRestartListener(ViewPagerStreamViewItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override // t.t.a.f.g_2
    public void a(String str, Exception exc) {
        t.t.a.f.f.a(this, str, exc);
    }

    @Override // t.t.a.f.g_2
    public final void f(t.t.a.f.e eVar) {
        ViewPagerStreamViewItemFragment viewPagerStreamViewItemFragment = this.fragment;
        int i = ViewPagerStreamViewItemFragment.pagerIndex;
        a0.l.b.f.i(viewPagerStreamViewItemFragment, "this$0");
        PlayerView playerView = viewPagerStreamViewItemFragment.playerView;
        // Nothing is posted while playerView is null or playback is already PLAYING, so the task
        // only runs for a player that has not reached that state.
        if (playerView != null && playerView.getPlayer().getState() != Player.State.PLAYING) {
            ThreadUtils.Companion_2.g(new HideLoadingViewTask(viewPagerStreamViewItemFragment));
        }
    }
}
