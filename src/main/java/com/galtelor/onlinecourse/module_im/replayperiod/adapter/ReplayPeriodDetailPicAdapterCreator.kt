/*
 * Builds rows for a picture grid. Each row is either an "add" placeholder or a picture loaded from
 * a URL, and each row has a delete button. Taps are passed to two optional listeners that the
 * owning screen assigns. Rows are matched by id when the list is diffed.
 */
package com.galtelor.onlinecourse.module_im.replayperiod.adapter

import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.galtelor.onlinecourse.R
import com.galtelor.onlinecourse.databinding.ItemReplayPeriodPicBinding
import com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodDetailPicItem
import com.galtelor.onlinecourse.util.ex.clickNoRepeat
import com.galtelor.onlinecourse.util.livedata.recyclerview.factory.LiveDataRVAdapterCreator2
import com.galtelor.onlinecourse.util.livedata.recyclerview.viewholder.ViewBindingHolder

class ReplayPeriodDetailPicAdapterCreator :
    LiveDataRVAdapterCreator2<ItemReplayPeriodPicBinding, ReplayPeriodDetailPicItem>() {

    //点击监听
    var itemClickListener: ((ReplayPeriodDetailPicItem) -> Unit)? = null

    //删除监听
    var itemDelClickListener: ((ReplayPeriodDetailPicItem, Int) -> Unit)? = null

    override fun areItemsTheSame(
        oldItem: ReplayPeriodDetailPicItem,
        newItem: ReplayPeriodDetailPicItem
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun bindView(
        binding: ItemReplayPeriodPicBinding,
        item: ReplayPeriodDetailPicItem,
        position: Int,
        listAdapter: ListAdapter<ReplayPeriodDetailPicItem, ViewBindingHolder<ItemReplayPeriodPicBinding>>
    ) {
        binding.item = item
        // Placeholder rows show the bundled add image instead of a URL image.
        if (item.isAddStab) {
            Glide.with(binding.ivPic.context)
                .asBitmap()
                .load(R.mipmap.img_pic_add)
                .skipMemoryCache(true) //true或者false 是否跳过内存缓存
                .into(binding.ivPic)
        } else {
            // imgUrl is tried first and fileUrl is the fallback. If both are empty, no load is
            // started for this bind.
            if (!item.imgUrl.isNullOrEmpty())
                Glide.with(binding.ivPic.context)
                    .asBitmap()
                    .load(item.imgUrl)
                    .skipMemoryCache(true) //true或者false 是否跳过内存缓存
                    .into(binding.ivPic)
            else if (!item.fileUrl.isNullOrEmpty())
                Glide.with(binding.ivPic.context)
                    .asBitmap()
                    .load(item.fileUrl)
                    .skipMemoryCache(true) //true或者false 是否跳过内存缓存
                    .into(binding.ivPic)
        }
        // Each listener is read when the tap happens, not when the row is bound, so it can be
        // assigned after the rows are bound. The position is the one captured at this bind.
        binding.ivDel.clickNoRepeat {
            itemDelClickListener?.invoke(item, position)
        }
        binding.root.clickNoRepeat {
            itemClickListener?.invoke(item)
        }
    }
}
