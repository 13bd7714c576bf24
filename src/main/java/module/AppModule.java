package module;

import android.app.Application;
import android.content.Context;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import event.EventBus;
import scope.ContextQualifier;

/**
 * What the application component provides: the application Context and the app-wide event bus.
 */
@Module
public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    /**
     * The application itself, so this singleton holds no activity; it is the Context meant by a
     * ContextQualifier with no value.
     */
    @Provides
    @Singleton
    @ContextQualifier
    Context provideContext() {
        return application;
    }

    /**
     * Singleton, so every injection point in the application component shares one bus.
     */
    @Provides
    @Singleton
    EventBus provideEventBus() {
        return new EventBus();
    }
}
