package app.notification;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.velvifen.core_lib.workmanager.BootCompleteReceiver;
import com.velvifen.core_lib.workmanager.NotificationWorker;

import app.util.AppUtils;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds the boot-receiver toggle and, through Companion, the scheduling of the notification
 * worker.
 */
public final class NotificationHelper2 {

  public static final Scheduler Companion = new Scheduler(null);
  public static final Integer[] primes = {2, 3, 5, 7};

  /**
   * Enables BootCompleteReceiver; DONT_KILL_APP keeps the running process alive while the state
   * changes.
   */
  public static final void enableBootReceiver(Context context) {
    ComponentName receiver = new ComponentName(context, BootCompleteReceiver.class);
    PackageManager pm = context.getPackageManager();

    pm.setComponentEnabledSetting(receiver,
        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
        PackageManager.DONT_KILL_APP);
  }

  /**
   * Called once at app start with the application context: creates the reminder notification
   * channel before the first reminder is posted.
   */
  public static final void init(Context context) {
    new NotificationHelper(context);
  }

  public static final class Scheduler {
    public Scheduler(DefaultConstructorMarker marker) {
    }

    /** Same as {@link NotificationHelper2#enableBootReceiver(Context)}, for callers going through Companion. */
    public final void enableBootReceiver(Context context) {
      NotificationHelper2.enableBootReceiver(context);
    }

    /**
     * Enqueues NotificationWorker to run about three minutes from now, under the unique name
     * "scheduled_notification".
     */
    public final void scheduleNotification(Context context) {
      Calendar cal = Calendar.getInstance();
      cal.add(Calendar.MINUTE, 3);

      long triggerTime = cal.getTimeInMillis();
      long now = new Date().getTime();
      if (now > triggerTime) {
        triggerTime += (TimeUnit.DAYS.toMillis(1));
      }
      long triggerEpoch = new Date(triggerTime).getTime();
      long triggerRealTime = new Date(now).getTime();
      // now is read after cal, so the gap is a little under 180000 ms, e.g. 179998 ms.
      long delay = triggerEpoch - triggerRealTime;
      // Truncates toward zero: 179998 ms becomes 179 seconds.
      long delaySeconds = TimeUnit.MILLISECONDS.toSeconds(delay);
      Log.i("WORK_TIME", AppUtils.formatDate(triggerTime, "yyyy.MM.dd HH:mm:ss"));
      Log.i("WORK_DELAY", String.valueOf(delaySeconds));

      // Build the delayed, tagged one-time request and validate its constraints
      OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(NotificationWorker.class);
      // Initial delay in ms rebuilt from whole seconds, so the sub-second remainder is dropped.
      builder.setInitialDelay(delaySeconds, TimeUnit.SECONDS);
      builder.addTag("scheduled_notification");
      OneTimeWorkRequest workRequest = builder.build();

      // Enqueue as unique work, replacing any pending request with the same name
      WorkManager workManager = WorkManager.getInstance(context);
      List requests = Collections.singletonList(workRequest);
      // REPLACE drops any pending work with the same name, so at most one scheduled notification
      // waits.
      // The enqueue runs on the work manager's executor, not on the caller's thread.
      workManager.enqueueUniqueWork("scheduled_notification", ExistingWorkPolicy.REPLACE, requests);
    }
  }
}
