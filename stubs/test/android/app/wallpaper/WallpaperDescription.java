/*
 * Stand-in: an empty SDK 36 class that Robolectric's WallpaperManager shadow names, so that
 * WallpaperManager loads on SDK 35.
 */
package android.app.wallpaper;

/**
 * Has none of the SDK class's members.
 */
public class WallpaperDescription {
}
