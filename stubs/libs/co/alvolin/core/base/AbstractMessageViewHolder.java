package co.alvolin.core.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.alvolin.core.dao.Message;

/**
 * Stand-in for the chat SDK's message row holder (see ChatSDK): a row shows one message; views a
 * message type needs beyond the text (such as an audio player) go into its extra layout.
 */
public abstract class AbstractMessageViewHolder extends RecyclerView.ViewHolder {

    public AbstractMessageViewHolder(View itemView) {
        super(itemView);
    }

    public abstract ViewGroup getExtraLayout();

    public abstract void setMessage(Message message);

    /** The extra layout's view of that class, or null. */
    public View viewForClassType(Class<?> type) {
        ViewGroup extra = getExtraLayout();
        for (int i = 0; i < extra.getChildCount(); i++) {
            if (type.isInstance(extra.getChildAt(i))) return extra.getChildAt(i);
        }
        return null;
    }
}
