// Test support, not app code: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class,
// which SDK 35 lacks; this empty one lets WallpaperManager load there.
package android.app.wallpaper;

/**
 * Needs no members; WallpaperManager needs only the class to exist.
 */
public class WallpaperDescription {
}
