package io.fabric.sdk.android.services.concurrency;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the SDK's dependency annotation: the kit classes that the annotated kit depends on.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DependsOn {

    Class<?>[] value();
}
