// Stand-in for the Wildfire UI kit's chat message adapter (cn.wildfire.chat.kit.conversation.ConversationMessageAdapter):
// one row a message, drawn by the row class registered for its content (see MessageContentType) inside
// the portrait-and-name frame.
package cn.wildfire.chat.kit.conversation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.wildfire.chat.kit.R;
import cn.wildfire.chat.kit.annotation.MessageContentType;
import cn.wildfire.chat.kit.conversation.message.model.UiMessage;
import cn.wildfire.chat.kit.conversation.message.viewholder.NormalMessageContentViewHolder;
import cn.wildfire.chat.kit.conversation.message.viewholder.TextMessageContentViewHolder;
import cn.wildfirechat.message.MessageContent;

public class ConversationMessageAdapter extends RecyclerView.Adapter<NormalMessageContentViewHolder> {

    private static final Map<Class<? extends MessageContent>, Class<? extends NormalMessageContentViewHolder>> HOLDERS =
            new LinkedHashMap<>();
    private static final Map<Class<? extends NormalMessageContentViewHolder>, Integer> LAYOUTS = new LinkedHashMap<>();

    static {
        registerMessageViewHolder(TextMessageContentViewHolder.class, R.layout.conversation_item_text);
    }

    /** Draws the contents the row class names with it, its content inflated from {@code layoutRes}. */
    public static synchronized void registerMessageViewHolder(Class<? extends NormalMessageContentViewHolder> holderClass,
                                                              int layoutRes) {
        for (Class<? extends MessageContent> content : holderClass.getAnnotation(MessageContentType.class).value()) {
            HOLDERS.put(content, holderClass);
        }
        LAYOUTS.put(holderClass, layoutRes);
    }

    private final BaseConversationFragment fragment;
    private final List<Class<? extends NormalMessageContentViewHolder>> viewTypes = new ArrayList<>();
    private List<UiMessage> messages = new ArrayList<>();
    private static final int CHECKED_TINT = 0x332F80ED;
    private int mode;
    private OnMessageCheckListener onMessageCheckListener;

    /** Called when a row is ticked or unticked in the checkable mode. */
    public interface OnMessageCheckListener {
        void onMessageCheck(UiMessage message, boolean isChecked);
    }

    public ConversationMessageAdapter(BaseConversationFragment fragment) {
        this.fragment = fragment;
    }

    public void setMessages(List<UiMessage> messages) {
        this.messages = messages == null ? new ArrayList<>() : messages;
        notifyDataSetChanged();
    }

    /** {@link ConversationRecordMessageAdapter#MODE_CHECKABLE} makes a tap tick or untick a row. */
    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    public void setOnMessageCheckListener(OnMessageCheckListener listener) {
        this.onMessageCheckListener = listener;
    }

    public List<UiMessage> getMessages() {
        return messages;
    }

    @Override
    public int getItemViewType(int position) {
        MessageContent content = messages.get(position).message.content;
        Class<? extends NormalMessageContentViewHolder> holder;
        synchronized (ConversationMessageAdapter.class) {
            holder = content == null ? null : HOLDERS.get(content.getClass());
        }
        if (holder == null) {
            holder = TextMessageContentViewHolder.class;
        }
        int type = viewTypes.indexOf(holder);
        if (type < 0) {
            viewTypes.add(holder);
            type = viewTypes.size() - 1;
        }
        return type;
    }

    @NonNull
    @Override
    public NormalMessageContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Class<? extends NormalMessageContentViewHolder> holderClass = viewTypes.get(viewType);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.conversation_item_message_container, parent, false);
        FrameLayout content = view.findViewById(R.id.contentFrameLayout);
        int layout;
        synchronized (ConversationMessageAdapter.class) {
            layout = LAYOUTS.get(holderClass);
        }
        inflater.inflate(layout, content, true);
        try {
            return holderClass.getConstructor(BaseConversationFragment.class, RecyclerView.Adapter.class, View.class)
                    .newInstance(fragment, this, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("row class " + holderClass, e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull NormalMessageContentViewHolder holder, int position) {
        UiMessage message = messages.get(position);
        holder.onBind(message, position);
        if (mode == ConversationRecordMessageAdapter.MODE_CHECKABLE) {
            // A ticked row shows tinted.
            holder.itemView.setBackgroundColor(message.isChecked ? CHECKED_TINT : 0);
            holder.itemView.setOnClickListener(v -> {
                message.isChecked = !message.isChecked;
                v.setBackgroundColor(message.isChecked ? CHECKED_TINT : 0);
                if (onMessageCheckListener != null) {
                    onMessageCheckListener.onMessageCheck(message, message.isChecked);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
