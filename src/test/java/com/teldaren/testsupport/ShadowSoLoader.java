package com.teldaren.testsupport;

import android.content.Context;
import com.facebook.soloader.SoLoader;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Fresco.initialize() calls SoLoader.init(context, 0). Under Robolectric the
 * ApplicationInfo has no nativeLibraryDir (NPE in ApplicationSoSource) and there are no
 * Android .so files to load anyway, so SoLoader is turned into a no-op, as its own
 * SoLoader.setInTestMode() would: loadLibrary() reports success without loading.
 * Registered for every test in src/test/resources/robolectric.properties
 * (shadows=..., instrumentedPackages=com.facebook.soloader).
 */
@Implements(value = SoLoader.class, isInAndroidSdk = false)
public class ShadowSoLoader {
    @Implementation
    protected static void init(Context context, int flags) {}

    @Implementation
    protected static void init(Context context, boolean nativeExopackage) {}

    @Implementation
    protected static boolean loadLibrary(String name) {
        return true;
    }

    @Implementation
    protected static boolean loadLibrary(String name, int loadFlags) {
        return true;
    }
}
