/*
 * Binds each DocumentItem into its row, passes row clicks to an optional itemListener, and gives
 * only the list's last row extra bottom margin.
 */
package com.galtelor.onlinecourse.module_im.document.adapter

import androidx.recyclerview.widget.ListAdapter
import com.galtelor.onlinecourse.databinding.ItemDocumentLayoutBinding
import com.galtelor.onlinecourse.module_im.document.DocumentItem
import com.galtelor.onlinecourse.util.ex.clickNoRepeat
import com.galtelor.onlinecourse.util.ex.marginDP
import com.galtelor.onlinecourse.util.livedata.recyclerview.factory.LiveDataRVAdapterCreator2
import com.galtelor.onlinecourse.util.livedata.recyclerview.viewholder.ViewBindingHolder

class DocumentItemPagerAdapterCreator : LiveDataRVAdapterCreator2<ItemDocumentLayoutBinding, DocumentItem>() {
    override fun areItemsTheSame(oldItem: DocumentItem, newItem: DocumentItem): Boolean {
        return oldItem.id == newItem.id
    }

    var itemListener: ((item: DocumentItem) -> Unit)? = null

    override fun bindView(
            binding: ItemDocumentLayoutBinding,
            item: DocumentItem,
            position: Int,
            listAdapter: ListAdapter<DocumentItem, ViewBindingHolder<ItemDocumentLayoutBinding>>
    ) {
        binding.item = item
        // Applies the new item now rather than on the next frame, so a reused row does not show
        // stale data.
        binding.executePendingBindings()
        // itemListener is read at click time, so it can be set after binding; while it is null,
        // clicks do nothing.
        binding.root.clickNoRepeat {
            itemListener?.invoke(item)

        }
        // Margins are set on every bind because rows are reused; with 5 items, only position 4
        // gets the 20f bottom.
        if (position == listAdapter.itemCount-1) {
            binding.root.marginDP(14f,10f,14f,20f)
        } else {
            binding.root.marginDP(14f,10f,14f,0f)
        }
    }
}
