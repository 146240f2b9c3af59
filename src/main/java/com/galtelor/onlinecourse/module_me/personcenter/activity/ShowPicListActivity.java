/*
 * Pages through background pictures in a ViewPager2 with a row of RadioButton dots kept in step
 * with the current page. initParam copies the list, start index and editable flag from the intent,
 * and initView builds the pager and dots and jumps to that index. In editable mode deleteCurrent
 * asks the server to delete the shown picture, then removes it locally and rebuilds the dots; the
 * changed flag makes onBackPressed hand the remaining list back to the caller.
 */
package com.galtelor.onlinecourse.module_me.personcenter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.common.RxBaseActivity;
import com.galtelor.onlinecourse.data.user.UserCenterPresenter;
import com.galtelor.onlinecourse.data.user.bean.BackgroundImageEntity;
import com.galtelor.onlinecourse.databinding.ActivityShowPicListBinding;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a member's background pictures full screen, starting at the tapped one. Opened from the
 * profile editor (start) the shown picture can be deleted; the editor then gets the remaining
 * list back as "newBackImage" (JSON, or "empty" when none is left). startForShow only shows.
 */
public class ShowPicListActivity extends RxBaseActivity<ActivityShowPicListBinding> {

    private static final String KEY_LIST = "key_pic_list";
    private static final String KEY_INDEX = "key_pic_index";
    private static final String KEY_EDITABLE = "key_editable";

    /**
     * Owned by this activity and read by both the pager adapter and the dots, so every removal
     * must be followed by notifyDataSetChanged and refreshIndicator.
     */
    private final List<BackgroundImageEntity> picList = new ArrayList<>();
    private int index;
    private boolean editable;
    /**
     * Set only after a successful delete; while false, back returns no result and the caller keeps
     * its own list.
     */
    private boolean changed;
    private PicAdapter adapter;

    /**
     * The launcher lets the caller receive the newBackImage result; editable true shows the delete
     * button.
     */
    public static void start(ActivityResultLauncher<Intent> launcher, Context context, List<BackgroundImageEntity> list, int index) {
        launcher.launch(intent(context, list, index, true));
    }

    public static void startForShow(Context context, List<BackgroundImageEntity> list, int index) {
        context.startActivity(intent(context, list, index, false));
    }

    private static Intent intent(Context context, List<BackgroundImageEntity> list, int index, boolean editable) {
        Intent intent = new Intent(context, ShowPicListActivity.class);
        // Copied into an ArrayList, which is Serializable, so the extra can carry it whatever List
        // type the caller passed.
        intent.putExtra(KEY_LIST, new ArrayList<>(list));
        intent.putExtra(KEY_INDEX, index);
        intent.putExtra(KEY_EDITABLE, editable);
        return intent;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initParam() {
        // A missing list leaves picList empty, so the pager shows nothing and no dots are drawn.
        List<BackgroundImageEntity> list = (List<BackgroundImageEntity>) getIntent().getSerializableExtra(KEY_LIST);
        if (list != null) {
            picList.addAll(list);
        }
        index = getIntent().getIntExtra(KEY_INDEX, 0);
        editable = getIntent().getBooleanExtra(KEY_EDITABLE, false);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_show_pic_list;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.tvDelete.setVisibility(editable ? View.VISIBLE : View.GONE);
        binding.tvDelete.setOnClickListener(v -> deleteCurrent());
        adapter = new PicAdapter();
        binding.viewPager2.setAdapter(adapter);
        binding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                checkIndicator(position);
            }
        });
        refreshIndicator();
        // An out-of-range index is ignored and the pager stays on its first page.
        if (index >= 0 && index < picList.size()) {
            binding.viewPager2.setCurrentItem(index, false);
        }
        // When the start page is already the current one, setting it fires no page change, so its
        // dot is checked here directly.
        checkIndicator(binding.viewPager2.getCurrentItem());
    }

    private void deleteCurrent() {
        int position = binding.viewPager2.getCurrentItem();
        // Guards the empty list, where the current item does not name any picture.
        if (position < 0 || position >= picList.size()) {
            return;
        }
        // The local list changes only after the server confirms the delete; on failure nothing is
        // removed and a toast is shown.
        new UserCenterPresenter().deleteBackImage(picList.get(position).getImageId(), new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String message) {
                changed = true;
                picList.remove(position);
                // Deleting the last picture leaves nothing to show, so back runs at once and,
                // since changed is set, returns "empty".
                if (picList.isEmpty()) {
                    onBackPressed();
                    return;
                }
                // A full refresh, because removing a page shifts every later position; the dots
                // are rebuilt to the new count and the current page's dot is checked again.
                adapter.notifyDataSetChanged();
                refreshIndicator();
                checkIndicator(binding.viewPager2.getCurrentItem());
            }

            @Override
            public void onFailed(String errStr) {
                ToastHelper.showToastCenterLong(ShowPicListActivity.this, "删除失败");
            }
        });
    }

    private void refreshIndicator() {
        // Rebuilds every dot from scratch so their number always equals picList.size().
        binding.idIncludeNavigation.removeAllViews();
        for (int i = 0; i < picList.size(); i++) {
            RadioButton dot = new RadioButton(this);
            // Each dot needs its own id because the group's check() selects by id.
            dot.setId(View.generateViewId());
            // Not clickable, so the dots only show the page and cannot change it.
            dot.setClickable(false);
            binding.idIncludeNavigation.addView(dot);
        }
    }

    private void checkIndicator(int position) {
        // Ignores positions without a dot, such as one past the end after a removal shrinks the
        // list.
        if (position >= 0 && position < binding.idIncludeNavigation.getChildCount()) {
            binding.idIncludeNavigation.check(binding.idIncludeNavigation.getChildAt(position).getId());
        }
    }

    @Override
    public void onBackPressed() {
        if (changed) {
            Intent data = new Intent();
            // The caller gets JSON of the remaining pictures, or the literal "empty" when none are
            // left; deleting one of three returns a two-element JSON array.
            data.putExtra("newBackImage", picList.isEmpty() ? "empty" : new Gson().toJson(picList));
            setResult(Activity.RESULT_OK, data);
        }
        super.onBackPressed();
    }

    private class PicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // FIT_CENTER scales each whole picture into the page without cropping.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BackgroundImageEntity entity = picList.get(position);
            // A failed load shows the default personal background instead.
            Glide.with(ShowPicListActivity.this).load(entity.getImageUrl()).error(R.mipmap.ic_personal_default_bg).into((ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return picList.size();
        }
    }
}
