package co.alvolin.ui.chat.handlers;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import co.alvolin.core.base.AbstractMessageViewHolder;
import co.alvolin.core.dao.Message;
import co.alvolin.core.message_action.MessageAction;
import co.alvolin.ui.R;

import io.reactivex.subjects.PublishSubject;

/**
 * Stand-in for the chat SDK's message display handler (see ChatSDK): how the chat screen shows the
 * messages of one type: the row's holder, the type's own views, and a name for the message.
 */
public abstract class AbstractMessageDisplayHandler {

    public abstract void updateMessageCellView(Message message, AbstractMessageViewHolder holder, Context context);

    public abstract String displayName(Message message);

    public abstract AbstractMessageViewHolder newViewHolder(boolean isReply, Activity activity, PublishSubject<List<MessageAction>> actions);

    /** A message row: the bubble sits at the end for the user's own messages, at the start for replies. */
    protected View row(boolean isReply, Activity activity) {
        View row = LayoutInflater.from(activity).inflate(R.layout.alvolin_row_message, null);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View bubble = row.findViewById(R.id.alvolin_bubble);
        ((FrameLayout.LayoutParams) bubble.getLayoutParams()).gravity = isReply ? Gravity.START : Gravity.END;
        return row;
    }
}
