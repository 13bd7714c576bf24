/*
 * Supplies the app-wide EventBus by calling AppModule.provideEventBus on each get(), with the
 * static helper passing the result through Dagger's checkNotNullFromProvides so a null from the
 * module fails at once.
 */
package module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import event.EventBus;

public final class AppSubcomponentFactory implements Factory<EventBus> {
    private final AppModule module;

    public AppSubcomponentFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public EventBus get() {
        return provideEventBus(module);
    }

    public static AppSubcomponentFactory create(AppModule module) {
        return new AppSubcomponentFactory(module);
    }

    public static EventBus provideEventBus(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideEventBus());
    }
}
