package co.alvolin.firebase;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import co.alvolin.core.dao.Message;
import co.alvolin.core.dao.Thread;
import co.alvolin.core.dao.User;
import co.alvolin.core.interfaces.ThreadType;
import co.alvolin.core.session.ChatSDK;
import co.alvolin.core.types.AccountDetails;
import co.alvolin.core.types.MessageType;

import com.google.firebase.auth.FirebaseAuthInvalidUserException;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Stand-in for the chat SDK's Firebase network adapter (Firebase cannot be had here): the chat
 * service, kept in memory for the life of the process. It holds the accounts (signing in to an
 * unknown one fails with ERROR_USER_NOT_FOUND; registering makes it), the signed-in user, the
 * public threads and their messages.
 */
public class FirebaseNetworkAdapter {
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Thread> threads = new LinkedHashMap<>();
    private User currentUser;

    // ---- auth() ----

    public synchronized boolean isAuthenticated() {
        return currentUser != null;
    }

    /** Accounts live only in memory, so a session from before this process cannot exist. */
    public synchronized boolean isAuthenticatedThisSession() {
        return currentUser != null;
    }

    /** Resumes the saved session. */
    public Completable authenticate() {
        return Completable.fromAction(() -> {
            if (!isAuthenticated()) throw new IllegalStateException("No saved session");
        });
    }

    public Completable authenticate(AccountDetails details) {
        return Completable.fromAction(() -> {
            synchronized (this) {
                String password = passwords.get(details.username);
                if (details.type == AccountDetails.Type.Register) {
                    if (password != null) throw new IllegalStateException("The email address is already in use by another account.");
                    passwords.put(details.username, details.password);
                    users.put(details.username, new User(UUID.randomUUID().toString(), details.meta.get("name")));
                } else if (password == null) {
                    throw new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.");
                } else if (!password.equals(details.password)) {
                    throw new IllegalStateException("The password is invalid.");
                }
                currentUser = users.get(details.username);
            }
        });
    }

    // ---- core() ----

    public synchronized User currentUserModel() {
        return currentUser;
    }

    // ---- thread() ----

    /** The threads of a type, newest first; public ones past the configured lifetime are left out. */
    public synchronized List<Thread> getThreads(int type) {
        long lifetime = ChatSDK.config().publicChatRoomLifetimeMinutes * 60_000L;
        List<Thread> list = new ArrayList<>();
        for (Thread thread : threads.values()) {
            boolean expired = type == ThreadType.Public && lifetime > 0
                    && System.currentTimeMillis() - thread.getCreationDate().getTime() > lifetime;
            if (thread.getType() == type && !expired) list.add(0, thread);
        }
        return list;
    }

    /** The thread with this id; one opened by id only (from a notification) is made empty, under the given name. */
    public synchronized Thread getThread(String entityID, String name) {
        Thread thread = threads.get(entityID);
        if (thread == null) {
            thread = new Thread(entityID, name, ThreadType.Public, new Date());
            threads.put(entityID, thread);
        }
        return thread;
    }

    public Completable sendMessageWithText(Thread thread, String text) {
        return Completable.fromAction(() -> {
            User sender = currentUserModel();
            if (sender == null) throw new IllegalStateException("Not signed in to the chat");
            Message message = new Message(MessageType.Text, sender, new Date());
            message.setValueForKey(text, "text");
            thread.addMessage(message);
        });
    }

    // ---- publicThread() ----

    public Single<Thread> createPublicThreadWithName(String name, String entityID, Map<String, Object> meta, String imageURL) {
        return Single.fromCallable(() -> {
            synchronized (this) {
                if (currentUser == null) throw new IllegalStateException("Not signed in to the chat");
                Thread thread = new Thread(entityID != null ? entityID : UUID.randomUUID().toString(), name, ThreadType.Public, new Date());
                threads.put(thread.getEntityID(), thread);
                return thread;
            }
        });
    }
}
