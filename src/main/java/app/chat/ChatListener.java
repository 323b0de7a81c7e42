package app.chat;

/**
 * ChatClient calls this only for messages on topics ending in its current user id.
 */
public interface ChatListener {

    /**
     * groupchat / chat
     * @param isGroupChat true if the message came from a group chat topic
     * @param data message payload as JSON
     */
    void onMessage(boolean isGroupChat,String data);

    /**
     * Connectivity of the device changed; screens that show server data reload on a loss.
     */
    default void onConnectivityChanged(boolean isConnected) {
    }
}
