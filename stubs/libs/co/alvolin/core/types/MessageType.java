package co.alvolin.core.types;

/** Stand-in for the chat SDK's message types (see ChatSDK): 0 is text, 3 audio. */
public class MessageType {
    public static final int Text = 0;
    public static final int Audio = 3;

    private final int value;

    public MessageType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean is(int type) {
        return value == type;
    }
}
