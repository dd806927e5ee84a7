/*
 * Shows gallery albums as rows in a RecyclerView, each with a cover thumbnail loaded through
 * Universal Image Loader, the album name and a photo count. addAll replaces the album list and
 * redraws every row. Each bind queries MediaStore for the count and stores it on the album entry.
 * A tap on a row reads the position tagged on that row and passes the entry's index, name, stored
 * count and cover path to PhotoDisplayActivity.selectAlbumData. For that reason the context given
 * to the constructor must be a PhotoDisplayActivity.
 */
package ellato.dslrcam.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import astone.dslr.camera.effect.blur.R;

import ellato.Utils;
import ellato.dslrcam.MediaGalleryController;
import ellato.dslrcam.Splashexitmatrixapps34.activities.PhotoDisplayActivity;

import com.example.dslrcamerablurfocuscamera.ApplicationLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class AlbumListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    int i;
    int j;
    /**
     * Holds the holder built most recently. onCreateViewHolder returns it, and onClick reads its
     * count label.
     */
    CellFeedViewHolder cellFeedViewHolder = null;
    /**
     * Set to the list size by addAll. getItemCount reads the list directly instead.
     */
    int itemCount = 0;
    /**
     * This is the only row type. getItemViewType always returns it, so onCreateViewHolder always
     * takes its inflate branch.
     */
    int VIEW_TYPE = 0;
    ImageLoader imageLoader;
    Context acontext;

    private ArrayList<MediaGalleryController.AlbumEntry> photoAlbums = new ArrayList<>();

    public AlbumListAdapter(Context acontext, ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        this.acontext = acontext;
    }

    /**
     * Clears the list before copying, so a repeated call replaces the rows rather than adding to
     * them. notifyDataSetChanged then rebinds every visible row.
     */
    public void addAll(ArrayList<MediaGalleryController.AlbumEntry> photoAlbumsSorted) {
        photoAlbums.clear();
        photoAlbums.addAll(photoAlbumsSorted);
        itemCount = photoAlbums.size();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return photoAlbums.size();
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever builds CellFeedViewHolder instances.
        CellFeedViewHolder cellFeedViewHolder = (CellFeedViewHolder) holder;
        bindGridFeedItem(position, cellFeedViewHolder);
    }

    /**
     * The photo count comes from a MediaStore query on every bind. It is stored on the entry
     * through setPhotoCount so that onClick can hand it on without running the query again.
     */
    private void bindGridFeedItem(final int position, CellFeedViewHolder cellFeedViewHolder) {

        // RGB_565 takes 2 bytes per pixel. IN_SAMPLE_POWER_OF_2 shrinks decoding by powers of two.
        // A cover is cached in memory and on disk once loaded, and the cell stays transparent
        // while loading.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(android.R.color.transparent).cacheInMemory(true).cacheOnDisc(true).considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565)
                .build();


        imageLoader.displayImage(photoAlbums.get(position).coverPhoto.thumbPath, cellFeedViewHolder.ivPhoto, options);
        // If the query fails, photoCountByAlbum returns 0, and that 0 is stored and shown.
        int numberOfPhotos = photoCountByAlbum(photoAlbums.get(position).bucketName);
        photoAlbums.get(position).setPhotoCount(numberOfPhotos);

        cellFeedViewHolder.tvBucketName.setText(""
                + photoAlbums.get(position).bucketName);

        // onClick parses this tag back into the list index. The tag is reset on every bind, so a
        // recycled row points at its current entry.
        cellFeedViewHolder.ll_album.setTag(position);

        cellFeedViewHolder.numberOfimage.setText("" + numberOfPhotos);
            if(photoAlbums.get(position).bucketName == "All Photos")
            {
                cellFeedViewHolder.numberOfimage.setText("" + Utils.AllP);

            }


            // Alternates the two backgrounds by position. For example, rows 0, 2 and 4 get
            // list_thumb_2, while rows 1, 3 and 5 get list_thumb_1.
            if (position % 2 == 0) {
                cellFeedViewHolder.ll_album
                        .setBackgroundDrawable(acontext.getResources()
                                .getDrawable(R.drawable.list_thumb_2));
            } else {
                cellFeedViewHolder.ll_album
                        .setBackgroundDrawable(acontext.getResources()
                                .getDrawable(R.drawable.list_thumb_1));
            }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        // If inflation or a view lookup throws, the catch falls through and the method returns the
        // holder built last, which is null before the first row exists.
        try {
            if (type == VIEW_TYPE) {
                View itemView = LayoutInflater.from(
                        ApplicationLoader.applicationContext).inflate(
                        R.layout.item_album_list, parent, false);
                cellFeedViewHolder = new CellFeedViewHolder(itemView);
                cellFeedViewHolder.ivPhoto = itemView.findViewById(R.id.iv_coverphoto);
                cellFeedViewHolder.tvBucketName = itemView.findViewById(R.id.tv_bucketname);
                cellFeedViewHolder.numberOfimage = itemView.findViewById(R.id.tv_imae);
                cellFeedViewHolder.ll_album = itemView.findViewById(R.id.linear);
                cellFeedViewHolder.rl = itemView.findViewById(R.id.r1);
                // Only the R.id.linear layout is wired to onClick. This is the same view whose tag
                // bindGridFeedItem sets.
                cellFeedViewHolder.ll_album.setOnClickListener(this);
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


    @Override
    public void onClick(View v) {

        int id = v.getId();

        try {

            j = Integer.parseInt(cellFeedViewHolder.numberOfimage.getText().toString());

            // The tag gives the position. The count passed on is the one stored by setPhotoCount
            // at bind time, not the label text. A failed parse, index or cast is swallowed by the
            // catch, and the tap then does nothing.
            if (id == R.id.linear) {




                ((PhotoDisplayActivity) acontext).selectAlbumData(Integer
                                .parseInt("" + v.getTag()),
                        photoAlbums.get(Integer.parseInt("" + v.getTag())).bucketName, photoAlbums.get(Integer.parseInt("" + v.getTag())).getPhotoCount(), photoAlbums.get(Integer.parseInt("" + v.getTag())).coverPhoto.thumbPath);
            }
        } catch (Exception e) {
        }

    }


    /**
     * Counts images whose BUCKET_DISPLAY_NAME equals albumName. The name is sent as a ? argument,
     * so quotes in it need no escaping. The result is 0 when nothing matches or the query throws.
     * For example, a bucket holding 12 images gives a cursor count of 12.
     */
    private int photoCountByAlbum(String albumName) {
        int count = 0;
        try {
            String where =
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME +
                            " = ?";

            Cursor cursor = acontext.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    null,
                    where, new String[]{albumName},
                    MediaStore.Images.Media.DATE_TAKEN + " DESC");
            if (cursor.getCount() > 0) {
                count = cursor.getCount();
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return count;
    }

    /**
     * The constructor leaves the view fields empty. onCreateViewHolder assigns them right after
     * creating the holder.
     */
    public static class CellFeedViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        TextView tvBucketName;
        LinearLayout ll_album;
        RelativeLayout rl;
        TextView numberOfimage;

        public CellFeedViewHolder(View itemView) {
            super(itemView);
        }

    }

}
