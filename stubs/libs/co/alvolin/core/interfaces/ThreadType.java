package co.alvolin.core.interfaces;

/** Stand-in for the chat SDK's thread types (see ChatSDK): public rooms anyone can find by name. */
public interface ThreadType {
    int Public = 0x4;
}
