/*
 * Background job that posts local reminder notifications. doWork runs two checks: an hourly one,
 * only for a signed-in user with a valid token, and a day counter based on the time since the last
 * recorded user interaction. Each check puts alarm_hour, and alarm_elapsed for the day counter,
 * into an Intent and passes it to showAlarmNotification. That method picks a title and text by
 * weekday and hour, or by days elapsed, and posts nothing when either is empty. Shared preferences
 * keep the last "day:hour" slot and the last day count handled, so the same slot is not handled
 * twice in a row.
 */
package com.velvifen.core_lib.workmanager

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.core.common.R
import app.notification.NotificationHelper
import app.notification.NotificationHelper2
import app.util.AppConstants
import app.util.AppUtils
import app.util.StringUtil
import com.velvifen.core_lib.base.CoreApplication
import kotlinx.coroutines.coroutineScope
import core.preferences.AuthPreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class NotificationWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * Fires the hour-based notification at most once per weekday-and-hour slot. The slot key is
     * "day:hour": Monday at 07:05 gives "monday:7", and a second run at 07:40 finds that key
     * already stored and does nothing.
     */
    private fun sendHourlyAlarm(context: Context, lastTriggered: String) {
        val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val currentTime = Calendar.getInstance()

        val alarmCurrentHour = currentTime.get(Calendar.HOUR_OF_DAY)
        // Saturday maps to an empty name, so its keys look like ":9". showAlarmNotification also
        // has no Saturday texts.
        val currentDay = when (currentTime.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> "sunday"
            Calendar.MONDAY -> "monday"
            Calendar.TUESDAY -> "tuesday"
            Calendar.WEDNESDAY -> "wednesday"
            Calendar.THURSDAY -> "thursday"
            Calendar.FRIDAY -> "friday"
            else -> ""
        }

        val newTriggered = "$currentDay:$alarmCurrentHour"
        val newTriggeredLower = newTriggered.lowercase()
        // Day names are already lowercase, so the stored lowercase key equals newTriggered. The
        // key is saved even when showAlarmNotification posts nothing, for example for an
        // unscheduled hour or an active foreground user.
        if (lastTriggered != newTriggered ) {
            val bundle = Intent()
            // This is the hour of day, 0 to 23, so it never equals the value 24 that the day
            // counter uses.
            bundle.putExtra("alarm_hour", currentHour)
            context.showAlarmNotification(bundle)
            AppUtils.putStringPreference("key_last_hour_and_day_triggered", newTriggeredLower)
        }
    }

    /**
     * Fires a retention notification when the whole number of days since the last interaction is
     * in NotificationHelper2.primes and differs from the last count fired. Example: a last
     * interaction 50 hours ago gives 2 days. If 2 is listed and the stored count is 0, elapsed 2
     * is sent and 2 is stored, so later runs on day 2 skip it.
     */
    private fun sendDayCounterAlarm(context: Context, lastTriggered: Int) {
        // If no timestamp was ever saved, the default of 0 makes the difference the full epoch
        // time, so the day count is very large.
        val lastActiveTime = CoreApplication.sharedPreferences.getLong("key_last_active_time", 0)
        val lastActiveDiff = System.currentTimeMillis() - lastActiveTime
        // abs keeps the count non-negative if the stored time is ahead of the clock. toDays
        // truncates, so 47 hours counts as 1 day.
        val day = TimeUnit.MILLISECONDS.toDays(kotlin.math.abs(lastActiveDiff)).toInt()

        if (lastTriggered != day && day in NotificationHelper2.primes) {
            val bundle = Intent()
            // Hour 24 tells showAlarmNotification to use the retention texts instead of the
            // weekday schedule.
            bundle.putExtra("alarm_hour", 24)
            bundle.putExtra("alarm_elapsed", day)
            context.showAlarmNotification(bundle)
            CoreApplication.sharedPreferences.edit().putInt("key_last_day_counter_triggered", day).apply()
        }
    }

    /**
     * Displays a notification based on the hour given.
     */
    fun Context.showAlarmNotification(intent: Intent) {
        // Failures inside, such as Class.forName not resolving the landing class, are caught below
        // and only printed, so the worker's run goes on.
        try {

            val hour = intent.getIntExtra("alarm_hour", 0)
            val elapsed = intent.getIntExtra("alarm_elapsed", 0)

            val clazz = Class.forName(AppConstants.ChatDestinations.NOTIFICATION_LANDING.label)
            val activity = Intent(this, clazz).apply {
                putExtra("intent_screen_type", "alarm_entry_dashboard")
                putExtra("alarm_hour", hour)
            }

            // Retention texts are used only for hour 24 while the app is in the background. Hour
            // 24 in the foreground falls to the weekday branch, which has no hour-24 case, so
            // nothing is shown.
            val (title, text) = if (hour == 24 && !CoreApplication.isForeground) {
                val alarmTitle: String
                val alarmMessage: String
                activity.putExtra("alarm_elapsed", elapsed)

                // Only elapsed values 2, 3, 5 and 7 have texts. Any other day count gives empty
                // strings and no notification.
                when (elapsed) {
                    2 -> {
                        alarmTitle = getString(R.string.alarm_retention_two_days_header)
                        alarmMessage = getString(R.string.alarm_retention_two_days_content)
                        alarmTitle to alarmMessage
                    }
                    3 -> {
                        alarmTitle = getString(R.string.alarm_retention_three_days_header)
                        alarmMessage = getString(R.string.alarm_retention_three_days_content)
                        alarmTitle to alarmMessage
                    }
                    5 -> {
                        alarmTitle = getString(R.string.alarm_retention_five_days_header)
                        alarmMessage = getString(R.string.alarm_retention_five_days_content)
                        alarmTitle to alarmMessage
                    }
                    7 -> {
                        val userName = AuthPreferences.getUserName()
                        // Without a stored user name, the 7-day text, which takes the name as a
                        // format argument, is skipped.
                        if (userName.isEmpty()) {
                            "" to ""
                        } else {
                            alarmTitle = getString(R.string.alarm_retention_seven_days_header)
                            alarmMessage = getString(R.string.alarm_retention_seven_days_content, userName)
                            alarmTitle to alarmMessage
                        }
                    }
                    else -> {
                        "" to ""
                    }
                }

            } else {
                val recurringTitle: String
                val recurringText: String
                // While in the foreground, only notify after 10 minutes without user interaction
                val isIdle = (System.currentTimeMillis() -
                        CoreApplication.sharedPreferences.getLong("key_last_active_time", 0)) / 600000 >= 1
                // In the background the idle test does not apply. Example: a last interaction 9
                // minutes ago gives 540000 / 600000 = 0, so the user is not idle and a foreground
                // notification is suppressed.
                if (CoreApplication.isForeground && !isIdle) return
                // Locale.ENGLISH keeps the day name matching the English literals below, whatever
                // the device language.
                val alarmCurrentDay = SimpleDateFormat("EEEE", Locale.ENGLISH).format(
                    Date()
                ).lowercase(Locale.ENGLISH)
                activity.putExtra("alarm_day", alarmCurrentDay)
                // The schedule is Sunday at 8, Monday to Thursday at 7 and 19, and Friday at 7 and
                // 20. Saturday and all other hours give empty strings.
                when (alarmCurrentDay) {
                    "sunday" -> {
                        when (hour) {
                            8 -> {
                                recurringTitle = getString(R.string.alarm_notif_sun_am_header)
                                recurringText = getString(R.string.alarm_notif_sun_am_content)
                                 recurringTitle to recurringText
                            }
                            else -> {
                                recurringTitle = ""
                                recurringText = ""
                                recurringTitle to recurringText
                            }
                        }
                    }
                    "monday" -> {
                        when (hour) {
                            7 -> {
                                recurringTitle = getString(R.string.alarm_notif_mon_am_header)
                                recurringText = getString(R.string.alarm_notif_mon_am_content)
                                recurringTitle to recurringText
                            }
                            19 -> {
                                recurringTitle = getString(R.string.alarm_notif_mon_pm_header)
                                recurringText = getString(R.string.alarm_notif_mon_pm_content)
                                recurringTitle to recurringText
                            }
                            else -> {
                                recurringTitle = ""
                                recurringText = ""
                                recurringTitle to recurringText
                            }
                        }
                    }
                    "tuesday" -> {
                        when (hour) {
                            7 -> {
                                recurringTitle = getString(R.string.alarm_notif_tue_am_header)
                                recurringText = getString(R.string.alarm_notif_tue_am_content)
                                recurringTitle to recurringText
                            }
                            19 -> {
                                recurringTitle = getString(R.string.alarm_notif_tue_pm_header)
                                recurringText = getString(R.string.alarm_notif_tue_pm_content)
                                recurringTitle to recurringText
                            }
                            else -> {
                                recurringTitle = ""
                                recurringText = ""
                                recurringTitle to recurringText
                            }
                        }
                    }
                    "wednesday" -> {
                        when (hour) {
                            7 -> {
                                recurringTitle = getString(R.string.alarm_notif_wed_am_header)
                                recurringText = getString(R.string.alarm_notif_wed_am_content)
                                 recurringTitle to recurringText
                            }
                            19 -> {
                                recurringTitle = getString(R.string.alarm_notif_wed_pm_header)
                                recurringText = getString(R.string.alarm_notif_wed_pm_content)
                                 recurringTitle to recurringText
                            }
                            else -> {
                                recurringTitle = ""
                                recurringText = ""
                                recurringTitle to recurringText
                            }
                        }
                    }
                    "thursday" -> {
                        when (hour) {
                            7 -> {
                                recurringTitle = getString(R.string.alarm_notif_thu_am_header)
                                recurringText = getString(R.string.alarm_notif_thu_am_content)
                                 recurringTitle to recurringText
                            }
                            19 -> {
                                recurringTitle = getString(R.string.alarm_notif_thu_pm_header)
                                recurringText = getString(R.string.alarm_notif_thu_pm_content)
                                 recurringTitle to recurringText
                            }
                            else -> {
                                recurringTitle = ""
                                recurringText = ""
                                recurringTitle to recurringText
                            }
                        }
                    }
                    "friday" -> {
                        when (hour) {
                            7 -> {
                                recurringTitle = getString(R.string.alarm_notif_fri_am_header)
                                recurringText = getString(R.string.alarm_notif_fri_am_content)
                                recurringTitle to recurringText
                            }
                            20 -> {
                                recurringTitle = getString(R.string.alarm_notif_fri_pm_header)
                                recurringText = getString(R.string.alarm_notif_fri_pm_content)
                                recurringTitle to recurringText
                            }
                            else -> {
                                recurringTitle = ""
                                recurringText = ""
                                recurringTitle to recurringText
                            }
                        }
                    }
                    else -> {
                        "" to ""
                    }
                }
            }
            // An empty title or text, from any unmatched day, hour or elapsed value, ends the call
            // here without posting.
            if (title.isEmpty() || text.isEmpty()) return

            // The hour is both the request code and the notification id. A later alarm for the
            // same hour therefore replaces an earlier one still shown, and all retention alarms
            // share id 24.
            val pendingIntent = PendingIntent.getActivity(
                this, hour, activity, PendingIntent.FLAG_ONE_SHOT
            )
            val notificationHelper = NotificationHelper(this)
            val notification = notificationHelper.buildNotification(title, text, pendingIntent)
            notificationHelper.manager?.notify(hour, notification.build())


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Runs both checks, and the finally block re-enables the boot receiver whatever the outcome.
     */
    override suspend fun doWork(): Result =  coroutineScope {
        val context = applicationContext

         try {
             // Hourly counter - attempts to set off notifications every hour
             if ((AuthPreferences.getUserId().isNotEmpty()) && (StringUtil.isValidToken(AuthPreferences.getUserToken()))) {
                 val lastHourExecuted = AppUtils.getStringPreference("key_last_hour_and_day_triggered")
                 sendHourlyAlarm(context, lastHourExecuted)
             }
            // Day counter - if the day count is listed, set off notification
             val lastDay = CoreApplication.sharedPreferences.getInt("key_last_day_counter_triggered", 0)
             sendDayCounterAlarm(context, lastDay)
             Result.success()

         } catch (e: Exception) {
             // Returns failure while runAttemptCount is 3 or less and success after that.
             // Exceptions inside showAlarmNotification are already caught there, so this covers
             // the preference reads and the checks around them.
             if (runAttemptCount > 3) Result.success() else Result.failure()
         } finally {
             NotificationHelper2.enableBootReceiver(context)
         }
    }
}
