/*
 * Loads Utils.selectedImageUri into the ImageView that forms its whole content, using Glide. That
 * static must be set before this screen starts, or toString throws a NullPointerException.
 */
package ellato.dslrcam.Splashexitmatrixapps34.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import ellato.Utils;

import com.bumptech.glide.Glide;

/**
 * Opens on the photo picked in the gallery, Utils.selectedImageUri.
 */
public class Crop_Image_View extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        setContentView(imageView);
        Glide.with(this).load(Utils.selectedImageUri.toString()).into(imageView);
    }
}
