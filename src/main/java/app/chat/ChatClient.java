/*
 * Wraps a Paho MQTT Android client for chat. One shared instance connects with the user's
 * credentials, subscribes to that user's chat, groupchat and notify topics, and forwards matching
 * messages to a ChatListener. connect hands a ConnectionCallback to the client, and its success
 * handler performs the first subscription; connectComplete resubscribes after automatic
 * reconnects. disconnect tears the client down and clears the shared instance, so the next
 * getInstance builds a fresh one. userId must be set by connect before subscriptions run, since
 * both topic names and incoming message filtering use it.
 */
package app.chat;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.util.TextFormatter;

import core.preferences.AuthPreferences;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.android.service.MqttService;
import org.json.JSONObject;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class ChatClient {

    public static ChatClient instance;
    public final Context context;
    public MqttAndroidClient mqttClient;
    public String userId,password;
    public ChatListener listener;
    public final String TAG = ChatClient.class.getSimpleName();

    public ChatClient(Context context) {
        this.context = context;
        // The client id is the device id. With clean session off, the broker can keep
        // subscriptions and queued messages for this id between connections.
        mqttClient  = new MqttAndroidClient(this.context, app.network.api.BackendConfig.broker("ssl://pubsub.example:443"),AuthPreferences.getDeviceId());
        mqttClient.setCallback(new MqttCallbackExtended() {
            @Override
            public void messageArrived(String s, MqttMessage mqttMessage) throws Exception {
                Log.i(TAG,"MQTT message arrived for "+s);
                final String type = TextFormatter.splitText(s,"/")[1];
                final String userId = s.split("/")[2];
                // only handle messages on the current user's topics
                if(listener!=null && userId.equals(ChatClient.this.userId)){
                    Log.i(TAG,"MQTT payload: "+mqttMessage.toString());
                    // The payload is parsed as JSON before it is forwarded, so a non-JSON payload
                    // throws here and never reaches the listener.
                    JSONObject jsonObject= new JSONObject(mqttMessage.toString());

                    // Any type other than groupchat, including chat and notify, is reported as not
                    // a group chat.
                    listener.onMessage("groupchat".equals(type),jsonObject.toString());
                }

            }

            @Override
            public void connectionLost(Throwable throwable) {
                Log.w(TAG,"Connection lost");
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {

            }

            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                // Only reconnects resubscribe here. The first connection subscribes through
                // ConnectionCallback.onSuccess, so it is not subscribed twice.
                if(reconnect){
                    Log.i(TAG, "Connected to: "+serverURI);
                    subscribeToTopics(ChatClient.this);

                }else {
                    Log.w(TAG,"Failed to re connect to: "+serverURI);
                }
            }
        });
    }

    /**
     * Builds the topics from the client's current userId, so connect must have set it first.
     */
    public static void subscribeToTopics(final ChatClient chatClient) {
        // subscribe to personal chat, group and custom notification
        chatClient.subscribe("kapp/chat/"+chatClient.userId);
        chatClient.subscribe("kapp/groupchat/"+chatClient.userId);
        chatClient.subscribe("kapp/notify/"+chatClient.userId);
    }

    public void connect(String userId,String password) {
        Log.i(TAG,"connecting to: "+userId);
        this.userId = userId;
        this.password = password;
        MqttConnectOptions options = new MqttConnectOptions();
        // Version 4 selects MQTT 3.1.1. Automatic reconnect leads to connectComplete with
        // reconnect true, which resubscribes.
        options.setMqttVersion(4);
        options.setCleanSession(false);
        options.setAutomaticReconnect(true);
        // Connection timeout and keep-alive are both in seconds.
        options.setConnectionTimeout(30);
        options.setKeepAliveInterval(60);
        String userName = this.userId;
        // a blank user name is rejected
        if (userName != null && userName.trim().equals("")) {
            throw new IllegalArgumentException();
        }
        options.setUserName(userName);
        options.setPassword(this.password.toCharArray());
        try {
            // Connecting is asynchronous: success or failure is reported later to
            // ConnectionCallback. An MqttException thrown while starting is only printed.
            if(mqttClient!=null)
            mqttClient.connect(options,context,new ConnectionCallback(this,options));
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }
    /**
     * There are two paths. A connected client is unsubscribed and disconnected asynchronously,
     * then released in the success listener; a client that is not connected is released at once.
     * In both cases the shared instance is cleared immediately, so getInstance can create a new
     * client while the old disconnect is still pending.
     */
    public void disconnect() {
        MqttAndroidClient client = mqttClient;
        if(client!=null) {
            // connected only if the service holds a connected client for this handle
            boolean connected = client.isConnected();
            if (connected) {
                try {
                    mqttClient.unsubscribe(new String[]{"kapp/chat/"+this.userId,"kapp/groupchat/"+this.userId});
                    MqttAndroidClient disconnectingClient = mqttClient;
                    IMqttActionListener disconnectListener = new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            // Runs only after the disconnect succeeds; it releases whatever client
                            // the field holds at that time and then sets the field to null.
                            mqttClient.unregisterResources();
                            // close the service connection of this client
                            mqttClient.close();
                            mqttClient.setCallback(null);
                            mqttClient = null;
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable throwable) {

                        }
                    };
                    // disconnect through the service and stop it
                    // The handle is removed and the service stopped right after the request,
                    // without waiting for the listener.
                    disconnectingClient.disconnect(null, disconnectListener);

                } catch (MqttException e) {
                    e.printStackTrace();
                }
            } else {
                client.unregisterResources();
                // close the service connection of this client
                client.close();
                client.setCallback(null);
                mqttClient = null;
            }
        }
        instance = null;

    }

    /**
     * Synchronized so that concurrent first calls build only one client. The context from the
     * first call is kept until disconnect clears the instance.
     */
    public static synchronized ChatClient getInstance(Context context) {
        if(instance==null)
            instance= new ChatClient(context);
        return instance;
    }

    public final void subscribe(final String topic) {
        try {
            // QoS 2 requests exactly-once delivery. The result is reported asynchronously through
            // the action callback, which only logs it.
            mqttClient.subscribe(topic, 2).setActionCallback(new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken iMqttToken) {
                    Log.i(TAG, "subscribe to " + topic + " success");

                }

                @Override
                public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                    Log.w(TAG, "failed to subscribe");
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();

        }
    }
}
