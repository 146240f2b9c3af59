/*
 * Shows a bottom sheet where the user gives a 1–5 star score and a written review of a teacher's
 * service, then sends both for the product whose ID and type come in as arguments. Star taps
 * record the score and repaint all five stars, and a text watcher keeps the review at 200 trimmed
 * characters while showing a running count. On confirm, the score and the text are checked in that
 * order, and then the presenter call runs behind a progress dialog. Only a successful result
 * notifies the listener and closes the sheet; a failure shows the error message and leaves the
 * sheet open.
 */
package com.galtelor.onlinecourse.companion_tearcher.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.data.companion_tearch.CompanionTearchPresenter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.util.ScaleUtils;
import com.galtelor.onlinecourse.util.ToastHelper;

public class IMTeacherServiceCommentDialog extends DialogFragment implements View.OnClickListener {
    private View view;
    private Context mContext;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_close)
    FrameLayout flClose;
    @BindView(R.id.iv_start_1)
    ImageView ivStart1;
    @BindView(R.id.iv_start_2)
    ImageView ivStart2;
    @BindView(R.id.iv_start_3)
    ImageView ivStart3;
    @BindView(R.id.iv_start_4)
    ImageView ivStart4;
    @BindView(R.id.iv_start_5)
    ImageView ivStart5;
    @BindView(R.id.ll_start)
    LinearLayout llStart;
    @BindView(R.id.id_tv_tip)
    TextView idTvTip;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * 0 means no star has been chosen, and confirming is refused until onStartSelect sets a value
     * from 1 to 5.
     */
    private int mScoreNum = 0;
    /**
     * Both product fields are overwritten in initData with argument values and sent unchanged with
     * the comment.
     */
    private String mProductID = "";
    private String mProductType = "";
    /**
     * Created along with the dialog; it makes the request that submits the comment.
     */
    CompanionTearchPresenter presenter = new CompanionTearchPresenter();
    public OnCommentSubmitListener onCommentSubmitListener;//评论提交之后的回调

    public IMTeacherServiceCommentDialog() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置样式
        setStyle(STYLE_NO_TITLE, R.style.BaseDialogTheme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Same window setup as the other bottom dialogs, but 500 dp high to fit the stars and the
        // text box.
        lp.height = ScaleUtils.dip2px(inflater.getContext(), 500);
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.bottomToTopAnim;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
        view = inflater.inflate(R.layout.dialog_teacher_service_comment_im, null);
        // The @BindView fields stay null until this bind, so initView must run after it.
        ButterKnife.bind(this, view);
        mContext = inflater.getContext();
        initView();

        initData();
        return view;
    }

    private void initView() {
        //关闭界面
        flClose.setOnClickListener(this);
        //选择评分
        ivStart1.setOnClickListener(this);
        ivStart2.setOnClickListener(this);
        ivStart3.setOnClickListener(this);
        ivStart4.setOnClickListener(this);
        ivStart5.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //每次文本改变 都需要执行 判断文本长度大于200，则只截取200个字符，并进行显示
                String content = s.toString().trim();
                int num = content.length();
                if (num > 200) {
                    String newContent = content.substring(0, 200);
                    etContent.setText(newContent);
                } else {
                    // Shows the trimmed length out of the limit, for example "37/200".
                    tvNumber.setText(num + "/" + "200");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {
        // The caller must set arguments carrying "ProductID" and "ProductType"; without any
        // arguments getArguments() returns null and this throws.
        mProductID = getArguments().getString("ProductID");//商品ID
        mProductType = getArguments().getString("ProductType");//商品Type
    }

    @Override
    public void onClick(View v) {
        // Each star's view ID maps to its score, from 1 to 5; the close and confirm views have
        // their own cases.
        switch (v.getId()) {
            case R.id.tv_confirm:
                onCommentConfirm();//提交服务评论
                break;
            case R.id.fl_close:
                dismiss();
                break;
            case R.id.iv_start_1:
                onStartSelect(1);
                break;
            case R.id.iv_start_2:
                onStartSelect(2);
                break;
            case R.id.iv_start_3:
                onStartSelect(3);
                break;
            case R.id.iv_start_4:
                onStartSelect(4);
                break;
            case R.id.iv_start_5:
                onStartSelect(5);
                break;
        }
    }

    //星星选择
    private void onStartSelect(int i) {
        // The score is stored first; the switch then paints stars 1 to i solid and the rest
        // hollow, so i = 3 fills the first three stars.
        mScoreNum = i;
        switch (i) {
            case 1:
                ivStart1.setImageResource(R.drawable.star_solid);
                ivStart2.setImageResource(R.drawable.star_hollow);
                ivStart3.setImageResource(R.drawable.star_hollow);
                ivStart4.setImageResource(R.drawable.star_hollow);
                ivStart5.setImageResource(R.drawable.star_hollow);
                break;
            case 2:
                ivStart1.setImageResource(R.drawable.star_solid);
                ivStart2.setImageResource(R.drawable.star_solid);
                ivStart3.setImageResource(R.drawable.star_hollow);
                ivStart4.setImageResource(R.drawable.star_hollow);
                ivStart5.setImageResource(R.drawable.star_hollow);
                break;
            case 3:
                ivStart1.setImageResource(R.drawable.star_solid);
                ivStart2.setImageResource(R.drawable.star_solid);
                ivStart3.setImageResource(R.drawable.star_solid);
                ivStart4.setImageResource(R.drawable.star_hollow);
                ivStart5.setImageResource(R.drawable.star_hollow);
                break;
            case 4:
                ivStart1.setImageResource(R.drawable.star_solid);
                ivStart2.setImageResource(R.drawable.star_solid);
                ivStart3.setImageResource(R.drawable.star_solid);
                ivStart4.setImageResource(R.drawable.star_solid);
                ivStart5.setImageResource(R.drawable.star_hollow);
                break;
            case 5:
                ivStart1.setImageResource(R.drawable.star_solid);
                ivStart2.setImageResource(R.drawable.star_solid);
                ivStart3.setImageResource(R.drawable.star_solid);
                ivStart4.setImageResource(R.drawable.star_solid);
                ivStart5.setImageResource(R.drawable.star_solid);
                break;
        }
    }

    //评论发布提交
    private void onCommentConfirm() {
        // The rating is checked before the text, so if both are missing only the rating prompt is
        // shown.
        if (mScoreNum == 0) {
            ToastHelper.showToastCenterLong(mContext, "请对本次服务进行评分");
            return;
        }
        String content = etContent.getText().toString().trim();
        // Because the text is trimmed, input made only of whitespace counts as empty.
        if (TextUtils.isEmpty(content)) {
            ToastHelper.showToastCenterLong(mContext, "请输入您对老师的服务评价");
            return;
        }
        // The progress dialog is dismissed in both the success branch and the failure branch
        // below.
        DialogMaker.showProgressDialog(getActivity(), "");
        // The score is sent as a string, so a 4-star rating is sent as "4".
        presenter.onAddCourseServiceComment(mProductID, mProductType, mScoreNum + "", content, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String result) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(mContext, "提交评价成功");
                // Only the success branch calls the listener, with true, and closes the sheet; on
                // failure the sheet stays open with the typed text so the user can send again.
                if (onCommentSubmitListener != null)
                    onCommentSubmitListener.onCommentSubmit(true);
                dismiss();
            }

            @Override
            public void onFailed(String errorMessage) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(mContext, errorMessage);
            }
        });
    }


    public void setOnCommentSubmitListener(OnCommentSubmitListener onCommentSubmitListener) {
        this.onCommentSubmitListener = onCommentSubmitListener;
    }

    public interface OnCommentSubmitListener {
        void onCommentSubmit(boolean b);
    }

}
