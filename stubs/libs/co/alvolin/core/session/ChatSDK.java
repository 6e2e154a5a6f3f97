package co.alvolin.core.session;

import android.content.Context;
import android.util.Log;

import co.alvolin.firebase.FirebaseNetworkAdapter;
import co.alvolin.ui.manager.BaseInterfaceAdapter;

/**
 * Stand-in for the chat SDK (a renamed chat library backed by Firebase, which cannot be had): the
 * entry point. initialize keeps the configuration and makes the network adapter (here an in-memory
 * chat service: accounts, public threads and their messages, see FirebaseNetworkAdapter) and the
 * interface adapter (which opens ChatActivity); both are kept when initialize is called again, so
 * the threads stay for the life of the process. auth(), core(), thread() and publicThread() are
 * served by the network adapter.
 */
public class ChatSDK {
    private static final ChatSDK instance = new ChatSDK();

    private Context context;
    private Configuration config = new Configuration();
    private FirebaseNetworkAdapter network;
    private BaseInterfaceAdapter ui;

    public static ChatSDK shared() {
        return instance;
    }

    public static synchronized void initialize(Context context, Configuration config,
                                               Class<? extends FirebaseNetworkAdapter> networkAdapter,
                                               Class<? extends BaseInterfaceAdapter> interfaceAdapter) throws Exception {
        instance.context = context.getApplicationContext();
        instance.config = config;
        if (instance.network == null || instance.network.getClass() != networkAdapter) {
            instance.network = networkAdapter.getDeclaredConstructor().newInstance();
        }
        if (instance.ui == null || instance.ui.getClass() != interfaceAdapter) {
            instance.ui = interfaceAdapter.getDeclaredConstructor().newInstance();
        }
    }

    public Context context() {
        return context;
    }

    public static Configuration config() {
        return instance.config;
    }

    public static FirebaseNetworkAdapter auth() {
        return network();
    }

    public static FirebaseNetworkAdapter core() {
        return network();
    }

    public static FirebaseNetworkAdapter thread() {
        return network();
    }

    public static FirebaseNetworkAdapter publicThread() {
        return network();
    }

    /** A chat opened from a notification may come before initialize: the default adapters serve it. */
    public static synchronized BaseInterfaceAdapter ui() {
        if (instance.ui == null) instance.ui = new BaseInterfaceAdapter();
        return instance.ui;
    }

    private static synchronized FirebaseNetworkAdapter network() {
        if (instance.network == null) instance.network = new FirebaseNetworkAdapter();
        return instance.network;
    }

    public static void logError(Throwable t) {
        Log.e("ChatSDK", String.valueOf(t.getMessage()), t);
    }
}
