/*
 * Bottom dialog that shows a teacher's service description, avatar, name, and course and learner
 * counts from a CourseServiceDetailBean, and reports taps on the teacher block to a listener.
 * getContentView inflates the layout and finds the views. The constructor then calls initView,
 * which fills the views from the bean and wires the close and teacher-info clicks.
 */
package com.galtelor.onlinecourse.companion_tearcher.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.view.BaseBottomDialog;
import com.galtelor.onlinecourse.result.CourseServiceDetailBean;
import com.galtelor.onlinecourse.util.ImageLoaderUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherDetailDialog extends BaseBottomDialog {

    TextView tvDialogTitle;
    ImageView ivDialogClose;
    TextView tvServiceTitle;
    TextView tvServiceDesc;
    TextView tvTeacherPage;
    CircleImageView civTeacherHeader;
    TextView tvTeacherName;
    TextView tvTeacherDesc;
    LinearLayout llTearchInfo;
    private final CourseServiceDetailBean mTearchServiceDetail;

    //自定义接口
    public interface OnItemClickListener {
        void onItemClick();
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public TeacherDetailDialog(Context context, CourseServiceDetailBean tearchServiceDetail) {
        super(context);
        mTearchServiceDetail = tearchServiceDetail;

        // initView uses views that only getContentView assigns, so it relies on getContentView
        // having run by this point, and on mTearchServiceDetail being set on the line above.
        initView();
    }

    @Override
    protected View getContentView() {
        //初始化布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_teacher_detail, null);

        tvDialogTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        ivDialogClose = (ImageView) view.findViewById(R.id.iv_dialog_close);
        tvServiceTitle = (TextView) view.findViewById(R.id.tv_service_title);
        tvServiceDesc = (TextView) view.findViewById(R.id.tv_service_desc);
        tvTeacherPage = (TextView) view.findViewById(R.id.tv_teacher_page);
        civTeacherHeader = (CircleImageView) view.findViewById(R.id.civ_teacher_header);
        tvTeacherName = (TextView) view.findViewById(R.id.tv_teacher_name);
        tvTeacherDesc = (TextView) view.findViewById(R.id.tv_teacher_desc);
        llTearchInfo = (LinearLayout) view.findViewById(R.id.ll_tearch_info);

        return view;
    }

    private void initView() {
        tvServiceDesc.setText(mTearchServiceDetail.getEnterpriseDesc());

        // Loads the avatar as a circle from the bean's image URL, with the application context and
        // R.drawable.head_de_de_img passed as the default image.
        ImageLoaderUtil.getInstance().loadCircleImageUrl(OnlineCourseApplication.getApplication(), mTearchServiceDetail.getImageUrl(), R.drawable.head_de_de_img, civTeacherHeader);
        tvTeacherName.setText(mTearchServiceDetail.getNickName());
        // Joins the two counts with fixed text; for example, 3 courses and 120 learners give "3门课程
        // 120人学习".
        tvTeacherDesc.setText(mTearchServiceDetail.getCourseCount() + "门课程 " + mTearchServiceDetail.getStudyCount() + "人学习");

        ivDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        llTearchInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told first, then the dialog closes; with no listener, the tap
                // only closes the dialog.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick();
                }
                dismiss();
            }
        });
    }
}
