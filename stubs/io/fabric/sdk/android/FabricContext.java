package io.fabric.sdk.android;

import android.content.Context;
import android.content.ContextWrapper;

import java.io.File;

/**
 * Stand-in for the SDK's kit context: a kit's files live under its path inside the base's files
 * dir.
 */
public class FabricContext extends ContextWrapper {
    private final String path;

    public FabricContext(Context base, String identifier, String path) {
        super(base);
        this.path = path;
    }

    /**
     * Only getFilesDir is redirected here; the SDK's FabricContext also redirects cache and
     * database paths.
     */
    @Override
    public File getFilesDir() {
        File dir = new File(super.getFilesDir(), path);
        dir.mkdirs();
        return dir;
    }
}
