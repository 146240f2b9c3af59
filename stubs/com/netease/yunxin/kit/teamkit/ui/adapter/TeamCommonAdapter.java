// Stand-in for NetEase XKit's team list adapter base (com.netease.yunxin.kit.teamkit.ui.adapter.TeamCommonAdapter):
// one row a data item, each row inflated through the given ViewBinding class's static inflate.
package com.netease.yunxin.kit.teamkit.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public abstract class TeamCommonAdapter<T, B extends ViewBinding>
        extends RecyclerView.Adapter<TeamCommonAdapter.ItemViewHolder<B>> {
    protected final Context context;
    protected final List<T> dataSource = new ArrayList<>();
    private final Class<B> bindingClass;

    public TeamCommonAdapter(Context context, Class<B> bindingClass) {
        this.context = context;
        this.bindingClass = bindingClass;
    }

    /** Appends the items, after dropping the current ones when isClear is set. */
    public void addDataList(List<T> data, boolean isClear) {
        if (isClear) {
            dataSource.clear();
        }
        if (data != null) {
            dataSource.addAll(data);
        }
        notifyDataSetChanged();
    }

    public abstract void onBindViewHolder(B binding, int position, @NonNull T data, int type);

    @NonNull
    @Override
    public ItemViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            Method inflate = bindingClass.getMethod(
                    "inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            B binding = bindingClass.cast(inflate.invoke(null, LayoutInflater.from(context), parent, false));
            return new ItemViewHolder<>(binding);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + bindingClass.getName(), e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder<B> holder, int position) {
        onBindViewHolder(holder.binding, position, dataSource.get(position), getItemViewType(position));
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    public static class ItemViewHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {
        final B binding;

        ItemViewHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
