/*
 * Factory that supplies the "Activity"-qualified Context from ActivityModule. get() and the static
 * provideActivityContext both call the module, and checkNotNullFromProvides throws if the module
 * returns null.
 */
package module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityContextFactory implements Factory<Context> {
    private final ActivityModule module;

    public ActivityContextFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideActivityContext(module);
    }

    public static ActivityContextFactory create(ActivityModule module) {
        return new ActivityContextFactory(module);
    }

    public static Context provideActivityContext(ActivityModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideActivityContext());
    }
}
