/*
 * Gives callers the permission checks through inheritance and builds permission requests through
 * createBuilder.
 */
package app.permission;

import android.content.Context;

public class PermissionHelper extends PermissionChecker {

    public static Builder createBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder extends BaseBuilder<Builder> {

        /**
         * The constructor is private, so createBuilder is the only way to get a Builder.
         */
        private Builder(Context context) {
            super(context);
        }
    }
}
