package com.galtelor.onlinecourse.module_im.learnplan.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galtelor.onlinecourse.databinding.ItemExamInLearnPlanBinding
import com.galtelor.onlinecourse.module_im.learnplan.ExamInLearnPlanItem
import com.galtelor.onlinecourse.util.ex.clickNoRepeat
import com.galtelor.onlinecourse.util.livedata.recyclerview.BaseBindingRVAdapter

/**
 * Binds each exam of a plan into its item layout and forwards button taps to `onItemBtnListener`.
 * The listener is read at click time, so it can be assigned after the adapter is built.
 */
class ExamInPlanAdapter(private val data:List<ExamInLearnPlanItem>)
    : BaseBindingRVAdapter<ExamInLearnPlanItem, ItemExamInLearnPlanBinding>(data){

    var onItemBtnListener:((ExamInLearnPlanItem?) -> Unit)? = null

    override fun getItemViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemExamInLearnPlanBinding {
        return ItemExamInLearnPlanBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemExamInLearnPlanBinding, position: Int) {
        // `getOrNull` returns null when the position falls outside the list. In that case the
        // layout binds null, and the listener is also invoked with null.
        val item = data.getOrNull(position)
        binding.apply {
            setItem(item)
            tvBtn.apply {
                clickNoRepeat {
                    onItemBtnListener?.invoke(item)
                }
            }
        }

    }

}
