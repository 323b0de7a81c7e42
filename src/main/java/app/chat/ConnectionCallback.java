package app.chat;

import android.util.Log;

import w.b.a.b.a.a;
import w.b.a.b.a.e;
import w.b.a.b.a.i;

/**
 * Handles the first connect: subscribes on success. Later reconnects resubscribe in ChatClient's
 * own callback.
 */
public class ConnectionCallback implements a  {

    public final i options;
    public final ChatClient owner;

    public ConnectionCallback(ChatClient chatClient,i options){
        this.options = options;
        this.owner = chatClient;
    }

    @Override
    public void a(e iMqttToken) {

        Log.i(owner.TAG,"MQTT client connection success to "+ this.options.e);
        ChatClient.subscribeToTopics(owner);

    }

    @Override
    public void a(e iMqttToken, Throwable throwable) {
        // Failure is only logged; no retry is made here.
        throwable.printStackTrace();
        Log.w(owner.TAG,"failed to connect, cause: "+throwable.toString() + "\n"+throwable.getCause() + "\n" + throwable.getMessage() );

    }
}
