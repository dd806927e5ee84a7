/*
 * Lists image paths in an AdapterView, drawing each one full screen width through Glide. Tapping a
 * cell records the path and position in Utils and opens DisplayImage. setWallpaper and shareImage
 * are standalone helpers on the same activity: one downsamples a file into the system wallpaper,
 * the other scans a file into MediaStore and offers it through a share chooser.
 */
package ellato.dslrcam.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import astone.dslr.camera.effect.blur.R;

import ellato.Utils;
import ellato.dslrcam.MyCreationActivity;
import ellato.dslrcam.Splashexitmatrixapps34.activities.DisplayImage;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;

public class GallaryAdapter extends BaseAdapter {


	/**
	 * Starts empty, so an adapter made with the one-argument constructor has zero rows. The
	 * two-argument constructor replaces this with the caller's list reference.
	 */
	ArrayList<String> imagegallary = new ArrayList<String>();
    private static LayoutInflater inflater;
	public Activity activity;

	public GallaryAdapter(Activity act) {
		this.activity = act;
	}

	@SuppressLint("WrongConstant")
	public GallaryAdapter(Activity act,ArrayList<String> imagegallary) {

        this.activity = act;
		this.imagegallary = imagegallary;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	static class ViewHolder {
		ImageView imgIcon;
		TextView txtTitle, txtDuration;
	}

	@Override
	public int getCount() {
		return imagegallary.size();
	}

	/**
	 * Returns the position itself, not the path stored at it.
	 */
	@Override
	public Object getItem(int i) {
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {

		// The screen width becomes the row width below, so each cell spans the whole display.
		int width = activity.getResources().getDisplayMetrics().widthPixels;

		ViewHolder holder = null;

		// A new row is inflated only when there is no view to recycle. A recycled row reuses the
		// holder stored in its tag.
		if (view == null) {

			view = LayoutInflater.from(activity).inflate(
					R.layout.details_list_img, parent, false);

			holder = new ViewHolder();
			view.setLayoutParams(new AbsListView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

			// These padding values are raw pixels, not dp, so the spacing looks different on
			// screens of different density.
			view.setPadding(8, 5, 8, 8);

			holder.imgIcon = view.findViewById(R.id.Iv_details_img);
			view.setTag(holder);

		} else {
			holder = (ViewHolder) view.getTag();

		}

		// The listener is replaced on every call, so a recycled view opens the position it now
		// shows, not the one it was first built for.
		holder.imgIcon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(activity, DisplayImage.class);

				// The index is applied to MyCreationActivity.IMAGEGALLARY, so that list must keep
				// the same order as this adapter's list for the tapped image to open.
				Utils.selectedImagePath = MyCreationActivity.IMAGEGALLARY.get(position);
				Utils.position = position;
				activity.startActivity(intent);


			}
		});


		// Glide ties the request to the ImageView, so loading into a recycled view replaces the
		// earlier request for that view.
		Glide.with(activity)
				.load(imagegallary.get(position))
				.centerCrop()
				.into(holder.imgIcon);
		System.gc();

		return view;

	}

	/**
	 * Decodes the file at 4 bytes per pixel, halved while both sides stay at least the screen's, so
	 * a large photo is not read whole. The suggested wallpaper size is half the screen, for example
	 * 540x960 on a 1080x1920 display.
	 */
	public void setWallpaper(String title, String path) {

		WallpaperManager wallpaperManager = WallpaperManager
				.getInstance(activity);

		DisplayMetrics metrics = new DisplayMetrics();

		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int height = metrics.heightPixels;
		int width = metrics.widthPixels;

		try {

			BitmapFactory.Options opts = new BitmapFactory.Options();
			// This first pass reads only the image size into outWidth and outHeight and decodes no
			// pixels.
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, opts);
			opts.inSampleSize = 1;
			// Example on a 1080x1920 screen with a 4320x7680 photo: sample size 2 passes (2160 and
			// 3840), then 4 passes (1080 and 1920), then the check for 8 fails (540). The decode
			// is therefore 1080x1920.
			while (opts.outWidth / (opts.inSampleSize * 2) >= width
					&& opts.outHeight / (opts.inSampleSize * 2) >= height) {
				opts.inSampleSize *= 2;
			}
			opts.inJustDecodeBounds = false;
			opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
			Bitmap imgBitmap = BitmapFactory.decodeFile(path, opts);
			// If setBitmap throws IOException, the stack trace is printed and no toast is shown.
			wallpaperManager.setBitmap(imgBitmap);

			wallpaperManager.suggestDesiredDimensions(width/2, height/2);

			Toast.makeText(activity, "Wallpaper Set", Toast.LENGTH_LONG).show();

		} catch (IOException e) {
			e.printStackTrace();

		}
	}

	public void shareImage(String title, String path) {

		// Scanning registers the file with MediaStore and yields a content Uri. The chooser is
		// started only in the completion callback, once that Uri exists. The path is also sent as
		// plain text.
		MediaScannerConnection.scanFile(activity, new String[] { path }, null,
				new MediaScannerConnection.OnScanCompletedListener() {
					@SuppressLint("WrongConstant")
					@Override
					public void onScanCompleted(String path, Uri uri) {
						Intent share = new Intent(Intent.ACTION_SEND);
						share.setType("image/*");
						share.putExtra(Intent.EXTRA_TEXT, path);
						share.putExtra(Intent.EXTRA_STREAM, uri);
						share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
						activity.startActivity(Intent.createChooser(share,
								"Share Image"));
					}
				});

	}

}
