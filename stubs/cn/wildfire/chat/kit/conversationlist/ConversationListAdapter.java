// Stand-in for the Wildfire UI kit's conversation list adapter
// (cn.wildfire.chat.kit.conversationlist.ConversationListAdapter): one row a conversation, drawn by the row
// class registered for its type and line (see ConversationInfoType).
package cn.wildfire.chat.kit.conversationlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.wildfire.chat.kit.R;
import cn.wildfire.chat.kit.annotation.ConversationInfoType;
import cn.wildfire.chat.kit.conversationlist.viewholder.ConversationViewHolder;
import cn.wildfire.chat.kit.conversationlist.viewholder.GroupConversationViewHolder;
import cn.wildfire.chat.kit.conversationlist.viewholder.SingleConversationViewHolder;
import cn.wildfirechat.model.ConversationInfo;

public class ConversationListAdapter extends RecyclerView.Adapter<ConversationViewHolder> {

    public interface OnClickConversationItemListener {
        void onClickConversationItem(ConversationInfo conversationInfo);
    }

    private static final List<Class<? extends ConversationViewHolder>> HOLDERS = new ArrayList<>();

    static {
        registerConversationViewHolder(SingleConversationViewHolder.class);
        registerConversationViewHolder(GroupConversationViewHolder.class);
    }

    /** Uses this row class for its type and line, in place of the one registered before. */
    public static synchronized void registerConversationViewHolder(Class<? extends ConversationViewHolder> holderClass) {
        ConversationInfoType key = holderClass.getAnnotation(ConversationInfoType.class);
        for (int i = 0; i < HOLDERS.size(); i++) {
            ConversationInfoType t = HOLDERS.get(i).getAnnotation(ConversationInfoType.class);
            if (t.type() == key.type() && t.line() == key.line()) {
                HOLDERS.set(i, holderClass);
                return;
            }
        }
        HOLDERS.add(holderClass);
    }

    private final Fragment fragment;
    private List<ConversationInfo> conversationInfos = new ArrayList<>();
    private OnClickConversationItemListener onClickConversationItemListener;

    public ConversationListAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setConversationInfos(List<ConversationInfo> conversationInfos) {
        this.conversationInfos = conversationInfos == null ? new ArrayList<>() : conversationInfos;
        notifyDataSetChanged();
    }

    public List<ConversationInfo> getConversationInfos() {
        return conversationInfos;
    }

    public void setOnClickConversationItemListener(OnClickConversationItemListener listener) {
        this.onClickConversationItemListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        ConversationInfo info = conversationInfos.get(position);
        synchronized (ConversationListAdapter.class) {
            for (int i = 0; i < HOLDERS.size(); i++) {
                ConversationInfoType t = HOLDERS.get(i).getAnnotation(ConversationInfoType.class);
                if (t.type() == info.conversation.type && t.line() == info.conversation.line) {
                    return i;
                }
            }
        }
        return 0;
    }

    @NonNull
    @Override
    public ConversationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.conversationlist_item_conversation, parent, false);
        try {
            return HOLDERS.get(viewType).getConstructor(Fragment.class, RecyclerView.Adapter.class, View.class)
                    .newInstance(fragment, this, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("row class " + HOLDERS.get(viewType), e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ConversationViewHolder holder, int position) {
        ConversationInfo info = conversationInfos.get(position);
        holder.onBind(info);
        holder.itemView.setOnClickListener(v -> {
            if (onClickConversationItemListener != null) {
                onClickConversationItemListener.onClickConversationItem(info);
            }
        });
    }

    @Override
    public int getItemCount() {
        return conversationInfos.size();
    }
}
