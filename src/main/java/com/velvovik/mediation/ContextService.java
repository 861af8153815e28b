/*
 * Keeps the application and a weak reference to the activity in front, updated by the
 * application's activity lifecycle callbacks. Each resume records the activity, clears the paused
 * flag and makes SdkServices run the tasks waiting for an activity. Because the reference is weak,
 * a lost activity reads as none.
 */
package com.velvovik.mediation;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.os.Bundle;

import com.velvovik.internal.services.SdkServices;

import java.lang.ref.WeakReference;

/**
 * The application and the activity in front, as the mediation and the networks need them. It
 * follows the activities through the application's lifecycle callbacks.
 */
public class ContextService implements Application.ActivityLifecycleCallbacks {
    private Application application;
    private WeakReference<Activity> activityRef;
    private boolean paused = false;

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public WeakReference<Activity> getActivityRef() {
        return activityRef;
    }

    public void setActivityRef(WeakReference<Activity> ref) {
        activityRef = ref;
    }

    /** The activity in front, or null. */
    public Activity currentActivity() {
        // The field is read once into a local, so the null check and get() use the same reference
        // even if a callback replaces it in between.
        WeakReference<Activity> ref = activityRef;
        return ref == null ? null : ref.get();
    }

    public Activity getActivityOrNull() {
        return currentActivity();
    }

    /** The activity in front; throws when there is none. */
    public Activity getActivity() {
        Activity activity = currentActivity();
        if (activity == null) throw new ActivityNotFoundException();
        return activity;
    }

    public Context getContext() {
        // The activity is preferred; without one the application is returned, and
        // ActivityNotFoundException is thrown when neither is known.
        Activity activity = currentActivity();
        if (activity != null) return activity;
        if (application == null) throw new ActivityNotFoundException();
        return application;
    }

    public Context appContext() {
        return application;
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Both creation and resume replace the reference, so the most recently created or resumed
        // activity counts as current.
        activityRef = new WeakReference<>(activity);
        paused = false;
        SdkServices.INSTANCE.onActivityResumed();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Set on any activity's pause; when one activity replaces another, the first pauses before
        // the next resumes, so paused is briefly true.
        paused = true;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The reference is cleared only when the destroyed activity is the current one, so
        // destroying a background activity keeps the front one.
        if (currentActivity() == activity) activityRef = null;
    }
}
