package co.alvolin.ui.chat

import android.os.Bundle
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.alvolin.core.base.AbstractMessageViewHolder
import co.alvolin.core.dao.Message
import co.alvolin.core.dao.Thread
import co.alvolin.core.message_action.MessageAction
import co.alvolin.core.session.ChatSDK
import co.alvolin.ui.ApiService
import co.alvolin.ui.R
import com.orhanobut.hawk.Hawk
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * Stand-in for the chat SDK's chat screen (see ChatSDK): shows the messages of the thread named by
 * the "thread-entity-id" extra (a thread known only by that id, as from a notification, starts
 * empty, named by the "order-id" extra) and sends what is typed as a text message, then asks the
 * app's backend to remind the other side (ApiService.sendNotification, for this room and the order
 * the push named, else the order stored before the chat was opened). Each message type is shown
 * by the handler the interface adapter keeps for it.
 */
class ChatActivity : AppCompatActivity() {
    private val messageActions = PublishSubject.create<List<MessageAction>>()
    private val disposables = CompositeDisposable()
    private val messages = ArrayList<Message>()
    private lateinit var thread: Thread
    private lateinit var list: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.alvolin_activity_chat)
        thread = ChatSDK.thread().getThread(intent.getStringExtra(THREAD_ENTITY_ID), intent.getStringExtra("order-id"))

        findViewById<Toolbar>(R.id.toolbar).apply {
            title = thread.name
            setNavigationIcon(R.drawable.abc_ic_ab_back_material)
            setNavigationOnClickListener { finish() }
        }

        list = findViewById(R.id.alvolin_messages)
        list.layoutManager = LinearLayoutManager(this).apply { stackFromEnd = true }
        list.adapter = MessagesAdapter()

        val input = findViewById<EditText>(R.id.alvolin_message_input)
        findViewById<android.view.View>(R.id.alvolin_send).setOnClickListener {
            val text = input.text.toString().trim()
            if (text.isEmpty()) return@setOnClickListener
            disposables.add(ChatSDK.thread().sendMessageWithText(thread, text)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    input.setText("")
                    showMessages()
                    remind(text)
                }, { e ->
                    ChatSDK.logError(e)
                    Toast.makeText(this, e.localizedMessage, Toast.LENGTH_SHORT).show()
                }))
        }
    }

    override fun onResume() {
        super.onResume()
        showMessages()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    private fun remind(text: String) {
        disposables.add(Observable.defer {
            ApiService.create().sendNotification(text, thread.entityID, intent.getStringExtra("order-id") ?: Hawk.get("OrderId", ""))
        }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { e -> ChatSDK.logError(e) }))
    }

    private fun showMessages() {
        messages.clear()
        messages.addAll(thread.messages)
        list.adapter?.notifyDataSetChanged()
        if (messages.isNotEmpty()) list.scrollToPosition(messages.size - 1)
    }

    /** View type = message type * 2, plus 1 for replies. */
    private inner class MessagesAdapter : RecyclerView.Adapter<AbstractMessageViewHolder>() {

        override fun getItemViewType(position: Int): Int {
            val message = messages[position]
            return message.messageType.value() * 2 + if (message.sender.isMe) 0 else 1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractMessageViewHolder =
            ChatSDK.ui().getMessageHandler(viewType / 2).newViewHolder(viewType % 2 == 1, this@ChatActivity, messageActions)

        override fun onBindViewHolder(holder: AbstractMessageViewHolder, position: Int) {
            val message = messages[position]
            holder.setMessage(message)
            ChatSDK.ui().getMessageHandler(message.messageType.value()).updateMessageCellView(message, holder, this@ChatActivity)
        }

        override fun getItemCount(): Int = messages.size
    }

    companion object {
        const val THREAD_ENTITY_ID = "thread-entity-id"
    }
}
