/*
 * Tracks live activities in a static list fed by lifecycle callbacks, in the order they were
 * created. Only the created and destroyed callbacks act.
 */
package com.tuya.smart.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities; the app's start calls init once.
 */
public class ActivityStackUtil {

    private static final List<Activity> sActivities = new ArrayList<>();

    /**
     * A second call registers a second callback, and each activity would then be added twice.
     */
    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Activities created before init ran are never added.
                sActivities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                sActivities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * Finishes every open activity of the app.
     */
    public static void finishActivity() {
        // Iterates a copy, since a finish can lead to onActivityDestroyed removing entries while
        // the loop runs.
        for (Activity activity : new ArrayList<>(sActivities)) {
            // finish only asks; each activity leaves the list later, when it is destroyed.
            activity.finish();
        }
    }
}
