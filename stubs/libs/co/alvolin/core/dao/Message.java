package co.alvolin.core.dao;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import co.alvolin.core.types.MessageType;

/**
 * Stand-in for the chat SDK's Message (see ChatSDK): who sent what when; its content is kept as
 * values by key ("text" for text, "audio-url" / "audio-length" for audio).
 */
public class Message {
    private final MessageType type;
    private final User sender;
    private final Date date;
    private final Map<String, Object> values = new HashMap<>();

    public Message(int type, User sender, Date date) {
        this.type = new MessageType(type);
        this.sender = sender;
        this.date = date;
    }

    public MessageType getMessageType() {
        return type;
    }

    public User getSender() {
        return sender;
    }

    public Date getDate() {
        return date;
    }

    public Object valueForKey(String key) {
        return values.get(key);
    }

    public void setValueForKey(Object value, String key) {
        values.put(key, value);
    }

    public String getText() {
        Object text = values.get("text");
        return text == null ? null : text.toString();
    }
}
