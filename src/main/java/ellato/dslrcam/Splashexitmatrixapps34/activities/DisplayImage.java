/*
 * Reads Utils.selectedImagePath once in onCreate and hands it to Glide for the ImageView that is
 * its whole content. The path must therefore be set before the activity is started.
 */
package ellato.dslrcam.Splashexitmatrixapps34.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import ellato.Utils;

import com.bumptech.glide.Glide;

/**
 * Shows the saved image tapped in MyCreationActivity, Utils.selectedImagePath.
 */
public class DisplayImage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        setContentView(imageView);
        Glide.with(this).load(Utils.selectedImagePath).into(imageView);
    }
}
