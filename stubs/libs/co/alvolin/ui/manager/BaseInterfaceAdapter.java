package co.alvolin.ui.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import co.alvolin.core.types.MessageType;
import co.alvolin.ui.chat.ChatActivity;
import co.alvolin.ui.chat.handlers.AbstractMessageDisplayHandler;
import co.alvolin.ui.chat.handlers.TextMessageDisplayHandler;

/**
 * Stand-in for the chat SDK's interface adapter (see ChatSDK): opens the chat screen for a thread
 * and keeps, per message type, the handler that shows such messages (text built in; modules such
 * as the audio one add theirs).
 */
public class BaseInterfaceAdapter {
    private final Map<Integer, AbstractMessageDisplayHandler> messageHandlers = new HashMap<>();

    public BaseInterfaceAdapter() {
        messageHandlers.put(MessageType.Text, new TextMessageDisplayHandler());
    }

    public void startChatActivityForID(Context context, String threadEntityID) {
        Intent intent = new Intent(context, ChatActivity.class).putExtra(ChatActivity.THREAD_ENTITY_ID, threadEntityID);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void setMessageHandler(AbstractMessageDisplayHandler handler, int messageType) {
        messageHandlers.put(messageType, handler);
    }

    /** The handler for a message type; messages of a type nobody handles show as text. */
    public AbstractMessageDisplayHandler getMessageHandler(int messageType) {
        AbstractMessageDisplayHandler handler = messageHandlers.get(messageType);
        return handler != null ? handler : messageHandlers.get(MessageType.Text);
    }
}
