/*
 * Checks two thumbnail adapters inside a three-column GridView: each item must be the expected
 * drawable id in order, and each cell must be a square a third of the screen width on a side.
 * Cells are counted as GridView children, so every item must be laid out on screen at once.
 */
package ellato.dslrcam;

import static org.junit.Assert.assertEquals;
import android.app.Activity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import astone.dslr.camera.effect.blur.R;

import ellato.dslrcam.Adapter.ImageAdapter11;
import ellato.dslrcam.Adapter.Imageadapter22;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h1000dp")
public class ThumbnailAdapterTest {

    @Test
    public void gridsShowEachThumbnailSquareAtAThirdOfTheScreenWidth() throws Exception {
        // A plain Activity only hosts the grid; each call to assertGrid replaces its content view.
        Activity activity = Robolectric.setupActivity(Activity.class);
        assertGrid(activity, new ImageAdapter11(activity), R.drawable.tattoophotostyle,
                R.drawable.doggyface, R.drawable.flowercronw, R.drawable.makemeslim,
                R.drawable.caphotoeditr_quit, R.drawable.msqrdstyle, R.drawable.mustachestyle,
                R.drawable.nameoncake, R.drawable.punjabiturban, R.drawable.rajasthaniturban,
                R.drawable.sunglassesstyle, R.drawable.womanhairstyle);
        assertGrid(activity, new Imageadapter22(activity), R.drawable.beaardphoto,
                R.drawable.tattoophoto, R.drawable.dslrcamera, R.drawable.mustachestyle11,
                R.drawable.punjabiturban11, R.drawable.rajasthaniturban11, R.drawable.sunglasses,
                R.drawable.capphotoeditor, R.drawable.womanhairstyle11);
    }

    private void assertGrid(Activity activity, BaseAdapter adapter, int... drawables) throws Exception {
        GridView grid = new GridView(activity);
        grid.setNumColumns(3);
        grid.setAdapter(adapter);
        activity.setContentView(grid);
        // Waits until every laid-out cell has a drawable, since the images load asynchronously.
        TestSupport.idleUntil(() -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (((ImageView) grid.getChildAt(i)).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });

        // Integer division: 320 pixels gives 106, and the leftover 2 pixels are not part of any
        // cell.
        int side = activity.getResources().getDisplayMetrics().widthPixels / 3;
        assertEquals(drawables.length, grid.getChildCount());
        for (int position = 0; position < drawables.length; position++) {
            // getItem is expected to return the drawable resource id of that position.
            assertEquals(drawables[position], adapter.getItem(position));
            View cell = grid.getChildAt(position);
            assertEquals(side, cell.getWidth());
            assertEquals(side, cell.getHeight());
        }
    }
}
