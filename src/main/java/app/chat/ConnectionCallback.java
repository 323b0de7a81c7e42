/*
 * Receives the asynchronous result of ChatClient.connect: on success it subscribes the owning
 * client to its topics, and on failure it only logs the cause. It keeps the connect options so the
 * log can name the user.
 */
package app.chat;

import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

public class ConnectionCallback implements IMqttActionListener  {

    public final MqttConnectOptions options;
    public final ChatClient owner;

    public ConnectionCallback(ChatClient chatClient,MqttConnectOptions options){
        this.options = options;
        this.owner = chatClient;
    }

    @Override
    public void onSuccess(IMqttToken iMqttToken) {

        Log.i(owner.TAG,"MQTT client connection success to "+ this.options.getUserName());
        // This is the subscription for the first connection; later reconnects are handled by
        // connectComplete in ChatClient.
        ChatClient.subscribeToTopics(owner);

    }

    @Override
    public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
        throwable.printStackTrace();
        Log.w(owner.TAG,"failed to connect, cause: "+throwable.toString() + "\n"+throwable.getCause() + "\n" + throwable.getMessage() );

    }
}
