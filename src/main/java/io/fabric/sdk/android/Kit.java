/*
 * Base for a kit run by Fabric, parameterised by the result its background work returns.
 * initialize stores the Fabric instance, the callback and the id manager and wraps the context
 * with the kit's identifier and path; startInitialization then runs the initialization task on
 * Fabric's executor, so initialize must be called first. compareTo uses the DependsOn annotation
 * so that a kit sorts after the kits it depends on.
 */
package io.fabric.sdk.android;

import android.content.Context;

import io.fabric.sdk.android.services.common.IdManager;
import io.fabric.sdk.android.services.concurrency.DependsOn;

import java.io.File;

public abstract class Kit<Result> implements Comparable {
    public Context context;
    public Fabric fabric;
    public IdManager idManager;
    public InitializationCallback<Result> callback;
    public InitializationTask<Result> initializationTask = new InitializationTask<>(this);
    /**
     * getClass() returns the runtime subclass, so this reads the annotation on the concrete kit
     * and is null when that kit has none.
     */
    public final DependsOn annotation = getClass().getAnnotation(DependsOn.class);

    public void onPreExecute() {
    }

    public abstract Result doInBackground();

    public abstract String getIdentifier();

    public void onPostExecute() {
    }

    public abstract String getVersion();

    @Override
    public int compareTo(Object o) {
        // If this kit depends on the other it sorts after it (1), and if the other depends on this
        // it sorts before it (-1); otherwise an annotated kit sorts after one without the
        // annotation, and two kits that both have it or both lack it compare equal.
        Kit another = (Kit) o;
        if (dependsOn(another)) {
            return 1;
        } else {
            if (!another.dependsOn(this)) {
                if (!hasAnnotation() || another.hasAnnotation()) {
                    if (hasAnnotation() || !another.hasAnnotation()) {
                        return 0;
                    } else {
                        return -1;
                    }
                } else {
                    return 1;
                }
            } else {
                return -1;
            }
        }
    }

    public final void startInitialization() {
        this.initializationTask.executeOnExecutor(this.fabric.executorService, new Void[]{null});
    }

    public void initialize(Context context, Fabric fabric, InitializationCallback<Result> callback, IdManager idManager) {
        this.fabric = fabric;
        this.context = new FabricContext(context, getIdentifier(), getPath());
        this.callback = callback;
        this.idManager = idManager;
    }

    public boolean shouldRun() {
        return true;
    }

    public String getPath() {
        // With identifier "core" and "/" as the separator this gives ".Fabric/core".
        return ".Fabric" + File.separator + getIdentifier();
    }

    public boolean dependsOn(Kit kit) {
        if (hasAnnotation()) {
            for (Class<?> kitClass : this.annotation.value()) {
                // isAssignableFrom means that a class listed in the annotation also matches kits
                // that are subclasses of it.
                if (kitClass.isAssignableFrom(kit.getClass())) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasAnnotation() {
        return this.annotation != null;
    }
}
