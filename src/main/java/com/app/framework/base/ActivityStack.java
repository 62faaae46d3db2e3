/*
 * Process-wide singleton list of activities, ordered by most recent add. add, notifyChanged and
 * update all move an activity to the end, while remove and the finish methods drop entries. The
 * finish methods always take entries out of the list before calling finish. The several
 * same-purpose names all lead to add, remove or finishAll.
 */
package com.app.framework.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Activity 栈管理
 */
public class ActivityStack {

    private static ActivityStack instance;

    private final LinkedList<Activity> activities = new LinkedList<>();

    private ActivityStack() {
    }

    public static synchronized ActivityStack getInstance() {
        if (instance == null)
            instance = new ActivityStack();
        return instance;
    }

    public void add(Activity activity) {
        // Removing first keeps each activity listed once and moves one that is added again to the
        // end.
        activities.remove(activity);
        activities.add(activity);
    }

    public void addActivity(Activity activity) {
        add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    public void removeActivity(Activity activity) {
        remove(activity);
    }

    /**
     * 回到前台后重新放到栈顶
     */
    public void notifyChanged(Activity activity) {
        add(activity);
    }

    public void update(Activity activity) {
        add(activity);
    }

    /**
     * 关闭指定类的所有 Activity
     */
    public void finishActivity(Class<? extends Activity> cls) {
        Iterator<Activity> it = activities.iterator();
        List<Activity> toFinish = new ArrayList<>();
        while (it.hasNext()) {
            Activity activity = it.next();
            // Matching is by exact class, so subclasses of cls are not finished.
            if (activity.getClass().equals(cls)) {
                toFinish.add(activity);
                // Removal goes through the iterator so the list can change during the loop. finish
                // runs only afterwards, on a separate list, once the stack is already settled.
                it.remove();
            }
        }
        for (Activity activity : toFinish)
            activity.finish();
    }

    /**
     * 关闭除指定类以外的所有 Activity
     */
    public void finishAllExcept(Class<? extends Activity> cls) {
        List<Activity> toFinish = new ArrayList<>();
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (!activity.getClass().equals(cls)) {
                toFinish.add(activity);
                it.remove();
            }
        }
        for (Activity activity : toFinish)
            activity.finish();
    }

    public void finishAll() {
        // Copies and then clears before finishing, so the list is empty even if finish leads back
        // into remove.
        List<Activity> toFinish = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : toFinish)
            activity.finish();
    }

    public void finishAllActivities() {
        finishAll();
    }
}
