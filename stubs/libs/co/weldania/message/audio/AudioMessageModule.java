package co.weldania.message.audio;

import co.alvolin.core.session.ChatSDK;
import co.alvolin.core.types.MessageType;

/**
 * Stand-in for the missing part of the chat SDK's audio message module (see co.alvolin ChatSDK):
 * activating it makes the chat screen show audio messages with AudioMessageDisplayHandler.
 */
public class AudioMessageModule {
    public static void activate() {
        ChatSDK.ui().setMessageHandler(new AudioMessageDisplayHandler(), MessageType.Audio);
    }
}
