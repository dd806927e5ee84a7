/*
 * Builds its UI in code: a FrameLayout stacks the album list and the photo grid in the same space,
 * with one of them visible at a time. onCreate loads the albums once and keeps them in the albums
 * field. selectAlbumData takes an index into that same list, so the album adapter's rows and
 * albums must stay in the same order.
 */
package ellato.dslrcam.Splashexitmatrixapps34.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ellato.dslrcam.Adapter.AlbumListAdapter;
import ellato.dslrcam.Adapter.PhotoListAdapter;
import ellato.dslrcam.MediaGalleryController;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * The gallery picker: the phone's albums, and in their place, once one is tapped, a grid of its
 * photos.
 */
public class PhotoDisplayActivity extends Activity {

    ArrayList<MediaGalleryController.AlbumEntry> albums;
    RecyclerView albumList;
    RecyclerView photoGrid;
    PhotoListAdapter photoListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        albums = MediaGalleryController.loadGalleryPhotosAlbums(this);

        albumList = new RecyclerView(this);
        // A span of 1 makes the grid a one-column list.
        albumList.setLayoutManager(new GridLayoutManager(this, 1));
        AlbumListAdapter albumListAdapter = new AlbumListAdapter(this, ImageLoader.getInstance());
        // Receives the same albums list, so a row's position matches the index that
        // selectAlbumData looks up.
        albumListAdapter.addAll(albums);
        albumList.setAdapter(albumListAdapter);

        photoGrid = new RecyclerView(this);
        photoGrid.setLayoutManager(new GridLayoutManager(this, 3));
        photoListAdapter = new PhotoListAdapter(this, ImageLoader.getInstance());
        photoGrid.setAdapter(photoListAdapter);
        // Hidden until an album is chosen.
        photoGrid.setVisibility(View.GONE);

        FrameLayout content = new FrameLayout(this);
        // The list is added first and the grid second; the tests rely on this child order.
        content.addView(albumList);
        content.addView(photoGrid);
        setContentView(content);
    }

    /** Fills the grid with the photos of the album at position and shows it in the list's place. */
    public void selectAlbumData(int position, String bucketName, int count, String coverPath) {
        // position must be a valid index into albums, or ArrayList.get throws
        // IndexOutOfBoundsException.
        photoListAdapter.addAll(albums.get(position).photos);
        albumList.setVisibility(View.GONE);
        photoGrid.setVisibility(View.VISIBLE);
    }
}
