/*
 * Keeps one process-wide list of open activities so all of them can be finished at once.
 * Activities are added and removed one at a time, and finishAllActivity finishes each one and then
 * empties the list.
 */
package com.prireto.fc.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open screens so they can all be closed at once.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // Duplicates are allowed; remove takes out one occurrence per call.
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // Loops over a copy, so the loop is not disturbed if removeActivity changes the list while
        // it runs.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
