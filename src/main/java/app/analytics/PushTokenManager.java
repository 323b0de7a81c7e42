package app.analytics;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;

import app.util.AppUtils;
import h.d.b.b.j.c;
import h.d.b.b.j.h_2;
import h.d.b.b.j.j;
import h.d.d.m.a;
import h.d.d.m.l;

/**
 * getInstance is not synchronized and creates the instance lazily on first use.
 */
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
   * Asynchronous. The token is stored under key_push_notif_id only when the task succeeds; on
   * failure the stored value stays as it was.
   */
  public void registerToken(){
    FirebaseInstanceId fidl = FirebaseInstanceId.g();
    h_2<a> instanceIdResult = fidl.a(l.a(fidl.b_3), "*");
    instanceIdResult.a(j.a, new c<a>() {
      @Override
      public void a(h_2<a> task) {
        if (!task.d()) {
          Log.e(tag, "getInstanceId failed", task.a());
          return;
        }

       String token=  task.b().a();
       AppUtils.putStringPreference("key_push_notif_id", token);
       Log.d(tag, "firebase token: " + token);
      }
    });
  }

  /**
   * Failures are logged and swallowed, so callers never see an exception.
   */
  public void deleteToken(){
    try{
    FirebaseInstanceId fidl = FirebaseInstanceId.g();
    fidl.a();
    }catch (Exception e) {
      Log.e(tag, Log.getStackTraceString(e));
    }
  }

}
