/*
 * Declares what an editor host provides: a base inflater and one per position, a panel context
 * wrapper by id, the editor's state handler and its asset config.
 */
package ui.editor.tasks;

import android.view.LayoutInflater;

import app.state.events.StateHandlerProvider;

import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.activity.ImgLyActivity;

public interface EditorHost extends StateHandlerProvider {

	LayoutInflater getBaseInflater();

	LayoutInflater getInflater(int position);

	ImgLyActivity.ActivityContextWrapper getPanel(int id);

	StateHandler getStateHandler();

	AssetConfig getAssetConfig();
}
