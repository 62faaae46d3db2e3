/*
 * Application base that stores itself in a static field at startup and tracks live activities
 * through lifecycle callbacks. The tracker moves an activity to the end of a list when it is
 * created or resumed and removes it when it is destroyed. The last entry is therefore the most
 * recently resumed activity, and the first is the oldest one still alive. Many accessor names map
 * onto the same few lookups, and the context getters fall back to the application context when no
 * activity is tracked.
 */
package com.app.framework.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.app.framework.utils.PreferenceHelper;

import java.util.LinkedList;

/**
 * Application 基类：持有全局实例，并跟踪当前的 Activity
 */
public abstract class AppContext extends Application {

    private static AppContext sInstance;

    /**
     * 存活的 Activity，最后一个是当前（最近显示）的
     */
    private final LinkedList<Activity> activityList = new LinkedList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before init, so subclass setup and anything it calls can already use the static
        // getters.
        sInstance = this;
        registerActivityLifecycleCallbacks(new ActivityTracker());
        init();
        releaseResources();
    }

    /**
     * 子类初始化
     */
    protected void init() {
    }

    /**
     * 子类初始化网络、缓存等资源
     */
    protected void releaseResources() {
    }

    // ---------- 全局实例 ----------

    public static AppContext getInstance() {
        return sInstance;
    }

    public static AppContext getApp() {
        return sInstance;
    }

    public static AppContext get() {
        return sInstance;
    }

    public static AppContext getAppInstance() {
        return sInstance;
    }

    public static Context getContext() {
        // Needs onCreate to have run, because before that sInstance is null.
        return sInstance.getApplicationContext();
    }

    public static Context getAppContext() {
        return sInstance.getApplicationContext();
    }

    // ---------- Activity ----------

    /**
     * 当前显示的 Activity
     */
    public Activity getCurrentActivity() {
        // Null when no activity is alive, for example after every screen has been destroyed.
        return activityList.isEmpty() ? null : activityList.getLast();
    }

    public Activity getTopActivity() {
        return getCurrentActivity();
    }

    public Activity getActivity() {
        return getCurrentActivity();
    }

    public Activity currentActivity() {
        return getCurrentActivity();
    }

    public Activity getLastActivity() {
        return getCurrentActivity();
    }

    /**
     * 栈底的 Activity（主界面）
     */
    public Activity getMainActivity() {
        // The first entry, meaning the oldest activity still alive. Once it is destroyed, the next
        // oldest takes its place.
        return activityList.isEmpty() ? null : activityList.getFirst();
    }

    // ---------- Context ----------

    /**
     * 当前 Activity，没有时返回 Application
     */
    public Context getCurrentContext() {
        Activity activity = getCurrentActivity();
        // Returns the activity itself when one is tracked, and otherwise the application context.
        return activity != null ? activity : getApplicationContext();
    }

    public Context getActivityContext() {
        return getCurrentContext();
    }

    public Context getConversationContext() {
        return getCurrentContext();
    }

    public Context getMainContext() {
        Activity activity = getMainActivity();
        return activity != null ? activity : getApplicationContext();
    }

    public Context getUserContext() {
        return getApplicationContext();
    }

    public Context getGlobalContext() {
        return getApplicationContext();
    }

    public Resources getAppResources() {
        return getResources();
    }

    // ---------- 配置文件名 ----------

    public String getUserPrefsName() {
        // Both prefs-name getters return the same PreferenceHelper.PREFS_NAME constant, so user
        // and account settings use one name.
        return PreferenceHelper.PREFS_NAME;
    }

    public String getAccountPrefsName() {
        return PreferenceHelper.PREFS_NAME;
    }

    /**
     * 跟踪 Activity 的创建、显示和销毁
     */
    private class ActivityTracker implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Removing and then adding keeps each activity listed once and puts a new one last.
            activityList.remove(activity);
            activityList.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // 重新显示的放到最后
            activityList.remove(activity);
            // For example, with [A, B] in the list, returning to A moves it last, giving [B, A]
            // and making A current.
            activityList.add(activity);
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

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Destroyed activities leave the list, so getCurrentActivity never returns one of
            // them.
            activityList.remove(activity);
        }
    }
}
