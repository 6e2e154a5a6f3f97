package co.alvolin.core.dao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** Stand-in for the chat SDK's Thread (see ChatSDK): a chat room, its name, type and messages. */
public class Thread {
    private final String entityID;
    private final String name;
    private final int type;
    private final Date creationDate;
    private final List<Message> messages = Collections.synchronizedList(new ArrayList<>());

    public Thread(String entityID, String name, int type, Date creationDate) {
        this.entityID = entityID;
        this.name = name;
        this.type = type;
        this.creationDate = creationDate;
    }

    public String getEntityID() {
        return entityID;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    /** The messages, oldest first. */
    public List<Message> getMessages() {
        synchronized (messages) {
            return new ArrayList<>(messages);
        }
    }

    public void addMessage(Message message) {
        messages.add(message);
    }
}
