/*
 * Helpers shared by the Robolectric tests. writeImage puts decodable files where the code under
 * test will look, idleUntil pumps the paused main looper while image loaders finish on other
 * threads, and assertShowsImage starts a screen whose only view is an ImageView and waits for its
 * drawable. Both assertion paths go through idleUntil, so they share its ten-second limit.
 */
package ellato.dslrcam;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import astone.dslr.camera.effect.blur.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.Callable;

class TestSupport {

    /** Runs the main looper until the condition holds, while the image loaders work on their threads. */
    static void idleUntil(Callable<Boolean> condition) throws Exception {
        // A ten-second deadline. Running out does not throw, so callers must assert after the
        // wait.
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.call() && System.currentTimeMillis() < end) {
            // The short sleep lets loader threads post their results before the next idle.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A final idle runs anything posted together with the result that met the condition.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes a real PNG file, the app's mask_3 drawable, at dir/name. */
    static File writeImage(File dir, String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (InputStream png = RuntimeEnvironment.getApplication().getResources()
                .openRawResource(R.drawable.mask_3)) {
            // Files.copy without REPLACE_EXISTING throws FileAlreadyExistsException, so each name
            // can be written only once per test.
            Files.copy(png, file.toPath());
        }
        return file;
    }

    /** Starts the screen from the intent and asserts that its one view, an ImageView, shows an image. */
    static void assertShowsImage(Class<? extends Activity> screen, Intent intent) throws Exception {
        // Passing the intent to buildActivity lets its extras reach the screen.
        ViewGroup content = (ViewGroup) Robolectric.buildActivity(screen, intent).setup().get()
                .findViewById(android.R.id.content);
        ImageView image = (ImageView) content.getChildAt(0);
        idleUntil(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
    }
}
