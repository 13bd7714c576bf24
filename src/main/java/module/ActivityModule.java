/*
 * Holds the activity passed at construction and hands that same object out for both bindings.
 * @PerActivity keeps one instance per activity scope, and the qualifier separates this Context
 * from other Context bindings.
 */
package module;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;
import scope.ContextQualifier;
import scope.PerActivity;

/**
 * What an activity component provides: its Activity, also as the "Activity" Context.
 */
@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    @ContextQualifier("Activity")
    Context provideActivityContext() {
        return activity;
    }

    @Provides
    @PerActivity
    Activity provideActivity() {
        return activity;
    }
}
