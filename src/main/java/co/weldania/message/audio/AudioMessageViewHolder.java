/*
 * Row holder for audio messages that adds nothing to BaseMessageViewHolder;
 * AudioMessageDisplayHandler manages the player inside it.
 */
package co.weldania.message.audio;

import android.app.Activity;
import android.view.View;

import co.alvolin.core.dao.Message;
import co.alvolin.core.message_action.MessageAction;
import co.alvolin.ui.chat.viewholder.BaseMessageViewHolder;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class AudioMessageViewHolder extends BaseMessageViewHolder {
    public AudioMessageViewHolder(View itemView, Activity activity, PublishSubject<List<MessageAction>> messageAction) {
        super(itemView, activity, messageAction);
    }

    /**
     * Only delegates, so audio rows bind message data exactly as base rows do.
     */
    @Override
    public void setMessage(Message message) {
        super.setMessage(message);
    }

}
