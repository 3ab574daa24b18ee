/*
 * Drives the fragment's IVS player from a state string. "buffering" marks the view model as not
 * playing, mutes, then acts on the player's own state through the fragment's switch map: two
 * mapped values replay the UI model's playback URL, one pauses, and anything else does nothing.
 * "paused" mutes and pauses. "playing" unmutes, marks the view model as playing, and may call
 * play(). Null or any other string falls to a final mute, pause and not-playing step. Every player
 * access checks the PlayerView and its player for null, so a missing player turns these calls into
 * no-ops.
 */
package app.stream.listeners2;

import androidx.lifecycle.Observer;

import com.amazonaws.ivs.player.Player;
import com.amazonaws.ivs.player.PlayerView;
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

import app.stream.ui.StreamUiModel;

public final class PlayerStateObserver implements Observer<String> {
	public final ViewPagerStreamViewItemFragment fragment;

	public PlayerStateObserver(final ViewPagerStreamViewItemFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onChanged(final String it) {
		final ViewPagerStreamViewItemFragment fragment = this.fragment;
		String playbackUrl;
		// Null is checked before the string switch, because switching on null throws; a null value
		// goes to the fallback at the end.
		if (it != null) {
			switch (it) {
				case "buffering":
					// Buffering is recorded as not playing before any recovery is attempted.
					fragment.getViewModel().isPlaying.set(false);
					final PlayerView playerView = fragment.playerView;
					Player player2;
					if (playerView != null) {
						player2 = playerView.getPlayer();
					}
					else {
						player2 = null;
					}
					if (player2 != null) {
						player2.setMuted(true);
					}
					Player.State state = null;
					final PlayerView playerView2 = fragment.playerView;
					if (playerView2 != null) {
						final Player player3 = playerView2.getPlayer();
						if (player3 != null) {
							state = player3.getState();
						}
					}
					// The value -1 stands for no player or no state. It matches no case and leads
					// to a return.
					int ordinal = -1;
					if (state != null) {
						ordinal = ViewPagerStreamViewItemFragment.PlayerStateSwitchMap.$SwitchMap$com$amazonaws$ivs$player$Player$State[state.ordinal()];
					}
					// The case numbers are values from the fragment's switch map, not raw
					// Player.State ordinals.
					switch (ordinal) {
						// Cases 5 and 4 build the same URL: the UI model's playbackUrl, or "" when
						// the model or URL is null. Both then break to the playVideo call after
						// the switch.
						case 5:
							final StreamUiModel streamUiModel2 = fragment.getViewModel().streamUiModel;
							playbackUrl = "";
							if (streamUiModel2 != null) {
								playbackUrl = streamUiModel2.playbackUrl;
								if (playbackUrl == null) {
									playbackUrl = "";
								}
							}
							break;
						case 4:
							final StreamUiModel streamUiModel = fragment.getViewModel().streamUiModel;
							playbackUrl = "";
							if (streamUiModel != null) {
								playbackUrl = streamUiModel.playbackUrl;
								if (playbackUrl == null) {
									playbackUrl = "";
								}
							}
							break;
						// Case 2 only pauses and returns, so it skips playVideo.
						case 2:
							final PlayerView playerView3 = fragment.playerView;
							if (playerView3 != null) {
								final Player player4 = playerView3.getPlayer();
								if (player4 != null) {
									player4.pause();
								}
							}
							return;
						default:
							return;
					}
					// This line is reached only through the breaks in cases 5 and 4.
					fragment.playVideo(playbackUrl);
					return;
				case "paused":
					final PlayerView playerView4 = fragment.playerView;
					if (playerView4 != null) {
						final Player player5 = playerView4.getPlayer();
						if (player5 != null) {
							player5.setMuted(true);
						}
					}
					final PlayerView playerView5 = fragment.playerView;
					if (playerView5 != null) {
						final Player player6 = playerView5.getPlayer();
						if (player6 != null) {
							player6.pause();
						}
					}
					// After stopping the player, "paused" leaves isPlaying false.
					fragment.getViewModel().isPlaying.set(false);
					return;
				case "playing":
					final PlayerView playerView6 = fragment.playerView;
					Player player7;
					if (playerView6 != null) {
						player7 = playerView6.getPlayer();
					}
					else {
						player7 = null;
					}
					if (player7 != null) {
						player7.setMuted(false);
					}
					// isPlaying is set true before the state check below, so it stays true even
					// when play() is skipped.
					fragment.getViewModel().isPlaying.set(true);
					final PlayerView playerView7 = fragment.playerView;
					Player.State firstState;
					if (playerView7 != null) {
						final Player player8 = playerView7.getPlayer();
						if (player8 != null) {
							firstState = player8.getState();
						}
						else {
							firstState = null;
						}
					}
					else {
						firstState = null;
					}
					// Only start playback from the ready, ended, buffering or idle state
					if (firstState != Player.State.READY) {
						final PlayerView playerView8 = fragment.playerView;
						Player.State secondState;
						if (playerView8 != null) {
							final Player player9 = playerView8.getPlayer();
							if (player9 != null) {
								secondState = player9.getState();
							}
							else {
								secondState = null;
							}
						}
						else {
							secondState = null;
						}
						if (secondState != Player.State.ENDED) {
							final PlayerView playerView9 = fragment.playerView;
							Player.State thirdState;
							if (playerView9 != null) {
								final Player player10 = playerView9.getPlayer();
								if (player10 != null) {
									thirdState = player10.getState();
								}
								else {
									thirdState = null;
								}
							}
							else {
								thirdState = null;
							}
							if (thirdState != Player.State.BUFFERING) {
								Player.State fourthState = null;
								final PlayerView playerView10 = fragment.playerView;
								if (playerView10 != null) {
									final Player player11 = playerView10.getPlayer();
									if (player11 != null) {
										fourthState = player11.getState();
									}
								}
								if (fourthState != Player.State.IDLE) {
									return;
								}
							}
						}
					}
					final PlayerView playerView11 = fragment.playerView;
					if (playerView11 != null) {
						final Player player12 = playerView11.getPlayer();
						if (player12 != null) {
							player12.play();
						}
					}
					return;
			}
		}
		// Any other state: mute, pause and mark as not playing
		final PlayerView playerView12 = fragment.playerView;
		if (playerView12 != null) {
			final Player player13 = playerView12.getPlayer();
			if (player13 != null) {
				player13.setMuted(true);
			}
		}
		final PlayerView playerView13 = fragment.playerView;
		if (playerView13 != null) {
			final Player player14 = playerView13.getPlayer();
			if (player14 != null) {
				player14.pause();
			}
		}
		fragment.getViewModel().isPlaying.set(false);
	}
}
