/*
 * Reads ApplicationLoader.applicationContext, which stays null until the Application's onCreate
 * has run.
 */
package ellato.dslrcam;

import com.example.dslrcamerablurfocuscamera.ApplicationLoader;

public class AndroidUtilites {

    /** The screen's width in pixels. */
    public static int getScreenWidth() {
        return ApplicationLoader.applicationContext.getResources().getDisplayMetrics().widthPixels;
    }
}
