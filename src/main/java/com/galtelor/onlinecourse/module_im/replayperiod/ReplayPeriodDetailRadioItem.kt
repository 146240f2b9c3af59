/*
 * Models one replay-period question as a single-choice list, a text answer or a picture list,
 * chosen by type, and writes user answers back into the question DTO. The secondary constructor
 * fills options or read-only pictures from the DTO, and the visibility getters show only the
 * matching section. Pictures change through addOrUpdatePic and removePic, which keep picMap in
 * step with the pic list and rebuild evaluateDesc through updatePic.
 */
package com.galtelor.onlinecourse.module_im.replayperiod

import android.util.Log
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.galtelor.onlinecourse.module_im.replayperiod.bean.TemplateQuestionDTO
import com.galtelor.onlinecourse.util.ex.toJsonStr

import java.io.File

data class ReplayPeriodDetailRadioItem(
    var id: String,
    var title: String,
    val radio: ArrayList<ReplayPeriodDetailRadioCellItem>,
    val type: Int,//1单选，2填写，3图片
    val dto: TemplateQuestionDTO?
) {

    var pic: MutableLiveData<ArrayList<ReplayPeriodDetailPicItem>> = MutableLiveData()
    /**
     * Links each picked local file to its list item, so a later upload result can set that item's
     * URL.
     */
    private val picMap: HashMap<File, ReplayPeriodDetailPicItem> = hashMapOf()

    constructor(data: TemplateQuestionDTO) : this(data.questionId ?: "", data.question ?: "", arrayListOf(), data.questionType ?: 0, data) {
        if (type == 1) {
            data.templateQuestionOptionsList?.forEach { option ->
                radio.add(ReplayPeriodDetailRadioCellItem(option))
            }
        } else if (type == 3) {
            val list = pic.value ?: arrayListOf()
            // Saved answers arrive as comma-separated URLs, and each becomes a non-deletable item
            // whose id is its position; "a,b" gives ids 0 and 1.
            data.evaluateDesc?.split(",")?.forEach { item ->
                list.add(ReplayPeriodDetailPicItem(list.size, item, null, isEdit = false))
            }
            pic.postValue(list)
        }
    }

    val radioVisible: Int
        get() = if (type == 1) View.VISIBLE else View.GONE

    val editVisible: Int
        get() = if (type == 2) View.VISIBLE else View.GONE

    val picVisible: Int
        get() = if (type == 3) View.VISIBLE else View.GONE

    fun updateEdit(text: String?) {
        if (type != 2) return
        dto?.evaluateDesc = text
    }

    private fun updatePic() {
        if (type != 3) return
        val builder = StringBuilder()
        // Only items that already have an uploaded URL count, so pending pictures are left out;
        // items a, pending, b give "a,b".
        pic.value?.mapNotNull { it.imgUrl }?.forEachIndexed { index, item ->
            if (index != 0) {
                builder.append(",")
            }
            builder.append(item)
        }
        dto?.evaluateDesc = builder.toString()
    }

    fun addOrUpdatePic(file: File, imageUrl: String?, loading: Boolean) {
        // The first call for a file adds a pending item at the front of the list. A later call
        // with a URL fills in that item and rewrites evaluateDesc; a URL for a picture removed
        // meanwhile adds nothing.
        if (picMap[file] == null && loading) {
            val list = pic.value ?: arrayListOf()
            // The id is the count before insertion, so it need not match the item's place once it
            // goes to the front; imgUrl stays null while the upload runs.
            val item = ReplayPeriodDetailPicItem(list.size, imageUrl, file.absolutePath, isAddStab = false)
            picMap[file] = item
            list.add(0, item)
            pic.postValue(list)
            Log.d("ReplayPic", "pic list after pick : ${pic.value?.toJsonStr()}")
        } else if (imageUrl != null) {
            picMap[file]?.imgUrl = imageUrl
            Log.d("ReplayPic", "pic list after upload: ${pic.value?.toJsonStr()}")
            updatePic()
        }
    }

    fun removePic(item: ReplayPeriodDetailPicItem, position: Int) {
        val list = pic.value ?: return
        list.remove(item)
        picMap.entries.removeAll { it.value === item }
        pic.postValue(list)
        Log.d("ReplayPic", "pic list after remove: ${pic.value?.toJsonStr()}")
        updatePic()
    }
}
