/*
 * Backs a grid of nine fixed drawable thumbnails. Glide loads each into a fresh ImageView at a
 * square request size set to a third of the screen width.
 */
package ellato.dslrcam.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import astone.dslr.camera.effect.blur.R;

import com.bumptech.glide.Glide;

public class Imageadapter22 extends BaseAdapter {

    /**
     * Positions follow this array order. getItem returns the resource id at the requested
     * position.
     */
    public Integer[] mThumbIds = {

            R.drawable.beaardphoto,
            R.drawable.tattoophoto,
            R.drawable.dslrcamera,
            R.drawable.mustachestyle11,
            R.drawable.punjabiturban11,
            R.drawable.rajasthaniturban11,
            R.drawable.sunglasses,
            R.drawable.capphotoeditor,
            R.drawable.womanhairstyle11,
    };

    private Context mContext;
    int width, height;

    @Override
    public int getCount() {
        return mThumbIds.length;
    }
    @Override
    public Object getItem(int position) {
        return mThumbIds[position];
    }

    @Override
    public long getItemId(int position) {
        // The same id, 0, is returned for every position.
        return 0;
    }

    // create a new ImageView for each item referenced by the Adapter
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new ImageView is created on each call. Recycled views passed in are not used.
        ImageView imageView = new ImageView(mContext);

        Glide.with(mContext)
                .load(mThumbIds[position])
                .centerCrop()
                .fitCenter()
                .override(width, height)
                .into(imageView);

        return imageView;
    }

    // Constructor
    public Imageadapter22(Context contex) {
        mContext = contex;
        // On a 720 px wide screen, for example, this yields 240, and height copies it.
        width = mContext.getResources().getDisplayMetrics().widthPixels / 3;
        height = width;

    }
}
