/*
 * Stand-in for the phone's media scanner: a Robolectric shadow that adds each file to the media
 * provider stand-in and calls back with its content URI.
 */
package ellato.dslrcam.stubs;

import android.content.Context;
import android.media.MediaScannerConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

@Implements(MediaScannerConnection.class)
public class ShadowMediaScanner {

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        for (String path : paths) {
            File file = new File(path);
            // Calls back at once and ignores mimeTypes; the platform scans asynchronously.
            callback.onScanCompleted(path, MediaProviderStub.addImage(
                    context, path, file.getParentFile().getName(), file.lastModified()));
        }
    }
}
