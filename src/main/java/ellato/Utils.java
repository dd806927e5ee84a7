/*
 * Plain statics with no locking. MediaGalleryController writes AllP, and the viewer screens read
 * selectedImageUri and selectedImagePath, so values persist across activities until overwritten.
 */
package ellato;

import android.net.Uri;

import java.util.ArrayList;

/**
 * State shared between the gallery screens through static fields.
 */
public class Utils {

    public static int AllP;
    public static int j;
    public static int selected;
    public static int position;
    public static String selectedImagePath;
    public static boolean isMaxSelect;
    public static boolean isboolean;
    /**
     * Starts empty and is never cleared here.
     */
    public static ArrayList<Uri> uri = new ArrayList<>();
    public static Uri selectedImageUri;
}
