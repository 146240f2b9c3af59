/*
 * Shows the plan's total and today's check-in values and lets the user check in for today. All
 * data comes from the DailyPlanBean supplied by the listener. The check-in request is sent only
 * while the bean's today value is "0". Its callbacks write "1" or "0" back into that shared bean
 * and relabel the button, so other pages reading the same bean see the new state. Two static
 * helpers report the total and the available size of the data partition.
 */
package com.galtelor.onlinecourse.question.LearnPlan;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.question.version_1.fragment.BaseQuestionFragment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class LearnPlanFragmentPage1 extends BaseQuestionFragment {
    private TextView num1;
    private TextView num2;
    private String doc_msg;
    private int position = 0;
    private TextView punch_button;
    private LearnPlanFragment_today.dataListener listener;

    public LearnPlanFragmentPage1() {
    }

    public LearnPlanFragmentPage1(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The listener supplies the shared DailyPlanBean; the other constructors leave it null, and
     * initView then keeps the layout defaults.
     */
    public LearnPlanFragmentPage1(Context mContext, int position , LearnPlanFragment_today.dataListener listener) {
        this.mContext = mContext;
        this.position = position;
        this.listener = listener;
    }

    @Override
    public void initView() {
        super.initView();
        punch_button = (TextView) view.findViewById(R.id.punch_button);

        num1 = (TextView) view.findViewById(R.id.num1);
        num2 = (TextView) view.findViewById(R.id.num2);

        // The click handler is attached only inside this check, so without a bean the button does
        // nothing.
        if(listener != null && listener.getDailyPlanBean()!=null){
            num1.setText(listener.getDailyPlanBean().getAllClick());
            num2.setText(listener.getDailyPlanBean().getTodayClick());
            // Any value other than "1", including null, shows the not-yet-checked label.
            setClockState("1".equals(listener.getDailyPlanBean().getTodayClick()));
            punch_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //"0"代表没打卡  "1"代表已打卡
                    if("0".equals(listener.getDailyPlanBean().getTodayClick())){
                        dailyPlanClock(listener.getDailyPlanBean().getMyPlanInfo().getPlanId());
                    }
                }
            });
        }

    }

    /**
     * Posts through the hosting Activity, so mContext must be an Activity; both initView and the
     * request callbacks call it.
     */
    private void setClockState(boolean state) {
        //设置文本
        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(state){
                    punch_button.setText("已打卡");
                }else {
                    punch_button.setText("去打卡");
                }
            }
        });
    }

    private void dailyPlanClock(String planId){
        Map<String, Object> param = new HashMap<>();
        param.put("planid", planId);

        // The plan id is appended to the endpoint path and is also sent as the "planid" parameter;
        // for example, planId "42" targets QUESTION_PLAN_CLOCK + "/42".
        NetRequestHelper.questionPost(param, NetFunctionIdUtil.QUESTION_PLAN_CLOCK + "/" + planId, new IRequestListener() {
            @Override
            public void onSuccess(Object responStr) {
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Writing "1" into the shared bean keeps it in step with the label, so the
                        // click check above now skips the request.
                        listener.getDailyPlanBean().setTodayClick("1");
                        setClockState(true);
                        Toast.makeText(mContext, "打卡成功", Toast.LENGTH_LONG).show();
                    }
                });

            }

            @Override
            public void onFailed(Object responStr) {
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting to "0" lets the next tap send the request again.
                        listener.getDailyPlanBean().setTodayClick("0");
                        setClockState(false);
                        Toast.makeText(mContext, "打卡失败", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    /**
     * Total bytes of the data partition are the block count times the block size; for example,
     * 1000 blocks of 4096 bytes give 4,096,000. Both operands are long, so the product is computed
     * in long.
     */
    public static long getTotalInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return totalBlocks * blockSize;
    }

    /**
     * Same product, but counting only the available blocks, so the result never exceeds the total
     * size.
     */
    public static long getAvailableInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    @Override
    public int getLayout() {
        return R.layout.learnplan_page1_layout;
    }
}
