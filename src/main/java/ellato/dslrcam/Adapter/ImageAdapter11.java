/*
 * Supplies a grid with twelve fixed drawable thumbnails. Each one is loaded through Glide into a
 * new ImageView, requested at a square a third of the screen width.
 */
package ellato.dslrcam.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import astone.dslr.camera.effect.blur.R;

import com.bumptech.glide.Glide;

public class ImageAdapter11 extends BaseAdapter {

    /**
     * The array order fixes each thumbnail's position, and getItem returns the resource id at that
     * position.
     */
    public Integer[] mThumbIds = {
            R.drawable.tattoophotostyle,
            R.drawable.doggyface,
            R.drawable.flowercronw,
            R.drawable.makemeslim,
            R.drawable.caphotoeditr_quit,
            R.drawable.msqrdstyle,
            R.drawable.mustachestyle,
            R.drawable.nameoncake,
            R.drawable.punjabiturban,
            R.drawable.rajasthaniturban,
            R.drawable.sunglassesstyle,
            R.drawable.womanhairstyle,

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
        // Every item reports id 0.
        return 0;
    }

    // create a new ImageView for each item referenced by the Adapter
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call builds a fresh ImageView.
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
    public ImageAdapter11(Context contex) {
        mContext = contex;
        // For example, a 1080 px wide screen gives 360x360 requests.
        width = mContext.getResources().getDisplayMetrics().widthPixels / 3;
        height = width;
    }

}
