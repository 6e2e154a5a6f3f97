package co.alvolin.ui.chat;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import co.alvolin.core.base.AbstractMessageViewHolder;
import co.alvolin.core.dao.Message;
import co.alvolin.core.dao.Thread;
import co.alvolin.core.message_action.MessageAction;
import co.alvolin.core.session.ChatSDK;
import co.alvolin.ui.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

/**
 * Stand-in for the chat SDK's chat screen (see ChatSDK): shows the messages of the thread named by
 * the "thread-entity-id" extra (a thread known only by that id, as from a notification, starts
 * empty, named by the "order-id" extra) and sends what is typed as a text message. Each message
 * type is shown by the handler the interface adapter keeps for it.
 */
public class ChatActivity extends AppCompatActivity {
    public static final String THREAD_ENTITY_ID = "thread-entity-id";

    private final PublishSubject<List<MessageAction>> messageActions = PublishSubject.create();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final List<Message> messages = new ArrayList<>();
    private Thread thread;
    private RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alvolin_activity_chat);
        thread = ChatSDK.thread().getThread(getIntent().getStringExtra(THREAD_ENTITY_ID), getIntent().getStringExtra("order-id"));

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(thread.getName());
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> finish());

        list = findViewById(R.id.alvolin_messages);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(true);
        list.setLayoutManager(layoutManager);
        list.setAdapter(new MessagesAdapter());

        EditText input = findViewById(R.id.alvolin_message_input);
        findViewById(R.id.alvolin_send).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) return;
            disposables.add(ChatSDK.thread().sendMessageWithText(thread, text)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        input.setText("");
                        showMessages();
                    }, e -> {
                        ChatSDK.logError(e);
                        Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        showMessages();
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    private void showMessages() {
        messages.clear();
        messages.addAll(thread.getMessages());
        list.getAdapter().notifyDataSetChanged();
        if (!messages.isEmpty()) list.scrollToPosition(messages.size() - 1);
    }

    /** View type = message type * 2, plus 1 for replies. */
    private final class MessagesAdapter extends RecyclerView.Adapter<AbstractMessageViewHolder> {

        @Override
        public int getItemViewType(int position) {
            Message message = messages.get(position);
            return message.getMessageType().value() * 2 + (message.getSender().isMe() ? 0 : 1);
        }

        @NonNull
        @Override
        public AbstractMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return ChatSDK.ui().getMessageHandler(viewType / 2).newViewHolder(viewType % 2 == 1, ChatActivity.this, messageActions);
        }

        @Override
        public void onBindViewHolder(@NonNull AbstractMessageViewHolder holder, int position) {
            Message message = messages.get(position);
            holder.setMessage(message);
            ChatSDK.ui().getMessageHandler(message.getMessageType().value()).updateMessageCellView(message, holder, ChatActivity.this);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
