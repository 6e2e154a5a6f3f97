package co.alvolin.core.dao;

import co.alvolin.core.session.ChatSDK;

/** Stand-in for the chat SDK's User (see ChatSDK): a chat account's id and display name. */
public class User {
    private final String entityID;
    private String name;

    public User(String entityID, String name) {
        this.entityID = entityID;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Whether this is the signed-in user. */
    public boolean isMe() {
        User me = ChatSDK.core().currentUserModel();
        return me != null && me.entityID.equals(entityID);
    }
}
