package com.teldaren.testsupport;

import android.app.WallpaperManager;
import android.graphics.drawable.Drawable;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric 4.18.1's own WallpaperManager shadow declares members of the SDK 36 class
 * android.app.wallpaper.WallpaperDescription, which the SDK 35 jar lacks, so the first use of
 * WallpaperManager (NoticeActivity sets the wallpaper as its background) fails with
 * NoClassDefFoundError. This shadow takes its place: there is no wallpaper, getDrawable gives
 * null. Registered for every test in src/test/resources/robolectric.properties.
 */
@Implements(WallpaperManager.class)
public class ShadowWallpaperManager {
    @Implementation
    protected Drawable getDrawable() {
        return null;
    }
}
