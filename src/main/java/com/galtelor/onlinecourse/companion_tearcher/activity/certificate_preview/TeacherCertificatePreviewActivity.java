/*
 * Shows a list of certificate images as a swipeable, zoomable pager that opens at a chosen page.
 * start packs the image list and the starting index into the Intent. initData reads them back
 * under the same keys, builds the pager adapter over that list and attaches the page indicator.
 */
package com.galtelor.onlinecourse.companion_tearcher.activity.certificate_preview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.base.CommonBaseActivity;
import com.galtelor.onlinecourse.databinding.ActivityTeacherCertificatePreviewBinding;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class TeacherCertificatePreviewActivity extends CommonBaseActivity {

    private ActivityTeacherCertificatePreviewBinding binding;
    private int position;
    private ArrayList<String> imgList;

    /**
     * The extra keys used here must match the ones initData reads; position is the index into list
     * of the image shown first.
     */
    public static void start(Context context, ArrayList<String> list, int position) {
        Intent intent = new Intent(context, TeacherCertificatePreviewActivity.class);
        intent.putExtra("SelectPosition", position);
        intent.putStringArrayListExtra("TeacherCertificateList", list);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_teacher_certificate_preview;
    }

    @Override
    protected void initData() {
        binding = DataBindingUtil.setContentView(this, getContentViewId());
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // If no index was passed, the pager opens on the first page.
        position = getIntent().getExtras().getInt("SelectPosition", 0);
        imgList = getIntent().getExtras().getStringArrayList("TeacherCertificateList");
        // The adapter is set before setCurrentItem and before the indicator is attached, so both
        // see the page count taken from imgList.
        binding.viewpager.setAdapter(new SamplePagerAdapter());
        binding.viewpager.setCurrentItem(position);
        binding.circleIndicator.setViewPager(binding.viewpager);
    }

    @Override
    protected void initView() {
    }

    class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgList.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            Glide.with(TeacherCertificatePreviewActivity.this).load(imgList.get(position)).into(photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // An identity check is enough because instantiateItem returns the page view itself as
            // its key.
            return view == object;
        }
    }
}
