/*
 * Robolectric tests of the gallery picker from MediaStore rows to the crop screen. setUp writes
 * three decodable image files and registers the in-memory MediaProviderStub. Each test inserts
 * rows with chosen dates, starts PhotoDisplayActivity and takes the album list and the photo grid
 * as the first two children of its FrameLayout. Because Utils fields are static and can keep
 * values from an earlier test, setUp resets the ones the selection path reads.
 */
package ellato.dslrcam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import astone.dslr.camera.effect.blur.R;

import ellato.Utils;
import ellato.dslrcam.Adapter.PhotoListAdapter;
import ellato.dslrcam.Splashexitmatrixapps34.activities.Crop_Image_View;
import ellato.dslrcam.Splashexitmatrixapps34.activities.PhotoDisplayActivity;
import ellato.dslrcam.stubs.MediaProviderStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GalleryPickerTest {

    private PhotoDisplayActivity activity;
    private RecyclerView albumList;
    private RecyclerView photoGrid;
    private String oldPhoto;
    private String newPhoto;
    private String shot;

    @Before
    public void setUp() throws Exception {
        // Only the paths and the file contents matter here. Bucket names come from addPhoto, not
        // from the folders.
        File pictures = RuntimeEnvironment.getApplication().getCacheDir();
        oldPhoto = TestSupport.writeImage(new File(pictures, "Camera"), "old.jpg").getPath();
        newPhoto = TestSupport.writeImage(new File(pictures, "Camera"), "new.jpg").getPath();
        shot = TestSupport.writeImage(new File(pictures, "Screenshots"), "shot.png").getPath();
        // Gives each test a fresh provider whose in-memory table is empty.
        Robolectric.setupContentProvider(MediaProviderStub.class, "media");
        Utils.uri.clear();
        Utils.isMaxSelect = false;
        Utils.j = 0;
    }

    private void addPhoto(String path, String bucketName, long dateTaken) {
        MediaProviderStub.addImage(RuntimeEnvironment.getApplication(), path, bucketName, dateTaken);
    }

    private void startPicker() {
        activity = Robolectric.setupActivity(PhotoDisplayActivity.class);
        // The content view's child 0 is the FrameLayout set in onCreate, and its children follow
        // the addView order.
        ViewGroup content = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        albumList = (RecyclerView) content.getChildAt(0);
        photoGrid = (RecyclerView) content.getChildAt(1);
        // Runs pending layout so that the rows exist before the tests count them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void startPickerWithTwoAlbums() {
        // With dates 1000, 2000 and 3000, the newest-first order is new, shot, old. Camera
        // therefore appears first among the buckets, and All Photos holds all three.
        addPhoto(oldPhoto, "Camera", 1000L);
        addPhoto(shot, "Screenshots", 2000L);
        addPhoto(newPhoto, "Camera", 3000L);
        startPicker();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void albumRowsShowEachBucketWithItsCountAndAllPhotosTheTotal() {
        startPickerWithTwoAlbums();

        List<String> rows = new ArrayList<>();
        for (int i = 0; i < albumList.getChildCount(); i++) {
            View row = albumList.getChildAt(i);
            // Each row reads as name then count, for example Camera 2.
            rows.add(text(row, R.id.tv_bucketname) + " " + text(row, R.id.tv_imae));
        }
        assertEquals(Arrays.asList("All Photos 3", "Camera 2", "Screenshots 1"), rows);
    }

    @Test
    public void emptyGalleryShowsNoAlbum() {
        startPicker();

        assertEquals(0, albumList.getChildCount());
        // No cursor row means no All Photos album and a total of 0.
        assertEquals(0, Utils.AllP);
    }

    @Test
    public void tappingAnAlbumFillsTheGridWithItsPhotosNewestFirst() throws Exception {
        startPickerWithTwoAlbums();

        // Child 1 is Camera, the first bucket after All Photos.
        albumList.getChildAt(1).performClick();
        // Waits because thumbnails load on background threads.
        TestSupport.idleUntil(() -> photoGrid.getChildCount() == 2);

        assertEquals(View.GONE, albumList.getVisibility());
        assertEquals(View.VISIBLE, photoGrid.getVisibility());
        assertEquals(2, photoGrid.getChildCount());
        // Inside an album the order stays newest first: new (3000) before old (1000).
        assertEquals(newPhoto, PhotoListAdapter.albumPhotos.get(0).path);
        assertEquals(oldPhoto, PhotoListAdapter.albumPhotos.get(1).path);
    }

    private Intent checkFirstPhotoOfAllPhotos() throws Exception {
        startPickerWithTwoAlbums();
        // Child 0 is All Photos, whose first photo is the newest, newPhoto.
        albumList.getChildAt(0).performClick();
        TestSupport.idleUntil(() -> photoGrid.getChildCount() == 3);
        // Checking a photo is expected to set Utils.selectedImageUri, start Crop_Image_View and
        // finish the picker.
        photoGrid.getChildAt(0).findViewById(R.id.checkBox1).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Crop_Image_View.class.getName(), started.getComponent().getClassName());
        assertEquals(Uri.parse(newPhoto), Utils.selectedImageUri);
        assertTrue(activity.isFinishing());
        return started;
    }

    @Test
    public void checkingAPhotoOpensTheCropScreenOnIt() throws Exception {
        Intent started = checkFirstPhotoOfAllPhotos();

        assertEquals(Arrays.asList(Uri.parse(newPhoto)), Utils.uri);
        TestSupport.assertShowsImage(Crop_Image_View.class, started);
    }

    @Test
    public void checkingAPhotoPastTheLimitOpensTheCropScreenFromTheGallery() throws Exception {
        // With the limit flag set and j at 10, the checked photo is expected to take the gallery
        // route: extras isFromMain and camera set to gallery, AllP reset from 3 to 0, and nothing
        // added to Utils.uri.
        Utils.isMaxSelect = true;
        Utils.j = 10;

        Intent started = checkFirstPhotoOfAllPhotos();

        assertTrue(started.getBooleanExtra("isFromMain", false));
        assertEquals("gallery", started.getStringExtra("camera"));
        assertEquals(0, Utils.AllP);
        assertTrue(Utils.uri.isEmpty());
    }
}
