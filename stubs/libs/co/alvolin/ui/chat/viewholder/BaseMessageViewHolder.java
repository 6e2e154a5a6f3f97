package co.alvolin.ui.chat.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import co.alvolin.core.base.AbstractMessageViewHolder;
import co.alvolin.core.dao.Message;
import co.alvolin.core.message_action.MessageAction;
import co.alvolin.core.session.ChatSDK;
import co.alvolin.ui.R;

import io.reactivex.subjects.PublishSubject;

/**
 * Stand-in for the chat SDK's message row holder (see ChatSDK): shows a message's text and time
 * in a bubble coloured for the signed-in user's messages or for replies.
 */
public class BaseMessageViewHolder extends AbstractMessageViewHolder {
    protected final Activity activity;
    protected final PublishSubject<List<MessageAction>> messageActions;
    private final View bubble;
    private final TextView text;
    private final TextView time;
    private final ViewGroup extraLayout;

    public BaseMessageViewHolder(View itemView, Activity activity, PublishSubject<List<MessageAction>> messageActions) {
        super(itemView);
        this.activity = activity;
        this.messageActions = messageActions;
        bubble = itemView.findViewById(R.id.alvolin_bubble);
        text = itemView.findViewById(R.id.alvolin_text);
        time = itemView.findViewById(R.id.time);
        extraLayout = itemView.findViewById(R.id.alvolin_extra);
    }

    @Override
    public ViewGroup getExtraLayout() {
        return extraLayout;
    }

    @Override
    public void setMessage(Message message) {
        String body = message.getText();
        text.setText(body);
        text.setVisibility(TextUtils.isEmpty(body) ? View.GONE : View.VISIBLE);
        time.setText(DateFormat.getTimeFormat(activity).format(message.getDate()));
        bubble.setBackgroundColor(message.getSender().isMe() ? ChatSDK.config().messageColorMe : ChatSDK.config().messageColorReply);
    }
}
