/*
 * Shows contact rows in a vertical RecyclerView whose adapter reads the data list directly. The
 * public mutators may be called from any thread: each copies its input on the calling thread, then
 * changes data and notifies the adapter inside runOnMain. As a result the list is only touched on
 * the main thread and changes apply in call order. Rows are created by viewHolderFactory from each
 * bean's viewType.
 */
package com.galtelor.onlinecourse.module_im.wf.contact;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.module_im.wf.contact.interfaces.ContactActions;
import com.galtelor.onlinecourse.module_im.wf.contact.model.BaseContactBean;
import com.galtelor.onlinecourse.module_im.wf.contact.model.ContactFriendBean;
import com.galtelor.onlinecourse.module_im.wf.contact.view.ContactViewHolderFactory;
import com.galtelor.onlinecourse.module_im.wf.contact.viewholder.BaseContactViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人列表（好友、群），各行可勾选；数据可在任意线程给出，列表在主线程刷新。
 */
public class ContactListView extends FrameLayout {
    private final List<BaseContactBean> data = new ArrayList<>();
    /**
     * Main-looper handler that runOnMain uses to defer work arriving from other threads.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ContactActions contactActions;
    /**
     * Used only when the adapter creates a new row, so replacing it leaves rows already created
     * unchanged.
     */
    private ContactViewHolderFactory viewHolderFactory = new ContactViewHolderFactory();
    private final RecyclerView.Adapter<BaseContactViewHolder> adapter = new RecyclerView.Adapter<BaseContactViewHolder>() {
        @NonNull
        @Override
        public BaseContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return viewHolderFactory.createViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseContactViewHolder holder, int position) {
            // contactActions is read at bind time. Setting it after rows are bound reaches them
            // only when they are bound again.
            holder.onBind(data.get(position), position, contactActions);
        }

        @Override
        public int getItemViewType(int position) {
            return data.get(position).viewType;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    };

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setContactAction(ContactActions contactActions) {
        this.contactActions = contactActions;
    }

    public void setViewHolderFactory(ContactViewHolderFactory factory) {
        this.viewHolderFactory = factory;
    }

    public void addContactData(List<? extends BaseContactBean> list) {
        // Copied now, so later changes the caller makes to its list cannot affect what is added on
        // the main thread.
        List<BaseContactBean> copy = new ArrayList<>(list);
        runOnMain(() -> {
            data.addAll(copy);
            adapter.notifyDataSetChanged();
        });
    }

    public void clearContactData() {
        runOnMain(() -> {
            data.clear();
            adapter.notifyDataSetChanged();
        });
    }

    /** 好友数据变化：用新的好友行替换原来的好友行 */
    public void onFriendDataSourceChanged(List<ContactFriendBean> friends) {
        List<BaseContactBean> copy = new ArrayList<>(friends);
        runOnMain(() -> {
            // Friend rows are removed and the new ones appended at the end, so they move after any
            // other rows, such as groups.
            data.removeIf(bean -> bean instanceof ContactFriendBean);
            data.addAll(copy);
            adapter.notifyDataSetChanged();
        });
    }

    public void updateContactData(BaseContactBean bean) {
        runOnMain(() -> {
            // The bean is found with equals, and a bean not in the list is ignored. Only the
            // matching row is redrawn, so change the bean first and then call this.
            int index = data.indexOf(bean);
            if (index >= 0) {
                adapter.notifyItemChanged(index);
            }
        });
    }

    private void runOnMain(Runnable runnable) {
        // On the main thread the work runs at once. Otherwise it is posted and runs after any work
        // posted earlier.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
