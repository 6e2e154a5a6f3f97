package co.alvolin.core.session;

import android.graphics.Color;

/**
 * Stand-in for the chat SDK's Configuration (see ChatSDK). Public rooms older than
 * publicChatRoomLifetimeMinutes (0: no limit) are no longer listed; the Firebase path and push
 * settings are kept but have nothing to act on, as the stand-in has no Firebase and no push.
 * messageColorMe / messageColorReply colour the message bubbles.
 */
public class Configuration {
    public String firebaseRootPath;
    public boolean publicRoomCreationEnabled;
    public String pushNotificationSound;
    public boolean pushNotificationsForPublicChatRoomsEnabled;
    public boolean backgroundPushTestModeEnabled;
    public long publicChatRoomLifetimeMinutes;
    public int messageColorMe = Color.rgb(0xDC, 0xF8, 0xC6);
    public int messageColorReply = Color.rgb(0xEE, 0xEE, 0xEE);

    public static class Builder {
        private final Configuration config = new Configuration();

        public Builder firebaseRootPath(String path) {
            config.firebaseRootPath = path;
            return this;
        }

        public Builder publicRoomCreationEnabled(boolean enabled) {
            config.publicRoomCreationEnabled = enabled;
            return this;
        }

        public Builder pushNotificationSound(String sound) {
            config.pushNotificationSound = sound;
            return this;
        }

        public Builder pushNotificationsForPublicChatRoomsEnabled(boolean enabled) {
            config.pushNotificationsForPublicChatRoomsEnabled = enabled;
            return this;
        }

        public Builder backgroundPushTestModeEnabled(boolean enabled) {
            config.backgroundPushTestModeEnabled = enabled;
            return this;
        }

        public Builder publicChatRoomLifetimeMinutes(long minutes) {
            config.publicChatRoomLifetimeMinutes = minutes;
            return this;
        }

        public Configuration build() {
            return config;
        }
    }
}
