package testsupport;

import android.provider.Settings;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.util.Random;

/**
 * Each test runs as a new process on its own device. Robolectric calls this plug-in (registered in
 * META-INF/services) before it creates each test's Application: the device gets an ANDROID_ID, which
 * every real device has and Robolectric's does not (64 random bits in hex, as Android makes it), and
 * the process lifecycle starts anew, as it does in a new process (lifecycle-process keeps it in a
 * singleton that outlives one test in the sandbox).
 */
public final class NewProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        String androidId = Long.toHexString(new Random().nextLong() | Long.MIN_VALUE);
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, androidId);

        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        set(owner, "mStartedCounter", 0);
        set(owner, "mResumedCounter", 0);
        set(owner, "mPauseSent", true);
        set(owner, "mStopSent", true);
        set(owner, "mRegistry", new LifecycleRegistry(owner));
    }

    private static void set(ProcessLifecycleOwner owner, String name, Object value) {
        try {
            Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ProcessLifecycleOwner." + name, e);
        }
    }
}
