/*
 * Opens a document viewer screen from one of two launch paths: a full DocumentDTO, or an external
 * document id and URL pair. Each path serializes its data to JSON in an Intent extra. onCreate
 * reads the student id and both JSON extras back through the companion helpers and hands them to
 * DocumentDetailViewModel. It then wires the back button and asks frameReader to open the URL the
 * view model returns. Each start overload fills only one of the two document extras, so the view
 * model always gets one source from a missing extra.
 */
package com.galtelor.onlinecourse.module_im.document

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.galtelor.onlinecourse.R
import com.galtelor.onlinecourse.course.ActivityManager2
import com.galtelor.onlinecourse.databinding.ActivityDocumentDetailBinding
import com.galtelor.onlinecourse.module_im.document.bean.DocumentDTO
import com.galtelor.onlinecourse.module_im.document.viewmodel.DocumentDetailViewModel
import com.galtelor.onlinecourse.util.ActivityManager
import com.galtelor.onlinecourse.util.ex.BaseDataBindingActivity
import com.galtelor.onlinecourse.util.ex.clickNoRepeat
import com.galtelor.onlinecourse.util.ex.objFromJsonStr
import com.galtelor.onlinecourse.util.ex.resColor
import com.galtelor.onlinecourse.util.ex.toJsonStr

class DocumentDetailActivity : BaseDataBindingActivity<ActivityDocumentDetailBinding>() {

    private val viewModel: DocumentDetailViewModel by viewModels()

    companion object {

        private const val STUDENT_ID = "student_id"
        private const val DOCUMENT = "document"

        // This is a separate key from DOCUMENT because it carries an OutDocumentItem rather than a
        // DocumentDTO.
        private const val OUT_DOCUMENT = "out_document"

        /**
         * 通过外部传入的文档 id 和地址打开
         */
        fun start(context: Context, studentId: String?, documentId: String?, documentUrl: String?) {
            val intent = Intent(context, DocumentDetailActivity::class.java)
            intent.putExtra(STUDENT_ID, studentId)
            intent.putExtra(OUT_DOCUMENT, OutDocumentItem(documentId, documentUrl).toJsonStr())
            context.startActivity(intent)
        }

        fun start(context: Context, studentId: String?, document: DocumentDTO? = null) {
            val intent = Intent(context, DocumentDetailActivity::class.java)
            intent.putExtra(STUDENT_ID, studentId)
            // The document defaults to null and is still serialized, so this extra is always
            // written.
            intent.putExtra(DOCUMENT, document.toJsonStr())
            context.startActivity(intent)
        }

        fun document(intent: Intent) =
            objFromJsonStr(intent.getStringExtra(DOCUMENT), DocumentDTO::class.java)

        fun outDocument(intent: Intent) =
            objFromJsonStr(intent.getStringExtra(OUT_DOCUMENT),
                OutDocumentItem::class.java)

        fun studentId(intent: Intent) = intent.getStringExtra(STUDENT_ID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColorTransformEnable(false)
            .keyboardEnable(true).statusBarDarkFont(true, 0.2f)
            .statusBarColorInt(resColor(R.color.transparent))
            .init()
        ActivityManager.addActivity(this)
        ActivityManager2.addActivity(this)

        // The view model needs the id and both document sources before loadDocument runs, because
        // getDocumentUrl is read there.
        viewModel.studentId = studentId(intent)
        viewModel.setDocumentDTO(document(intent))
        viewModel.setOutDocumentItem(outDocument(intent))

        initView()
        loadDocument()
    }

    private fun initView() {
        binding?.run {
            ivBack.clickNoRepeat {
                finish()
            }
        }
    }

    private fun loadDocument() {
        binding?.run {
            // The ?. skips opening when the binding has no frameReader view.
            frameReader?.openDoc(
                this@DocumentDetailActivity,viewModel.getDocumentUrl(),1
            )
        }
    }


}
