package c.a.a.a;

import android.content.Context;
import android.content.ContextWrapper;

import java.io.File;

/**
 * Stand-in for the SDK's kit context: a kit's files live under its path inside the base's files
 * dir.
 */
public class g extends ContextWrapper {
    private final String path;

    public g(Context base, String identifier, String path) {
        super(base);
        this.path = path;
    }

    @Override
    public File getFilesDir() {
        File dir = new File(super.getFilesDir(), path);
        dir.mkdirs();
        return dir;
    }
}
