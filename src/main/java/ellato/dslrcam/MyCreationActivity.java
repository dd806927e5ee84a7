/*
 * Rebuilds the static IMAGEGALLARY from a directory listing on every onCreate, then hands that
 * same list to GallaryAdapter inside a ListView built in code. Because the list is static, other
 * classes see the paths of the latest launch.
 */
package ellato.dslrcam;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ListView;

import ellato.dslrcam.Adapter.GallaryAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Lists the images saved in MyCreation under the external Pictures directory, in name order.
 */
public class MyCreationActivity extends Activity {

    public static ArrayList<String> IMAGEGALLARY = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared first, so that a second launch does not append duplicates.
        IMAGEGALLARY.clear();
        File[] files = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "MyCreation").listFiles();
        // listFiles gives null when the folder is missing or is not a directory, and the list then
        // stays empty.
        if (files != null) {
            // Sorting by path puts creation1.jpg before creation2.png, but also creation10.jpg
            // before creation2.jpg.
            Arrays.sort(files);
            for (File file : files) {
                // Locale.ROOT keeps the lowercasing stable, so A.JPG matches; other files, such as
                // notes.txt, are skipped.
                String name = file.getName().toLowerCase(Locale.ROOT);
                if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                    IMAGEGALLARY.add(file.getAbsolutePath());
                }
            }
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new GallaryAdapter(this, IMAGEGALLARY));
        setContentView(listView);
    }
}
