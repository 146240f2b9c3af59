/*
 * Renders a service-reminder card as a ConstraintLayout whose title, visible sections and button
 * style are chosen in the constructor from a TeacherServiceRsp. A popCourse of "1" takes
 * precedence over popTeacher. Otherwise, a popTeacher of "1" or "2" selects the
 * teacher-service-ended layout with either a normal or a greyed-out button, and any other values
 * leave the inflated defaults. All three click targets forward to OnClickCallback, which is read
 * at click time, so setClickCallback can be called after construction.
 */
package com.galtelor.onlinecourse.module_im.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.bean.TeacherServiceRsp;

public class BottomCourseView extends ConstraintLayout {

    TextView id_tv_title;
    ConstraintLayout id_layout_bxs;
    TextView id_tv_content;
    TextView id_tv_go;
    ImageView id_iv_close;
    ImageView id_iv_avatar;
    TextView id_tv_name;
    private Context   context;
    private OnClickCallback  clickCallback;
    private TeacherServiceRsp serviceRsp;

    public BottomCourseView(Context context, TeacherServiceRsp serviceRsp) {
        super(context);
        this.context=context;
        this.serviceRsp = serviceRsp;
        // Being clickable makes the card consume taps on its empty areas instead of letting them
        // reach views behind it.
        setClickable(true);
        initView();
    }

    private void initView() {
        // Inflated with this as root, so the layout's views become children of the card itself.
        View view=LayoutInflater.from(getContext()).inflate(R.layout.dialog_chat_course,this);
        // Measured with UNSPECIFIED in both directions, meaning at its natural size with no limits
        // from a parent.
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        view.layout(0, 0 , getMeasuredWidth(), getMeasuredHeight());

        id_tv_title = view.findViewById(R.id.id_tv_title);
        id_layout_bxs = view.findViewById(R.id.id_layout_bxs);
        id_tv_content = view.findViewById(R.id.id_tv_content);
        id_tv_go = view.findViewById(R.id.id_tv_go);
        id_iv_close = view.findViewById(R.id.id_iv_close);
        id_iv_avatar = view.findViewById(R.id.id_iv_avatar);
        id_tv_name = view.findViewById(R.id.id_tv_name);

        // The "1".equals form tolerates null fields. A response with both popCourse and popTeacher
        // set to "1" takes this renewal branch because it is checked first.
        if("1".equals(serviceRsp.getPopCourse())){
            id_tv_title.setText("服务提醒");
            id_layout_bxs.setVisibility(View.GONE);
            id_tv_content.setVisibility(View.VISIBLE);
            id_iv_close.setVisibility(View.VISIBLE);
            id_tv_go.setText("续费");
        }else if("1".equals(serviceRsp.getPopTeacher())){
            id_tv_title.setText("伴学师服务结束");
            id_layout_bxs.setVisibility(View.VISIBLE);
            id_tv_content.setVisibility(View.GONE);
            id_tv_go.setBackgroundResource(R.drawable.blue_4radius);
            id_iv_close.setVisibility(View.GONE);
            id_tv_go.setText("续费伴学师");
            id_tv_name.setText(serviceRsp.getMemberName());
        }else if("2".equals(serviceRsp.getPopTeacher())){
            id_tv_title.setText("伴学师服务结束");
            id_layout_bxs.setVisibility(View.VISIBLE);
            id_tv_content.setVisibility(View.GONE);
            id_tv_go.setBackgroundResource(R.drawable.shpe_bg_chat_course_btn);
            id_tv_go.setOnClickListener(null);
            id_tv_go.setText("无法续费伴学师");
            id_tv_go.setTextColor(Color.parseColor("#666666"));
            id_iv_close.setVisibility(View.GONE);
            id_tv_name.setText(serviceRsp.getMemberName());
        }
        // Attached after the branches in every case, so the button passes both raw flags on and
        // the receiver decides what a tap means.
        id_tv_go.setOnClickListener(v->{
            if(getClickCallback()!=null){
                getClickCallback().onGoClick(serviceRsp.getPopCourse(),serviceRsp.getPopTeacher());
            }
        });
        id_layout_bxs.setOnClickListener(v->{
            if(getClickCallback()!=null){
                getClickCallback().onBxsClick();
            }
        });
        id_iv_close.setOnClickListener(v->{
            if(getClickCallback()!=null){
                getClickCallback().onCloseClick();
            }
        });
        // Loads the avatar as a circle-cropped bitmap, showing the default user icon while loading
        // and when the load fails.
        Glide.with(context).asBitmap().load(serviceRsp.getImageUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.icon_no_user).placeholder(R.drawable.icon_no_user).into(id_iv_avatar);

    }

    public void setClickCallback(OnClickCallback callback){
        this.clickCallback=callback;
    }
    public OnClickCallback getClickCallback(){
        return clickCallback;
    }
    /**
     * Callback through which the card reports its three taps; onGoClick receives popCourse and
     * popTeacher exactly as they came in the response.
     */
    public static interface OnClickCallback{
        void onGoClick(String popCourse,String popTeacher);
        void onBxsClick();
        void onCloseClick();
    }
}
