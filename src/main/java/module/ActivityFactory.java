/*
 * Factory that supplies the Activity held by ActivityModule. get() delegates to the static
 * provideActivity, which rejects a null result from the module through checkNotNullFromProvides.
 */
package module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
    private final ActivityModule module;

    public ActivityFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Activity get() {
        return provideActivity(module);
    }

    public static ActivityFactory create(ActivityModule module) {
        return new ActivityFactory(module);
    }

    public static Activity provideActivity(ActivityModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideActivity());
    }
}
