/*
 * Builds a RecyclerView adapter for filter chips that toggles each FilterItem's check flag on tap.
 * In single-pick mode it tracks the checked row in lastPickIndex and unchecks it when another row
 * is picked. Otherwise rows toggle independently. It keeps the adapter from bindView so clear()
 * can reset every item and redraw.
 */
package com.galtelor.onlinecourse.view.search.filter

import androidx.recyclerview.widget.ListAdapter
import com.galtelor.onlinecourse.databinding.ItemListSearchFilterBinding
import com.galtelor.onlinecourse.util.livedata.recyclerview.factory.LiveDataRVAdapterCreator2
import com.galtelor.onlinecourse.util.livedata.recyclerview.viewholder.ViewBindingHolder

class SearchFilterAdapterCreator(val singlePick: Boolean = true)
    : LiveDataRVAdapterCreator2<ItemListSearchFilterBinding, FilterItem>() {

    private var listAdapter: ListAdapter<*, *>? = null

    var lastPickIndex: Int = -1

    /**
     * Rows match by id only, so a changed title or check flag still counts as the same row.
     */
    override fun areItemsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean = oldItem.id == newItem.id

    override fun bindView(binding: ItemListSearchFilterBinding, item: FilterItem, position: Int, listAdapter: ListAdapter<FilterItem, ViewBindingHolder<ItemListSearchFilterBinding>>) {
        binding.setItem(item)
        binding.root.setOnClickListener{
            // Mutates the bound item in place rather than submitting a new list.
            item.check = !item.check
            if (singlePick) {//单选模式
                if (item.check) {//标记选中时
                    // Example: with row 2 picked, tapping row 5 unchecks and redraws row 2, then
                    // sets lastPickIndex to 5.
                    if (lastPickIndex != -1) {
                        dataLive?.value?.get(lastPickIndex)?.check = false//重置上个标记
                        listAdapter.notifyItemChanged(lastPickIndex)
                    }
                    lastPickIndex = position
                } else {//取消选中
                    // Tapping the picked row again unchecks it and leaves nothing picked.
                    lastPickIndex = -1
                }
            }
            listAdapter.notifyItemChanged(position)//刷新当前标记
        }
        // Holds whichever adapter last bound a row, and stays null until then.
        this.listAdapter = listAdapter
    }

    fun clear() {
        lastPickIndex = -1
        dataLive?.value?.forEach { it.check = false }
        // Setting the same list again makes LiveData notify its observers, though the list object
        // is unchanged.
        dataLive?.value = dataLive?.value
        // Does nothing if no row has been bound yet.
        listAdapter?.notifyDataSetChanged()
    }
}
