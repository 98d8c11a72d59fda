package app.listener;

/**
 * Receives one message text, as UiHelper.sendMessage hands it on.
 */
public interface MessageListener {
    void onMessage(String message);
}
