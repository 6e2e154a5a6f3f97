/*
 * Fills a chat message row with an audio player for messages of type 3 and removes that player
 * from rows showing any other type. updateMessageCellView finds or creates the player in the
 * holder's extra layout and colours it by sender. It then reads the message's audio-url and
 * audio-length values to set the player's source and times. newViewHolder builds the
 * AudioMessageViewHolder rows that this handler works on.
 */
package co.weldania.message.audio;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import co.alvolin.core.audio.AudioPlayer;
import co.alvolin.core.base.AbstractMessageViewHolder;
import co.alvolin.core.dao.Message;
import co.alvolin.core.message_action.MessageAction;
import co.alvolin.core.session.ChatSDK;
import co.alvolin.ui.chat.handlers.AbstractMessageDisplayHandler;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class AudioMessageDisplayHandler extends AbstractMessageDisplayHandler {

    @Override
    public void updateMessageCellView(Message message, AbstractMessageViewHolder holder, Context context) {
        ViewGroup extraLayout = holder.getExtraLayout();

        // Looks for a player already attached to this holder; null means this row has none yet, so
        // one is created below.
        AudioPlayerView audioPlayerView = (AudioPlayerView) holder.viewForClassType(AudioPlayerView.class);

        // Message type 3 is an audio message
        if (message.getMessageType().is(3)) {
            if(audioPlayerView == null) {
                audioPlayerView = new AudioPlayerView(context);
                extraLayout.addView(audioPlayerView);
            }

            if(audioPlayerView.getView().getParent() == null) {
                extraLayout.addView(audioPlayerView.getView());
            }

            if(message.getSender().isMe()) {
                audioPlayerView.setBackgroundColor(ChatSDK.config().messageColorMe);
            }
            else {

                audioPlayerView.setBackgroundColor(ChatSDK.config().messageColorReply);
            }

            // Any failure here, such as audio-url not being a String or an unparsable length text,
            // is logged and the rest of the time setup is skipped.
            try
            {
                String url = (String) message.valueForKey("audio-url");
                audioPlayerView.setSource(url);

                // -1 marks an unknown length; it stays -1 when audio-length is missing or of
                // another type, and the total then shows 0:00.
                double audioLength = -1;

                Object lengthObject = message.valueForKey("audio-length");
                if(lengthObject instanceof String) {
                    audioLength = Double.parseDouble((String) lengthObject);
                }
                else if(lengthObject instanceof Integer) {
                    audioLength = ((Integer) lengthObject).doubleValue();
                }
                else if(lengthObject instanceof Double) {
                    audioLength = ((double) lengthObject);
                } else {

                    audioPlayerView.setTotalTime("0:00");
                }

                if(audioLength > -1) {

                    // Drops the fraction and scales by 1000 before formatting, e.g. "12.7" becomes
                    // 12.0 and then 12000 is passed to toSeconds.
                    audioLength = Math.floor(audioLength) * 1000;
                    audioPlayerView.setTotalTime(AudioPlayer.toSeconds((int) audioLength));
                }

                audioPlayerView.setCurrentTime("0:00");
            }
            catch (Exception e) {
                ChatSDK.logError(e);
            }
        } else {
            // Takes the player off rows for other message types, so a holder that earlier showed
            // audio does not keep it.
            if(audioPlayerView != null) {
                extraLayout.removeView(audioPlayerView.getView());
            }
        }
    }

    @Override
    public String displayName(Message message) {
        return ChatSDK.shared().context().getString(R.string.audio_message);
    }

    @Override
    public AbstractMessageViewHolder newViewHolder(boolean isReply, Activity activity, PublishSubject<List<MessageAction>> actions) {
        View view = row(isReply, activity);
        return new AudioMessageViewHolder(view, activity, actions);
    }
}
