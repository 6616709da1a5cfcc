package com.company.common.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The live screens, oldest first. BaseActivity adds itself in onCreate and leaves in onDestroy.
 */
public class ActivityUtil {

    public static List<Activity> activityList = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public static void removeSingleActivity(Activity activity) {
        activityList.remove(activity);
    }
}
