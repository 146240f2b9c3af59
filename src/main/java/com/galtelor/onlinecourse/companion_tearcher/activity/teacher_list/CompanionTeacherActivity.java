/*
 * Shows a list of companion teachers that can be filtered by category, reordered and searched by
 * nickname, and opens a teacher's service detail on tap. Three fields hold the current query. Each
 * picker or search updates one of them and then calls onGetCompanionTeacherData, which sends all
 * three together. The adapter is given the same mTeacherList instance, so results are copied into
 * that list rather than replacing it. Category labels are fetched once at start and handed to the
 * category dialog whenever it opens.
 */
package com.galtelor.onlinecourse.companion_tearcher.activity.teacher_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.base.CommonBaseActivity;
import com.galtelor.onlinecourse.companion_tearcher.activity.teacher_service_detail.CompanionTeacherServiceDetailActivity;
import com.galtelor.onlinecourse.companion_tearcher.dialog.ServiceCategoryDialogFragment;
import com.galtelor.onlinecourse.companion_tearcher.dialog.ServiceSortDialogFragment;
import com.galtelor.onlinecourse.data.companion_tearch.CompanionTearchPresenter;
import com.galtelor.onlinecourse.databinding.ActivityCompanionTeacherBinding;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.payment.model.CompanionTearcherBean;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class CompanionTeacherActivity extends CommonBaseActivity implements View.OnClickListener {

    private ActivityCompanionTeacherBinding binding;
    private CompanionTeacherAdapter mTeacherAdapter;
    /**
     * Owned here and passed by reference to the adapter, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old rows.
     */
    private List<CompanionTearcherBean> mTeacherList = new ArrayList<>();
    private CompanionTearchPresenter presenter = new CompanionTearchPresenter();

    /**
     * These filter values are sent with every list request. mCourseSort starts at "0", the code
     * the sort picker maps to its first label.
     */
    private String mCourseCategory = "";
    private String mCourseSort = "0";
    private String mCourseSearchNick = "";

    /**
     * Filled by onGetCourseServiceCategory and passed to the category dialog; it stays empty until
     * that request returns.
     */
    private ArrayList<String> mCourseServiceCategoryList = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, CompanionTeacherActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_companion_teacher;
    }

    @Override
    protected void initView() {
        // Every callback below reads its views through binding, so binding must be set before any
        // request result arrives.
        binding = DataBindingUtil.setContentView(this, getContentViewId());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.ivBack.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(this);
        binding.llSort.setOnClickListener(this);
        binding.llCategory.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Both requests start at once and may finish in either order; the teacher list does not
        // depend on the category labels.
        onGetCompanionTeacherData();
        onGetCourseServiceCategory();
    }

    /**
     * 获取陪练老师的课程知识分类
     */
    private void onGetCourseServiceCategory() {
        presenter.onGetCourseServiceCategory(new DataRequestCallBack<List<String>>() {
            @Override
            public void onSuccessful(List<String> bean) {
                // Appends to what is already there; it is only called from initData, so the list
                // holds a single copy of the labels.
                mCourseServiceCategoryList.addAll(bean);

            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showToastCenterLong(CompanionTeacherActivity.this, message);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_sort:
                onShowSortDialog();
                break;
            case R.id.ll_category:
                onShowCategoryDialog();
                break;
            case R.id.tv_search:
                onSearch();
                break;
        }
    }

    /**
     * 陪练老师课程领域分类dialog
     */
    private void onShowCategoryDialog() {
        Bundle bundle = new Bundle();
        // The current category is sent under the key "Sort" and the options under "SortLabel". A
        // dialog opened before the label request returns gets an empty option list.
        bundle.putString("Sort", mCourseCategory);
        bundle.putStringArrayList("SortLabel", mCourseServiceCategoryList);
        ServiceCategoryDialogFragment fragment = new ServiceCategoryDialogFragment();
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "ServiceCategoryDialog");
        fragment.setOnScreenSelectListener(new ServiceCategoryDialogFragment.OnScreenSelectListener() {
            @Override
            public void onScreenSelect(String sort) {
                // A pick refetches at once with the new category and the unchanged sort and
                // nickname. An empty pick shows the fixed "all" label instead of a blank header.
                mCourseCategory = sort;
                onGetCompanionTeacherData();

                if (TextUtils.isEmpty(sort)) {
                    binding.tvSortLabel.setText("全部");
                } else {
                    binding.tvSortLabel.setText(mCourseCategory);
                }
            }
        });
    }

    /**
     * 陪练老师排序dialog
     */
    private void onShowSortDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("Sort", mCourseSort);
        ServiceSortDialogFragment fragment = new ServiceSortDialogFragment();
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "ServiceSortDialog");
        fragment.setOnScreenSelectListener(new ServiceSortDialogFragment.OnScreenSelectListener() {
            @Override
            public void onScreenSelect(String sort) {
                mCourseSort = sort;
                onGetCompanionTeacherData();

                // Maps the sort code to its header text, e.g. "1" shows the help-count label; any
                // other code leaves the previous text in place.
                switch (sort) {
                    case "0":
                        binding.tvSortZh.setText("综合排序");
                        break;
                    case "1":
                        binding.tvSortZh.setText("帮助人数");
                        break;
                    case "2":
                        binding.tvSortZh.setText("好评优先");
                        break;
                }
            }
        });
    }

    /**
     * 陪练老师昵称搜索
     */
    private void onSearch() {
        // The trimmed text is compared with the last search. Tapping search again, or entering "
        // Li " after "Li", sends no request. Clearing the box after a search does refetch with an
        // empty nickname.
        String nick = binding.etSearch.getText().toString().trim();
        if (!nick.equals(mCourseSearchNick)) {
            mCourseSearchNick = nick;
            onGetCompanionTeacherData();
        }
    }

    /**
     * 获取陪练老师数据列表
     */
    private void onGetCompanionTeacherData() {
        showLoading();
        presenter.onGetCompanionTearchList(mCourseCategory, mCourseSort, mCourseSearchNick, new DataRequestCallBack<List<CompanionTearcherBean>>() {
            @Override
            public void onSuccessful(List<CompanionTearcherBean> bean) {
                dismissLoading();
                // Clearing and refilling the shared list lets the adapter, which holds the same
                // list, see the new rows.
                mTeacherList.clear();
                mTeacherList.addAll(bean);
                // The adapter and its click listener are created on the first successful response
                // only; later responses just notify it.
                if (mTeacherAdapter == null) {
                    mTeacherAdapter = new CompanionTeacherAdapter(mTeacherList);
                    binding.recyclerView.setAdapter(mTeacherAdapter);
                    onTeacherAdapterListener();
                } else {
                    mTeacherAdapter.notifyDataSetChanged();
                }

                if (mTeacherList.size() == 0) {
                    binding.ivEmpty.setVisibility(View.VISIBLE);
                } else {
                    binding.ivEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(String message) {
                dismissLoading();

                // A failed request keeps the previous rows, so the empty image appears only if
                // nothing had loaded before.
                if (mTeacherList.size() == 0) {
                    binding.ivEmpty.setVisibility(View.VISIBLE);
                } else {
                    binding.ivEmpty.setVisibility(View.GONE);
                }

                ToastHelper.showToastCenterLong(CompanionTeacherActivity.this, message);

            }
        });
    }

    /**
     * 老师卡片点击
     */
    private void onTeacherAdapterListener() {
        mTeacherAdapter.setOnItemClickListener(new CompanionTeacherAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position comes from the adapter, which indexes this same mTeacherList, so it
                // picks the tapped teacher's service id.
                CompanionTeacherServiceDetailActivity.start(CompanionTeacherActivity.this, mTeacherList.get(position).getCourseServiceId());
            }
        });
    }

}
