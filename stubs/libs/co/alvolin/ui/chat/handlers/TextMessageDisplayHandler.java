package co.alvolin.ui.chat.handlers;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import co.alvolin.core.base.AbstractMessageViewHolder;
import co.alvolin.core.dao.Message;
import co.alvolin.core.message_action.MessageAction;
import co.alvolin.ui.chat.viewholder.BaseMessageViewHolder;

import io.reactivex.subjects.PublishSubject;

/** Stand-in for the chat SDK's text message handler (see ChatSDK): the row's holder shows the text itself. */
public class TextMessageDisplayHandler extends AbstractMessageDisplayHandler {

    @Override
    public void updateMessageCellView(Message message, AbstractMessageViewHolder holder, Context context) {
    }

    @Override
    public String displayName(Message message) {
        return message.getText();
    }

    @Override
    public AbstractMessageViewHolder newViewHolder(boolean isReply, Activity activity, PublishSubject<List<MessageAction>> actions) {
        return new BaseMessageViewHolder(row(isReply, activity), activity, actions);
    }
}
