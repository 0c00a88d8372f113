// Host fix, not app code: Robolectric 4.18.1's wallpaper shadow names this class of SDK 36, which
// SDK 35 lacks; without it WallpaperManager cannot load.
package android.app.wallpaper;

/**
 * Needs no members; the class only has to resolve by name.
 */
public final class WallpaperDescription
{
}
