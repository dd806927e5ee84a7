/*
 * Shows one album's photos in a RecyclerView. Each cell holds a Glide thumbnail and a checkbox,
 * with cell height set to a third of the screen width. Checking a box records the photo's Uri in
 * shared Utils fields, opens Crop_Image_View and finishes the hosting activity, so the context
 * must be an Activity. The photo list is static, so every instance reads and replaces one shared
 * list.
 */
package ellato.dslrcam.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import astone.dslr.camera.effect.blur.R;

import ellato.Utils;
import ellato.dslrcam.AndroidUtilites;
import ellato.dslrcam.MediaGalleryController;
import ellato.dslrcam.Splashexitmatrixapps34.activities.Crop_Image_View;

import com.bumptech.glide.Glide;
import com.example.dslrcamerablurfocuscamera.ApplicationLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class PhotoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    CellFeedViewHolder cellFeedViewHolder = null;
    /**
     * Static, so every adapter shares this list. The checkbox listener looks up the entry by
     * position at tap time.
     */
    public static ArrayList<MediaGalleryController.PhotoEntry> albumPhotos = new ArrayList<>();
    int j;
    int itemCount = 0;
    int VIEW_TYPE = 0;
    ImageLoader imageLoader;
    static boolean isActionMultiplePick;
    int i = 0;
    Context acontext;

    public PhotoListAdapter(Context context, ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        acontext = context;
    }

    /**
     * Clears before copying, so the shared list ends up holding exactly the given photos.
     */
    public void addAll(ArrayList<MediaGalleryController.PhotoEntry> photos) {
        albumPhotos.clear();
        albumPhotos.addAll(photos);
        itemCount = albumPhotos.size();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return albumPhotos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CellFeedViewHolder cellFeedViewHolder = (CellFeedViewHolder) holder;
        bindGridFeedItem(position, cellFeedViewHolder);
        // The old listener is removed before setChecked. Otherwise restoring a recycled checkbox's
        // state would fire the previous row's listener and open the crop screen.
        cellFeedViewHolder.imgQueueMultiSelected.setOnCheckedChangeListener(null);

        cellFeedViewHolder.imgQueueMultiSelected.setChecked(albumPhotos.get(position).isSelected());
        cellFeedViewHolder.imgQueueMultiSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                Uri uri = Uri.parse(albumPhotos.get(position).path);

                // Only checking acts. Unchecking leaves state untouched.
                if (isChecked) {

                    // When isMaxSelect is on, Utils.j picks the branch. For example, a value of 3
                    // appends the Uri and opens the crop screen with no extras. A value of 10
                    // opens it with isFromMain and camera set to gallery, resets Utils.AllP and
                    // clears this entry's selected flag.
                    if (Utils.isMaxSelect) {



                        if (Utils.j < 10) {

                            Utils.uri.add(uri);

                            Utils.selectedImageUri = uri;
                            cellFeedViewHolder.imgQueueMultiSelected.setVisibility(View.GONE);
                            Intent intent = new Intent(acontext, Crop_Image_View.class);

                            // isboolean is cleared only in this branch, before the crop screen
                            // starts.
                            Utils.isboolean = false;

                            acontext.startActivity(intent);

                            ((Activity)acontext).finish();

                        } else {
                            cellFeedViewHolder.imgQueueMultiSelected.setVisibility(View.GONE);

                            Utils.selectedImageUri = uri;

                            // This uses the holder's current adapter position, not the position
                            // captured at bind time.
                            albumPhotos.get(cellFeedViewHolder.getAdapterPosition()).setSelected(false);

                            Intent i = new Intent(acontext, Crop_Image_View.class);
                            i.putExtra("isFromMain",true);
                            i.putExtra("camera","gallery");
                            acontext.startActivity(i);
                            Utils.AllP = 0;
                            ((Activity)acontext).finish();
                        }
                    } else {



                        // Without isMaxSelect, every check counts toward Utils.selected, appends
                        // its Uri and opens the crop screen with no extras.
                        Utils.selected ++;

                        cellFeedViewHolder.imgQueueMultiSelected.setVisibility(View.GONE);

                        Utils.selectedImageUri = uri;
                        Intent i = new Intent(acontext, Crop_Image_View.class);

                        acontext.startActivity(i);



                        Utils.uri.add(uri);
                        ((Activity)acontext).finish();


                    }
                }
            }

        });
    }


    private void bindGridFeedItem(int position,
                                  CellFeedViewHolder cellFeedViewHolder) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(android.R.color.transparent).cacheInMemory(true).cacheOnDisc(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        // mask_3 is shown while loading and on failure. thumbnail(0.1f) first shows a version at a
        // tenth of the size, and dontAnimate skips the fade-in.
        Glide.with(acontext).load(albumPhotos.get(position).thumbPath)
                .placeholder(R.drawable.mask_3)
                .thumbnail(0.1f)
                .dontAnimate()
                .centerCrop()
                .error(R.drawable.mask_3)
                .into(cellFeedViewHolder.ivPhoto);

        // Tags the checkbox with the position it is bound to.
        cellFeedViewHolder.imgQueueMultiSelected.setTag(position);

    }

    @SuppressLint("InlinedApi")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        try {
            if (type == VIEW_TYPE) {
                View itemView = LayoutInflater.from(
                        ApplicationLoader.applicationContext).inflate(
                        R.layout.row_video_grid, parent, false);
                cellFeedViewHolder = new CellFeedViewHolder(itemView);
                cellFeedViewHolder.flGridCell = itemView
                        .findViewById(R.id.flGridCell);
                // The cell height is a third of the screen width. For example, a 1080 px wide
                // screen gives cells 360 px tall.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        AndroidUtilites.getScreenWidth() / 3);
                cellFeedViewHolder.flGridCell.setLayoutParams(layoutParams);
                cellFeedViewHolder.ivPhoto = itemView
                        .findViewById(R.id.ivPhoto);
                cellFeedViewHolder.imgQueueMultiSelected = itemView
                        .findViewById(R.id.checkBox1);
                // onClick is empty, so the checkbox reacts only through the change listener set in
                // onBindViewHolder.
                cellFeedViewHolder.imgQueueMultiSelected.setOnClickListener(this);

                return cellFeedViewHolder;
            }
        } catch (Exception e) {
        }

        return cellFeedViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE;
    }

    @SuppressLint("ShowToast")
    @Override
    public void onClick(View v) {
    }

    /**
     * onCreateViewHolder fills ivPhoto, flGridCell and imgQueueMultiSelected after construction.
     */
    public static class CellFeedViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        FrameLayout flGridCell;
        TextView selectedIm;
        CheckBox imgQueueMultiSelected;

        public CellFeedViewHolder(final View itemView) {
            super(itemView);

        }

    }

}
