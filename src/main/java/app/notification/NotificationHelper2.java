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

import o.e0.OneTimeWorkRequest;
import o.e0.k;
import o.e0.v.j;
import o.e0.v.q.p_2;
import o.e0.v.r.d;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds the boot-receiver toggle and, through companion, the scheduling of the notification
 * worker.
 */
public final class NotificationHelper2 {

  public static final Scheduler companion = new Scheduler(null);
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

  public static final class Scheduler {
    public Scheduler(DefaultConstructorMarker marker) {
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
      builder.c.g = TimeUnit.SECONDS.toMillis(delaySeconds);
      builder.d.add("scheduled_notification");
      if (builder.a && Build.VERSION.SDK_INT >= 23 && builder.c.j.c) {
        throw new IllegalArgumentException("Cannot set backoff criteria on an idle mode job");
      }
      p_2 workSpec = builder.c;
      if (workSpec.q && Build.VERSION.SDK_INT >= 23 && workSpec.j.c) {
        throw new IllegalArgumentException("Cannot run in foreground with an idle mode constraint");
      }
      OneTimeWorkRequest workRequest = new OneTimeWorkRequest(builder);
      // Gives the builder a new random id after the request is built from it.
      builder.b = UUID.randomUUID();
      builder.c = new p_2(builder.c);
      builder.c.a_5 = builder.b.toString();

      // Enqueue as unique work, replacing any pending request with the same name
      j workManager = j.a(context);
      List requests = Collections.singletonList(workRequest);
      // REPLACE drops any pending work with the same name, so at most one scheduled notification
      // waits.
      o.e0.v.f uniqueWork = new o.e0.v.f(workManager, "scheduled_notification", o.e0.f.REPLACE, requests);
      // The enqueue runs on the work manager's executor, not on the caller's thread.
      if (!uniqueWork.h) {
        d enqueueTask = new d(uniqueWork);
        ((o.e0.v.r.p.b) uniqueWork.a.d).a.execute(enqueueTask);
        uniqueWork.i = enqueueTask.g;
      } else {
        k.a().d(o.e0.v.f.j, String.format("Already enqueued work ids (%s)", TextUtils.join(", ", uniqueWork.e)));
      }
    }
  }
}
