/*
 * Supplies the row logic for a search-history list. Rows count as the same item when their titles
 * match. Each bound row passes its item to the data-binding layout and forwards clicks to an
 * optional listener.
 */
package com.galtelor.onlinecourse.view.search.history

import androidx.recyclerview.widget.ListAdapter
import com.galtelor.onlinecourse.databinding.ItemListSearchHistoryBinding
import com.galtelor.onlinecourse.util.ex.clickNoRepeat
import com.galtelor.onlinecourse.util.livedata.recyclerview.factory.LiveDataRVAdapterCreator2
import com.galtelor.onlinecourse.util.livedata.recyclerview.viewholder.ViewBindingHolder

class SearchHistoryAdapterCreator :
    LiveDataRVAdapterCreator2<ItemListSearchHistoryBinding, SearchItem>() {

    /**
     * Identity is by title alone, so two entries with equal titles are matched as one row whatever
     * their other fields hold.
     */
    override fun areItemsTheSame(oldItem: SearchItem, newItem: SearchItem): Boolean {
        return oldItem.title == newItem.title
    }

    override fun bindView(
        binding: ItemListSearchHistoryBinding,
        item: SearchItem,
        position: Int,
        listAdapter: ListAdapter<SearchItem, ViewBindingHolder<ItemListSearchHistoryBinding>>,
    ) {
        binding.item = item
        binding.root.clickNoRepeat {
            onItemClickListener?.invoke(item)
        }
    }

    /**
     * Stays null until a caller assigns it. The click lambda reads it only when clicked, so
     * setting it after rows are bound still takes effect.
     */
    var onItemClickListener: ((SearchItem) -> Unit)? = null

}
