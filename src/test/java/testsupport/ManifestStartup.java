package testsupport;

import android.app.Application;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/**
 * Runs the manifest's start-up provider (androidx.startup, which initialises WorkManager with its
 * default configuration) as the system does when the process starts. Robolectric does not create
 * manifest providers itself, and the start-up and WorkManager singletons outlive one test's
 * Application in the sandbox, so they are cleared first.
 */
public final class ManifestStartup {

    private ManifestStartup() {
    }

    public static void run(Application app) {
        clear(AppInitializer.class, "sInstance");
        clear(WorkManagerImpl.class, "sDelegatedInstance");
        clear(WorkManagerImpl.class, "sDefaultInstance");
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
    }

    private static void clear(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(owner.getName() + "." + name, e);
        }
    }
}
