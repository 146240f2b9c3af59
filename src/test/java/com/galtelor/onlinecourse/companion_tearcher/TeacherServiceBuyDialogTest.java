package com.galtelor.onlinecourse.companion_tearcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.companion_tearcher.dialog.TeacherServiceBuyDialog;
import com.galtelor.onlinecourse.result.CourseServiceBuyDetailBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/**
 * J41/J42: buying a companion-teacher service picks one course and one service period; the price
 * shown adds them up, buying needs both, and a course whose service was bought already cannot be
 * paired with another period.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherServiceBuyDialogTest {

    private TeacherServiceBuyDialog dialog;
    private View content;
    private String[] bought;

    @Before
    public void open() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CourseServiceBuyDetailBean bean = new CourseServiceBuyDetailBean();
        bean.setPriceRange("￥20-￥199");
        bean.setCourseInfoList(Arrays.asList(course("c1", "线性代数", 99, 0), course("c2", "概率论", 150, 1)));
        bean.setServicePriceInfoList(Arrays.asList(period("p1", "一个月", 20), period("p2", "三个月", 49)));
        dialog = new TeacherServiceBuyDialog(activity, bean);
        dialog.setOnItemClickListener((courseId, priceId) -> bought = new String[]{courseId, priceId});
        dialog.show();
        ShadowLooper.idleMainLooper();
        content = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static CourseServiceBuyDetailBean.CourseInfoListBean course(String id, String name, double price, int serviceBought) {
        CourseServiceBuyDetailBean.CourseInfoListBean c = new CourseServiceBuyDetailBean.CourseInfoListBean();
        c.setCourseServiceProxyCourseId(id);
        c.setCourseName(name);
        c.setCoursePrice(price);
        c.setServiceBuyStatus(serviceBought);
        return c;
    }

    private static CourseServiceBuyDetailBean.ServicePriceInfoListBean period(String id, String cycle, double price) {
        CourseServiceBuyDetailBean.ServicePriceInfoListBean p = new CourseServiceBuyDetailBean.ServicePriceInfoListBean();
        p.setCourseServicePriceId(id);
        p.setServiceCycle(cycle);
        p.setServicePrice(price);
        return p;
    }

    private void tap(int listId, int position) {
        RecyclerView list = content.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_option).performClick();
    }

    private String price() {
        return ((TextView) content.findViewById(R.id.tv_service_price)).getText().toString();
    }

    @Test
    public void priceAddsUpCourseAndPeriodAndBuyingNeedsBoth() {
        assertEquals("￥20-￥199", price());
        content.findViewById(R.id.ll_buy).performClick();
        assertNull("nothing chosen: no order", bought);

        tap(R.id.rcv_course, 0);
        assertEquals("￥99.0", price());
        content.findViewById(R.id.ll_buy).performClick();
        assertNull("a course alone is not enough", bought);

        tap(R.id.rcv_price, 1);
        assertEquals("￥148.0", price());
        content.findViewById(R.id.ll_buy).performClick();
        assertEquals("c1", bought[0]);
        assertEquals("p2", bought[1]);
    }

    @Test
    public void courseWithItsServiceBoughtCannotBePickedOnceAPeriodIs() {
        tap(R.id.rcv_price, 0);
        assertEquals("￥20.0", price());
        tap(R.id.rcv_course, 1);
        assertEquals("the bought course ignores the tap", "￥20.0", price());
        tap(R.id.rcv_course, 0);
        assertEquals("￥119.0", price());
    }
}
