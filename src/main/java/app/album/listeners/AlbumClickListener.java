/*
 * Forwards a click on an album view to the adapter's onAlbumClicked function, passing the album
 * bound at construction. The clicked View itself is not used, so one listener instance always
 * reports the same album.
 */
package app.album.listeners;

import a0.l.b.Intrinsics;

import android.view.View;

import app.gallery.model.Album;

public final class AlbumClickListener implements View.OnClickListener {
    public final Album album;
    public final AlbumsAdapter adapter;

    public AlbumClickListener(AlbumsAdapter albumsAdapter, Album album) {
        this.adapter = albumsAdapter;
        this.album = album;
    }

    @Override
    public final void onClick(View view) {
        AlbumsAdapter albumsAdapter = this.adapter;
        Album album = this.album;
        Intrinsics.i(albumsAdapter, "this$0");
        Intrinsics.i(album, "$album");
        albumsAdapter.onAlbumClicked.invoke(album);
    }
}
