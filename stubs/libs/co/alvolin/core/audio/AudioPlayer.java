package co.alvolin.core.audio;

import java.util.Locale;

/** Stand-in for the chat SDK's AudioPlayer (see ChatSDK): formats a duration for the audio messages. */
public class AudioPlayer {
    /** Milliseconds as minutes:seconds, e.g. 75000 as "1:15". */
    public static String toSeconds(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
