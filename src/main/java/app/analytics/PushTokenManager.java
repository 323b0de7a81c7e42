/*
 * Keeps one lazily created manager that fetches the Firebase instance id token and stores it in
 * preferences, or deletes the instance id. Fetching is asynchronous, and its result arrives later
 * on the main thread.
 */
package app.analytics;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;

import app.util.AppUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.iid.InstanceIdResult;

public class PushTokenManager {

  public String tag = "FireBaseManager";
  public static PushTokenManager instance;

  public static PushTokenManager getInstance(){
    if(instance==null){
      instance = new PushTokenManager();
    }
    return instance;
  }

  /**
   * Returns at once. On success the token is saved under key_push_notif_id, replacing any earlier
   * value; on failure only an error is logged and the stored token is left as it was.
   */
  public void registerToken(){
    FirebaseInstanceId fidl = FirebaseInstanceId.getInstance();
    Task<InstanceIdResult> instanceIdResult = fidl.getInstanceId();
    instanceIdResult.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<InstanceIdResult>() {
      @Override
      public void onComplete(Task<InstanceIdResult> task) {
        if (!task.isSuccessful()) {
          Log.e(tag, "getInstanceId failed", task.getException());
          return;
        }

       String token=  task.getResult().getToken();
       AppUtils.putStringPreference("key_push_notif_id", token);
       Log.d(tag, "firebase token: " + token);
      }
    });
  }

  /**
   * Any exception from deleting the instance id is caught and logged, so callers never see a
   * failure.
   */
  public void deleteToken(){
    try{
    FirebaseInstanceId fidl = FirebaseInstanceId.getInstance();
    fidl.deleteInstanceId();
    }catch (Exception e) {
      Log.e(tag, Log.getStackTraceString(e));
    }
  }

}
