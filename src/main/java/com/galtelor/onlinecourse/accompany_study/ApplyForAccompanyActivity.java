/*
 * Runs the screen where a user applies to become a study companion and sees the state of that
 * application. onCreate binds the views, then fetches the applicant's review status and the
 * project catalog in parallel; the status string selects which panel is visible: the form, in
 * review, approved, or rejected with a reason. The form collects name, phone, a sex picked on a
 * wheel, a project from the loaded catalog whose sub-items fill a checkable grid, an introduction
 * typed in a separate overlay, and album images. Shared fields carry the chosen catalog IDs and
 * the image list between the pickers, the click handlers and the final submit.
 */
package com.galtelor.onlinecourse.accompany_study;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.byrun.album_selector.Album;
import com.galtelor.byrun.pickerview.builder.OptionsPickerBuilder;
import com.galtelor.byrun.pickerview.listener.CustomListener;
import com.galtelor.byrun.pickerview.listener.OnOptionsSelectListener;
import com.galtelor.byrun.pickerview.view.OptionsPickerView;
import com.galtelor.byrun.wheelview.ApplyCatalogBean;
import com.galtelor.byrun.wheelview.view.WheelView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.util.GridSpaceItemDecoration;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.personal_center.adapter.ApplyImageAdapter;
import com.galtelor.onlinecourse.personal_center.bean.ImageBean;
import com.galtelor.onlinecourse.result.GetBxsApplyStatusBean;
import com.galtelor.onlinecourse.result.GetBxsCatelogBean;
import com.galtelor.onlinecourse.util.ConstantUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.util.permissions.PermissionsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * A single View.OnClickListener serves every view registered in initClick, and onClick dispatches
 * on the view ID.
 */
public class ApplyForAccompanyActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView imageRv;
    private RecyclerView recyclerView_good;
    private ApplyImageAdapter imageAdapter;
    private GoodAtAdapter goodAtAdapter;

    /**
     * Starts with one empty ImageBean added in initView that stays at index 0; chosen images are
     * appended after it, so the real image count is size() - 1.
     */
    private List<ImageBean> imageBeanList = new ArrayList<>();
    private TextView ed_introduce, ed_sex,ed_project;
    private EditText ed_number, comment_textview;
    private EditText ed_name;
    /**
     * catelogId1 is the ID of the project chosen in the project picker; catelogId2 is the
     * comma-joined list of checked sub-item IDs built by setGoodList. Both stay empty strings
     * until chosen and are sent unchanged on submit.
     */
    private String catelogId1 = "", catelogId2 = "";
    /**
     * projectList is replaced by the server catalog once it loads; childProjectList is the chosen
     * project's sub-list shown in the good-at grid.
     */
    private List<ApplyCatalogBean> projectList = new ArrayList<>(), childProjectList = new ArrayList<>();
    private TextView tv_count;
    private TextView ed_good;
    private ImageView img_status;
    private TextView tv_refuseReason;
    private CardView cardView_un_success, cardView_success;
    private CardView button_send;

    private ScrollView scrollerView;
    LinearLayout ll_button, ll_in_review;
    /**
     * The sex and project pickers share this one field; each open builds a new picker and
     * overwrites it, so cancel and confirm act on the picker built last.
     */
    private OptionsPickerView pvOptions;
    private RelativeLayout RL_good;
    /**
     * Set from the status response and shown in the rejected panel.
     */
    String refuseReason = "";
    /**
     * Raw status from the server, read by setView; button_resend also resets it to an empty
     * string.
     */
    String checkStatus = "";
    /**
     * Rebuilt with two entries each time the sex picker opens, and indexed by the picker's
     * selected position.
     */
    List<String> sexList = new ArrayList<>();

    private enum applyStatus{
        NOT_APPLY,
        IN_REVIEW,
        UN_SUCCESS,
        SUCCESS
    }

    /**
     * Launches the screen with no extras, because all of its data is loaded from the server in
     * onCreate.
     */
    public static void start(Context context){
        Intent intent = new Intent(context,ApplyForAccompanyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        HelpToolsUtil.showFullScreen(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_appply_accompany);

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the version check; the
        // flags lay content under the status bar and request dark status-bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(flags);
            HelpToolsUtil.showFullScreenTitleBar(this);
        }

        // Views must be bound before initData's response calls setView on them. The status and
        // catalog requests run at the same time and may finish in either order.
        initView();
        initData();
        getProjectList();
        initClick();

    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10dp at density 2.75 is 27.5 +
     * 0.5 = 28.0, giving 28. If the display metrics can't be read, dp is returned unchanged as a
     * pixel count.
     */
    private int dp2Pix(Context context, float dp) {
        float density;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dp;
        }

        return (int) (dp * density + 0.5F);
    }



    private void initView() {
        tv_refuseReason = (TextView) findViewById(R.id.tv_refuseReason);
        ed_good = (TextView) findViewById(R.id.ed_good);
        RL_good = (RelativeLayout) findViewById(R.id.RL_good);
        recyclerView_good = (RecyclerView) findViewById(R.id.recyclerView_good);
        recyclerView_good.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Three-column grid whose spacing values, 12dp and 10dp, are converted to pixels through
        // dp2Pix before the decoration is built.
        recyclerView_good.addItemDecoration(new GridSpaceItemDecoration(3, dp2Pix(mContext, 12), dp2Pix(mContext, 10)));
        goodAtAdapter = new GoodAtAdapter(mContext);
        goodAtAdapter.setClickListener(new GoodAtAdapter.ClickListener() {
            @Override
            public void initClick(ApplyCatalogBean applyCatalogBean, int position) {
                // Flips the check flag on the bean inside childProjectList itself, so setGoodList
                // later reads selections straight from those beans. Only the tapped row is
                // redrawn.
                applyCatalogBean.setCheck(!applyCatalogBean.isCheck());
                goodAtAdapter.notifyItemChanged(position);
            }
        });
        recyclerView_good.setAdapter(goodAtAdapter);

        ed_number = (EditText) findViewById(R.id.ed_number);
        ed_name = (EditText) findViewById(R.id.ed_name);
        button_send = (CardView) findViewById(R.id.button_send);
        cardView_un_success = (CardView) findViewById(R.id.cardView_un_success);
        cardView_success = (CardView) findViewById(R.id.cardView_success);
        ll_in_review = (LinearLayout) findViewById(R.id.ll_in_review);
        img_status = (ImageView) findViewById(R.id.img_status);
        ll_button = (LinearLayout) findViewById(R.id.ll_button);
        scrollerView = (ScrollView) findViewById(R.id.scrollerView);
        imageRv = (RecyclerView) findViewById(R.id.imageRv);
        imageRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        imageAdapter = new ApplyImageAdapter(mContext);
        imageRv.setAdapter(imageAdapter);
        ImageBean imageBean = new ImageBean();

        // Seeds the list with the placeholder, so the grid shows the add entry before any image is
        // chosen.
        imageBeanList.add(imageBean);
        imageAdapter.setData(imageBeanList);

        imageAdapter.setClickListener(new ApplyImageAdapter.ClickListener() {
            @Override
            public void addImg() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The size counts the placeholder, so 9 entries means 8 real images and no
                        // more picking is allowed.
                        if(imageBeanList.size()>=9){
                            ToastHelper.showToast(mContext, "最多选择8张图片");
                            return;
                        }
                        getPhoto(8);
                    }
                });
            }

            @Override
            public void deleteImg(int p) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // p indexes imageBeanList directly, which includes the placeholder at
                        // position 0.
                        imageBeanList.remove(p);
                        imageAdapter.setData(imageBeanList);
                    }
                });
            }
        });

        ed_introduce = (TextView) findViewById(R.id.ed_introduce);
        comment_textview = (EditText) findViewById(R.id.comment_textview);
        tv_count = (TextView) findViewById(R.id.tv_count);
        ed_sex = (TextView) findViewById(R.id.ed_sex);
        ed_project = (TextView) findViewById(R.id.ed_project);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK album result with data is handled. Each returned path becomes a new ImageBean
        // appended after the existing entries, and the adapter is refreshed once for each path.
        if (requestCode == ConstantUtil.CHOICE_FROM_ALBUM_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            List<String> photos = Album.parseResult(data);
            for (String s : photos) {
                ImageBean imageBean = new ImageBean();
                imageBean.setImageurl(s);
                imageBeanList.add(imageBean);
                imageAdapter.setData(imageBeanList);
            }
        }
    }

    private void getPhoto(final int num) {
        // The album opens only from the permission callback. Its result comes back through
        // onActivityResult under CHOICE_FROM_ALBUM_REQUEST_CODE.
        PermissionsUtils.requestImagesPermission(this, () -> {
            Album.startAlbum(this, ConstantUtil.CHOICE_FROM_ALBUM_REQUEST_CODE, num, 3, Album.ANDROIDTYPE, false);
        });
    }

    /**
     * Shows a progress dialog and fetches the application status. It is also called again after a
     * successful submit to refresh the visible panel.
     */
    private void initData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogMaker.showProgressDialog(mContext, "加载中");
            }
        });
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetBxsApplyStatus()
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetBxsApplyStatusBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests exactly one item, because the call yields a single response.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetBxsApplyStatusBean> httpResult) {
                        DialogMaker.dismissProgressDialog();
                        // On an unsuccessful result the dialog is closed but setView is not
                        // called, so the panels keep their current visibility.
                        if (httpResult.isSuccess()) {
                            checkStatus = httpResult.getData().getCheckStatus();
                            refuseReason = httpResult.getData().getRefuseReason();
                            setView();
                            DialogMaker.dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        ToastHelper.showToast(mContext, "网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the project catalog for the project picker. This response also closes the shared
     * progress dialog, so whichever of the two requests answers first dismisses it. On error
     * projectList keeps its current contents.
     */
    private void getProjectList(){
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetBxsCatelog()
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetBxsCatelogBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetBxsCatelogBean> httpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (httpResult.isSuccess()) {
                           // The result replaces the initial empty list; the handler in
                           // initProjectPicker checks for null and for an out-of-range index
                           // before reading it.
                           projectList = httpResult.getData().getCatelogList();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Maps the status to a panel: "" opens the form, "0" in review, "1" approved, "2" rejected.
     * Null or any other value leaves the panels as they are. For example, button_resend sets "" to
     * reopen the form from the rejected panel.
     */
    private void setView() {
        if (checkStatus == null) {
            return;
        }
        switch (checkStatus) {
            case "":
                setApplyView();
                break;
            case "0":
                setReviewView();
                break;
            case "1":
                setSuccessView();
                break;
            case "2":
                setUnSuccessView();
                break;
        }
    }

    /**
     * Shows the form and hides only the rejected card, the panel that button_resend is pressed
     * from.
     */
    private void setApplyView() {
        img_status.setBackgroundResource(R.drawable.apply_status_1);
        scrollerView.setVisibility(View.VISIBLE);
        ll_button.setVisibility(View.VISIBLE);
        cardView_un_success.setVisibility(View.GONE);
    }

    /**
     * Uses the same status drawable, apply_status_2, as the rejected panel.
     */
    private void setReviewView() {
        img_status.setBackgroundResource(R.drawable.apply_status_2);
        scrollerView.setVisibility(View.GONE);
        ll_button.setVisibility(View.GONE);
        ll_in_review.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the form and button row and reveals the approved card.
     */
    private void setSuccessView() {
        img_status.setBackgroundResource(R.drawable.apply_status_3);
        scrollerView.setVisibility(View.GONE);
        ll_button.setVisibility(View.GONE);
        cardView_success.setVisibility(View.VISIBLE);
    }

    /**
     * Also fills in the reason text that initData stored from the same response.
     */
    private void setUnSuccessView() {
        img_status.setBackgroundResource(R.drawable.apply_status_2);
        scrollerView.setVisibility(View.GONE);
        ll_button.setVisibility(View.GONE);
        cardView_un_success.setVisibility(View.VISIBLE);
        tv_refuseReason.setText(refuseReason);
    }

    /**
     * Copies the overlay text into the summary field only when it is non-empty, so submitting an
     * empty overlay keeps the earlier introduction.
     */
    private void submitIntroduce() {
        if (comment_textview.getText() != null && comment_textview.getText().length() > 0) {
            ed_introduce.setText(comment_textview.getText());
        }
    }

    /**
     * Every registered view is handled by onClick; the sex and project fields open their pickers,
     * and the other views show or hide overlays or submit.
     */
    private void initClick() {
        findViewById(R.id.button_resend).setOnClickListener(this);
        findViewById(R.id.ll_yes).setOnClickListener(this);
        findViewById(R.id.ed_good).setOnClickListener(this);
        findViewById(R.id.ll_dismiss).setOnClickListener(this);
        findViewById(R.id.RL_good).setOnClickListener(this);
        findViewById(R.id.rl_introduce).setOnClickListener(this);
        findViewById(R.id.ed_project).setOnClickListener(this);
        findViewById(R.id.button_send).setOnClickListener(this);
        findViewById(R.id.rl_go_intro).setOnClickListener(this);
        findViewById(R.id.back_ll_2).setOnClickListener(this);
        findViewById(R.id.button_introduce_submit).setOnClickListener(this);
        findViewById(R.id.ed_sex).setOnClickListener(this);

        comment_textview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against a 500 limit, for example 37 characters gives
                // "37/500".
                tv_count.setText(editable.length() + "/500");
            }
        });
    }

    /**
     * Builds a new single-column picker on every tap and shows it at once.
     */
    private void initSexPicker(){
        pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // options1 is the selected wheel row and indexes sexList, so 0 gives the
                        // first entry and 1 the second.
                        ed_sex.setText(sexList.get(options1));
                    }
                });

            }
        }).setLayoutRes(R.layout.pickerview_custom_single, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final TextView tvTitle = (TextView) v.findViewById(R.id.picker_view_title_tv);
                final CardView cancle_cv = (CardView) v.findViewById(R.id.btnCancel);
                final CardView ok_cv = (CardView) v.findViewById(R.id.btnSubmit);
                tvTitle.setText("请选择性别");
                cancle_cv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel closes the picker without calling returnData, so onOptionsSelect
                        // never fires and the field keeps its old value.
                        pvOptions.dismiss();
                    }
                });
                ok_cv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData makes the picker deliver its current wheel positions to
                        // onOptionsSelect; only after that is the picker dismissed.
                        pvOptions.returnData();
                        pvOptions.dismiss();
                    }
                });
            }

        })
                .setDividerType(WheelView.DividerType.FULL)
                .setDividerColor(Color.parseColor("#FFF6F6F6"))
                .setCyclic(false, false, false)
                .isDialog(false)
                .build();
        // The list is recreated before setPicker, so opening the picker again does not duplicate
        // the entries.
        sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");
        pvOptions.setPicker(sexList);
        pvOptions.show();
    }

    /**
     * Builds a picker over the loaded catalog. If the catalog hasn't loaded yet, it shows the
     * initial empty list.
     */
    private void initProjectPicker(){
        pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (projectList == null || options1 < 0 || options1 >= projectList.size()) {
                            return;
                        }
                        ed_project.setText(projectList.get(options1).getCatelogName());
                        // Choosing a project replaces the grid's sub-list and clears catelogId2
                        // and the good-at label, so earlier sub-item choices are not carried over
                        // to the new project.
                        childProjectList = projectList.get(options1).getCatelogList();
                        catelogId1 = projectList.get(options1).getCatelogId();
                        catelogId2 = "";
                        ed_good.setText("");
                        goodAtAdapter.setData(childProjectList);
                    }
                });
            }
        }).setLayoutRes(R.layout.pickerview_custom_single, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final TextView tvTitle = (TextView) v.findViewById(R.id.picker_view_title_tv);
                final CardView cancle_cv = (CardView) v.findViewById(R.id.btnCancel);
                final CardView ok_cv = (CardView) v.findViewById(R.id.btnSubmit);
                tvTitle.setText("请选择伴学项目");
                cancle_cv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvOptions.dismiss();
                    }
                });
                ok_cv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvOptions.returnData();
                        pvOptions.dismiss();
                    }
                });
            }

        })
                .setDividerType(WheelView.DividerType.FULL)
                .setDividerColor(Color.parseColor("#FFF6F6F6"))
                .setCyclic(false, false, false)
                .isDialog(false)
                .build();
        // The picker's rows come from projectList, and onOptionsSelect indexes that same list with
        // options1.
        pvOptions.setPicker(projectList);
        pvOptions.show();
    }

    /**
     * Rebuilds the good-at label and catelogId2 from the checked flags, then is followed by hiding
     * the overlay in onClick. For example, if A and C are checked, names becomes "A,C," and is
     * trimmed to "A,C".
     */
    private void setGoodList() {
        StringBuilder names = new StringBuilder();
        catelogId2 = "";
        if (childProjectList!=null&&childProjectList.size() > 0) {
            for (ApplyCatalogBean applyCatalogBean : childProjectList) {
                if (applyCatalogBean.isCheck()) {
                    names.append(applyCatalogBean.getCatelogName()).append(",");
                    // catelogId2 is rebuilt on each confirm from the checked IDs, and it keeps a
                    // trailing comma, e.g. "3,5,".
                    catelogId2 = catelogId2 + applyCatalogBean.getCatelogId() + ",";
                }
            }
        }
        int index = names.lastIndexOf(",");
        // When nothing is checked, lastIndexOf returns -1 and nothing is trimmed.
        if (index > 0) {
            names = new StringBuilder(names.substring(0, index));
        }
        // The label is only written when at least one name was collected.
        if(names.length()>0) {
            ed_good.setText(names.toString());
        }
    }

    /**
     * The good-at grid (RL_good) and the introduction editor (rl_introduce) are overlays in the
     * same layout, shown and hidden by visibility rather than opened as new screens.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_dismiss:
                RL_good.setVisibility(View.GONE);
                break;
            case R.id.ed_good:
                RL_good.setVisibility(View.VISIBLE);
                break;
            case R.id.button_send:
                checkData();
                break;
            case R.id.rl_go_intro:
                findViewById(R.id.rl_introduce).setVisibility(View.VISIBLE);
                break;
            case R.id.back_ll_2:
                findViewById(R.id.rl_introduce).setVisibility(View.GONE);
                break;
            case R.id.button_introduce_submit:
                findViewById(R.id.rl_introduce).setVisibility(View.GONE);
                submitIntroduce();
                break;
            case R.id.ed_sex:
                initSexPicker();
                break;
            case R.id.ll_yes:
                setGoodList();
                RL_good.setVisibility(View.GONE);
                break;
            case R.id.ed_project:
                initProjectPicker();
                break;
            case R.id.button_resend:
                // Clearing the status sends setView to the form panel without calling the server.
                checkStatus = "";
                setView();
                break;
        }
    }

    /**
     * 提交信息
     */
    private void checkData() {
        List<File> fileList = new ArrayList<>();
        // Requires non-empty name, phone, sex and introduction, and at least one real image:
        // size() > 1 because of the placeholder. The project and good-at choices are not checked
        // here.
        if (ed_name.getText() != null && ed_name.getText().length() > 0 &&
                ed_number.getText() != null && ed_number.getText().length() > 0 &&
                ed_sex.getText() != null && ed_sex.getText().length() > 0 &&
                ed_introduce.getText() != null && ed_introduce.getText().length() > 0 &&
                imageBeanList != null && imageBeanList.size() > 1
        ) {
            String name = ed_name.getText().toString();
            String phone = ed_number.getText().toString();
            String sex = ed_sex.getText().toString();
            String introduction = ed_introduce.getText().toString();

            // the first entry is the "add image" placeholder
            int index = 0;
            for (ImageBean imageBean : imageBeanList) {
                if (index==0) {
                    index++;
                    continue;
                }
                if (imageBean.getImageurl() != null && imageBean.getImageurl().length() > 0) {
                    fileList.add(new File(imageBean.getImageurl()));
                }
                index++;
            }

            // Sends the text fields and both catalog IDs. On success it shows a toast and calls
            // initData, so the panel follows the status the server now returns.
            APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                    .onAddApply(name,phone,sex,introduction,catelogId1,catelogId2)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseHttpResult>() {
                        @Override
                        public void onSubscribe(Subscription s) {
                            s.request(1);
                        }

                        @Override
                        public void onNext(BaseHttpResult baseHttpResult) {
                            DialogMaker.dismissProgressDialog();
                            if (baseHttpResult.isSuccess()) {
                                ToastHelper.showToastCenterLong(mContext, "提交成功");
                                initData();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } else {
            // Shown when any one of the required checks fails.
            ToastHelper.showToastCenterLong(mContext,"请填写好全部信息再\n进行下一步操作");
        }
    }
}
