/*
 * Runs once per process before any activity starts. onCreate publishes the context in a static
 * field and then initialises the process-wide ImageLoader singleton with default settings.
 */
package com.example.dslrcamerablurfocuscamera;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The app's Application: keeps the application context for the adapters and sets up Universal
 * Image Loader once.
 */
public class ApplicationLoader extends Application {

    /**
     * Null until onCreate runs. It is read by static helpers such as AndroidUtilites, and volatile
     * makes the single write visible to other threads.
     */
    public static volatile Context applicationContext;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = getApplicationContext();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
