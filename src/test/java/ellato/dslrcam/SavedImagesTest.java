/*
 * Robolectric tests for the saved-creations list and GallaryAdapter's actions. Files are written
 * into the Pictures/MyCreation folder that MyCreationActivity reads, the activity is started to
 * list them, and the tests check list contents, opening an image in DisplayImage, setting the
 * wallpaper, and sharing. MediaProviderStub and ShadowMediaScanner together let a scanned file get
 * a row, whose id the share intent must carry.
 */
package ellato.dslrcam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ListView;

import astone.dslr.camera.effect.blur.R;

import ellato.Utils;
import ellato.dslrcam.Adapter.GallaryAdapter;
import ellato.dslrcam.Splashexitmatrixapps34.activities.DisplayImage;
import ellato.dslrcam.stubs.MediaProviderStub;
import ellato.dslrcam.stubs.ShadowMediaScanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMediaScanner.class)
public class SavedImagesTest {

    private File folder;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(MediaProviderStub.class, "media");
        // Not created here, so a test that writes nothing sees the folder as missing.
        folder = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "MyCreation");
    }

    private MyCreationActivity startList() {
        MyCreationActivity activity = Robolectric.setupActivity(MyCreationActivity.class);
        // Lets the ListView lay out its rows before the tests count children.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ListView list(MyCreationActivity activity) {
        return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void listShowsSavedImagesAndTappingOneOpensIt() throws Exception {
        String first = TestSupport.writeImage(folder, "creation1.jpg").getPath();
        String second = TestSupport.writeImage(folder, "creation2.png").getPath();
        MyCreationActivity activity = startList();
        ListView list = list(activity);

        // Name order puts creation1.jpg before creation2.png.
        assertEquals(Arrays.asList(first, second), MyCreationActivity.IMAGEGALLARY);
        assertEquals(2, list.getChildCount());
        // Tapping the second row's image is expected to record its path and index 1 in Utils and
        // start DisplayImage.
        list.getChildAt(1).findViewById(R.id.Iv_details_img).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayImage.class.getName(), started.getComponent().getClassName());
        assertEquals(second, Utils.selectedImagePath);
        assertEquals(1, Utils.position);
        TestSupport.assertShowsImage(DisplayImage.class, started);
    }

    @Test
    public void missingOrEmptyFolderGivesAnEmptyList() throws Exception {
        // The first launch finds no folder; the second finds only notes.txt, which the extension
        // filter drops.
        assertEquals(0, list(startList()).getCount());

        folder.mkdirs();
        new File(folder, "notes.txt").createNewFile();
        assertEquals(0, list(startList()).getCount());
    }

    @Test
    public void setWallpaperSetsTheSavedImageDecodedNearTheScreenSize() throws Exception {
        folder.mkdirs();
        String path = new File(folder, "creation1.png").getPath();
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Larger than the screen, so the adapter must scale it down. The assertion below
            // accepts widths from the screen width up to just under twice it; for example, a
            // 480-pixel screen accepts 480 to 959, so 1280 must be reduced, for instance to 640.
            Bitmap.createBitmap(1280, 1880, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MyCreationActivity activity = startList();
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;

        // A fresh adapter over the same static list; the first argument is the display name
        // without its extension.
        new GallaryAdapter(activity, MyCreationActivity.IMAGEGALLARY).setWallpaper("creation1", path);

        assertEquals("Wallpaper Set", ShadowToast.getTextOfLatestToast());
        // Reads back the bitmap that was set as the system wallpaper.
        Bitmap set = shadowOf(WallpaperManager.getInstance(activity))
                .getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertTrue(set.getWidth() >= screenWidth && set.getWidth() < 2 * screenWidth);
    }

    @Test
    public void shareImageSendsTheFilesContentUri() throws Exception {
        String path = TestSupport.writeImage(folder, "creation1.jpg").getPath();
        MyCreationActivity activity = startList();

        new GallaryAdapter(activity, MyCreationActivity.IMAGEGALLARY).shareImage("creation1", path);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        // Finds the row the scanner added for this path. The share extra must be the content URI
        // built from that row's _id, not a file URI.
        Cursor scanned = activity.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + " = ?", new String[]{path}, null);
        scanned.moveToFirst();
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                scanned.getLong(0)), share.getParcelableExtra(Intent.EXTRA_STREAM));
        scanned.close();
    }
}
