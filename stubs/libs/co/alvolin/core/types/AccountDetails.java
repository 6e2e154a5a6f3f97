package co.alvolin.core.types;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the chat SDK's AccountDetails (see ChatSDK): how to sign in, by username and
 * password or by registering a new account, with extra values (such as "name") for the user.
 */
public class AccountDetails {
    public enum Type {
        Username,
        Register
    }

    public Type type = Type.Username;
    public String username;
    public String password;
    public final Map<String, String> meta = new HashMap<>();

    public static AccountDetails username(String username, String password) {
        AccountDetails details = new AccountDetails();
        details.username = username;
        details.password = password;
        return details;
    }

    public void setMetaValue(String key, String value) {
        meta.put(key, value);
    }
}
