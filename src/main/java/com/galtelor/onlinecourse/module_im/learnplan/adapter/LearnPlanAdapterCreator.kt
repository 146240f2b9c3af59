package com.galtelor.onlinecourse.module_im.learnplan.adapter

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galtelor.onlinecourse.R
import com.galtelor.onlinecourse.databinding.ItemLearnPlanBinding
import com.galtelor.onlinecourse.module_im.learnplan.ExamInLearnPlanItem
import com.galtelor.onlinecourse.module_im.learnplan.LearnPlanItem
import com.galtelor.onlinecourse.util.ex.clickNoRepeat
import com.galtelor.onlinecourse.util.ex.marginDP
import com.galtelor.onlinecourse.util.livedata.recyclerview.exAdapter
import com.galtelor.onlinecourse.util.livedata.recyclerview.exVerticalLinearLayoutManager
import com.galtelor.onlinecourse.util.livedata.recyclerview.factory.LiveDataRVAdapterCreator2
import com.galtelor.onlinecourse.util.livedata.recyclerview.viewholder.ViewBindingHolder

/**
 * 学习计划列表适配器
 */
class LearnPlanAdapterCreator : LiveDataRVAdapterCreator2<ItemLearnPlanBinding, LearnPlanItem>() {

    var onItemBtnListener:((ExamInLearnPlanItem?) -> Unit)? = null

    var onCheckClickListener:((LearnPlanItem) -> Unit)? = null

    /**
     * Lets exam item views scrapped in one row's nested list be reused by another row's list.
     */
    private val examPool:RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

    override fun areItemsTheSame(oldItem: LearnPlanItem, newItem: LearnPlanItem): Boolean {
        // Two rows count as the same plan whenever their ids match, even if other fields differ.
        return oldItem.id == newItem.id
    }

    override fun bindView(
        binding: ItemLearnPlanBinding,
        item: LearnPlanItem,
        position: Int,
        listAdapter: ListAdapter<LearnPlanItem, ViewBindingHolder<ItemLearnPlanBinding>>
    ) {

         binding.apply {
             setItem(item)
             ivCheck.apply {
                 val imgId = if (item.checked) R.drawable.ic_learnp_check else R.drawable.ic_learnp_uncheck
                 setImageResource(imgId)
                 clickNoRepeat {
                     onCheckClickListener?.invoke(item)
                 }
             }
             // With no exams the nested list's adapter is cleared, so a recycled row doesn't keep
             // the previous row's exam adapter.
             if (item.exams.isNotEmpty()){
                 // A fresh nested adapter is built on every bind, so a recycled row always shows
                 // the exams of the item it is currently bound to.
                 val examAdapter = ExamInPlanAdapter(item.exams)
                 examAdapter.onItemBtnListener = {
                     onItemBtnListener?.invoke(it)
                 }
                 rvExam.apply {
                     exVerticalLinearLayoutManager(root.context).exAdapter(examAdapter).apply {
                         setRecycledViewPool(examPool)
                     }
                 }
             }else{
                 rvExam.adapter = null
             }
             // Only the last row gets a 20 dp bottom margin; every other row is reset to 0, so a
             // recycled former last row drops the extra space. For example, with 5 items, only
             // position 4 gets the 20 dp bottom.
             if (position == listAdapter.itemCount - 1){
                 root.apply {
                     marginDP(14f, 10f, 14f, 20f)
                 }
             }else{
                 root.apply {
                     marginDP(14f, 10f, 14f, 0f)
                 }
             }
         }
    }

}
