/*
 * Turns one MediaStore image query into an album list. Each cursor row becomes a PhotoEntry, and
 * that same object is appended both to the catch-all album and to its bucket's album, so two lists
 * share it. AlbumEntry and PhotoEntry are plain holders. The load also writes the photo total into
 * the shared Utils.AllP, so callers see it change as a side effect.
 */
package ellato.dslrcam;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import ellato.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Loads the phone's photos from MediaStore and groups them into albums for the gallery picker.
 */
public class MediaGalleryController {

    public static class AlbumEntry {
        public String bucketName;
        public PhotoEntry coverPhoto;
        public ArrayList<PhotoEntry> photos = new ArrayList<>();
        /**
         * Kept apart from photos.size(), and loadGalleryPhotosAlbums never sets it, so it stays 0
         * unless a caller uses setPhotoCount.
         */
        private int photoCount;

        public AlbumEntry(String bucketName, PhotoEntry coverPhoto) {
            this.bucketName = bucketName;
            this.coverPhoto = coverPhoto;
        }

        public int getPhotoCount() {
            return photoCount;
        }

        public void setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
        }
    }

    public static class PhotoEntry {
        public String path;
        /** The same file as a URI that Universal Image Loader displays. */
        public String thumbPath;
        private boolean selected;

        public PhotoEntry(String path) {
            this.path = path;
            this.thumbPath = "file://" + path;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * Reads the external images newest first. The first album, "All Photos", holds every photo;
     * then comes one album per bucket display name, each with its newest photo as cover.
     * Utils.AllP is set to the number of photos.
     */
    public static ArrayList<AlbumEntry> loadGalleryPhotosAlbums(Context context) {
        ArrayList<AlbumEntry> albums = new ArrayList<>();
        // Keeps buckets in order of first appearance, which under the newest-first sort puts the
        // bucket with the newest photo first. For example, the rows new (Camera, 3000), shot
        // (Screenshots, 2000) and old (Camera, 1000) give All Photos [new, shot, old], then Camera
        // [new, old] and Screenshots [shot].
        LinkedHashMap<String, AlbumEntry> buckets = new LinkedHashMap<>();
        AlbumEntry allPhotos = null;
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        // ContentResolver.query can return null; then no album is built and AllP becomes 0.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PhotoEntry photo = new PhotoEntry(cursor.getString(0));
                // Created on the first row only, so an empty gallery yields an empty list rather
                // than an album with no photos; its cover is the newest photo.
                if (allPhotos == null) {
                    allPhotos = new AlbumEntry("All Photos", photo);
                    albums.add(allPhotos);
                }
                allPhotos.photos.add(photo);
                // A null bucket name is a valid LinkedHashMap key, so such photos form one album
                // whose name is null.
                String bucketName = cursor.getString(1);
                AlbumEntry album = buckets.get(bucketName);
                if (album == null) {
                    album = new AlbumEntry(bucketName, photo);
                    buckets.put(bucketName, album);
                }
                album.photos.add(photo);
            }
            cursor.close();
        }
        // Bucket albums follow All Photos, which is index 0 whenever any photo exists; the picker
        // uses positions into this list.
        albums.addAll(buckets.values());
        Utils.AllP = allPhotos == null ? 0 : allPhotos.photos.size();
        return albums;
    }
}
