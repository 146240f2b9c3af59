/*
 * Shows one question for correction with upload-style answering. It reads the question's data from
 * the local database by subjectId and catlogid1, and falls back to a network request that stores
 * the rows and reads them back. setData then builds the layout. If the question has material
 * documents, they go in a tabbed ViewPager above a bottom panel that holds the answer and analysis
 * children. Otherwise those children fill top frames. The analysisMode flag decides which frames
 * are visible. Visibility changes time how long the question is shown and save the answer, with
 * that time, to the database.
 */
package com.galtelor.onlinecourse.question.correctmodel.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.home.adapter.HomeMultipleTagAdapter;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBeanV2;
import com.galtelor.onlinecourse.question.version_1.fragment.BaseTabFragment;
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.version_2.fragment.DocumentNewFragment;
import com.galtelor.onlinecourse.question.version_2.fragment.QuestionAnalysisTabFragment;
import com.galtelor.onlinecourse.question.version_2.fragment.QuestionContentTabFragment;
import com.galtelor.onlinecourse.question.version_2.fragment.QuestionDetailFragment;
import com.galtelor.onlinecourse.question.version_2.fragment.QuestionSubEnterNewFragment;
import com.galtelor.onlinecourse.question.widget.AudioPlayer;
import com.galtelor.onlinecourse.question.widget.DocumentFragAdapter;
import com.galtelor.onlinecourse.question.widget.MoveLayout;
import com.galtelor.onlinecourse.result.GetSubjectBean;
import com.galtelor.onlinecourse.util.NormalUtils;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Child fragments reach this class through contentListener, and the parent reaches it through
 * stateListener, vipInfoListener and imagePickListener.
 */
public class CorrectContentFragment extends BaseTabFragment {
    /**
     * Assigned only in setData. showSubEnterTxt uses it, so that callback needs setData to have
     * run first.
     */
    private FragmentManager supportFragmentManager;

    /**
     * Each of these starts empty. The two-argument constructor leaves paperId and catlogid1 empty.
     */
    private String paperId = "";
    private String subjectId = "";

    /**
     * Together with subjectId, this keys both the database lookup and the network request.
     */
    private String catlogid1 = "";

    /**
     * Stays null until setData runs, so every method that forwards to it checks for null first.
     */
    private com.galtelor.onlinecourse.question.correctmodel.fragment.CorrectUploadFragment contentFragment;
    private QuestionAnalysisTabFragment analysisFragment;
    private MoveLayout move_ll;
    private MoveLayout move_ll_sub;
    /**
     * Can be set before the view exists. showAnalysis pushes it to both children once they exist.
     */
    private boolean analysisMode = false;

    private boolean isVip = false;

    private boolean isVipVideo = false;

    private String vipId = "";
    private QuestionDetailFragment.vipInfoListener vipInfoListener;

    /**
     * Landscape flag, stored even when the fragment is not yet attached.
     */
    boolean island = false;

    /**
     * Result of setDocumentData. It chooses between the top frames and the bottom frames in
     * setData and showAnalysis.
     */
    private boolean haveDocument = false;
    private DocumentFragAdapter mAdapter;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private QuestionSubEnterNewFragment subEnterFragment;
    private QuestionDetailFragment.iStateListener stateListener;

    private SubjectInfoBeanV2 subjectInfoBean;

    /**
     * Stores only the two flags.
     */
    public void setVipInfo(boolean isVip, boolean isVipVideo, String vipId) {
        this.isVip = isVip;
        this.isVipVideo = isVipVideo;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public boolean isVipVideo() {
        return isVipVideo;
    }

    public void setVipVideo(boolean vipVideo) {
        isVipVideo = vipVideo;
    }

    public CorrectContentFragment() {
    }

    /**
     * stateListener stays null with this constructor. setData and getSelectTabView both call it.
     */
    @SuppressLint("ValidFragment")
    public CorrectContentFragment(Context context, String subject) {
        this.mContext = context;
        this.subjectId = subject;
    }

    @SuppressLint("ValidFragment")
    public CorrectContentFragment(Context context, String paperId, String catlogid, String subject,
                                  QuestionDetailFragment.iStateListener listener) {
        this.paperId = paperId;
        this.catlogid1 = catlogid;
        this.mContext = context;
        this.subjectId = subject;
        this.stateListener = listener;
    }

    public imagePickListener getImagePickListener() {
        return imagePickListener;
    }

    public void setImagePickListener(imagePickListener imagePickListener) {
        this.imagePickListener = imagePickListener;
    }

    imagePickListener imagePickListener;

    public String getSubject() {
        return subjectId;
    }

    public void setAnalysisMode(boolean analysisMode) {
        this.analysisMode = analysisMode;
    }

    /**
     * Stores the flag first, so a later attach still knows the orientation. Layout changes apply
     * only while attached. With documents, landscape hides the document area and gives the movable
     * panel fresh parameters sized to the full screen width and height. Portrait keeps its current
     * parameters at screen width, 300 dp tall, aligned to the bottom. The move tip is hidden in
     * landscape whether or not there are documents.
     */
    public void changeland(boolean islandmode) {
        island = islandmode;
        if (!isAdded()) {
            return;
        }
        if (null != contentFragment) {
            contentFragment.changeland(islandmode);
        }
        if (haveDocument) {
            view.findViewById(R.id.document_ll).setVisibility(island ? View.GONE : View.VISIBLE);
            if (islandmode) {
                RelativeLayout.LayoutParams moveParams = (RelativeLayout.LayoutParams) move_ll.getLayoutParams();
                moveParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                int width = NormalUtils.getScreenWidth((Activity) mContext);
                int height = NormalUtils.getScreenHeight((Activity) mContext);
                moveParams.height = width;
                moveParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                params.setMargins(0, 0, 0, 0);
                move_ll.setLayoutParams(params);
            } else {
                RelativeLayout.LayoutParams moveParams = (RelativeLayout.LayoutParams) move_ll.getLayoutParams();
                int width = NormalUtils.getScreenWidth((Activity) mContext);
                int height = NormalUtils.getScreenHeight((Activity) mContext);
                moveParams.height = HomeMultipleTagAdapter.dip2px(mContext, 300);
                moveParams.width = width;
                moveParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                move_ll.setLayoutParams(moveParams);
            }
        }
        view.findViewById(R.id.move_tip).setVisibility(islandmode ? View.GONE : View.VISIBLE);
    }

    /**
     * Like setAnalysisMode, but it also refreshes the visible frames at once when attached.
     */
    public void changeAnalysisMode(boolean isAnalysis) {
        this.analysisMode = isAnalysis;
        if (!isAdded()) {
            return;
        }
        showAnalysis();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Both movable panels start hidden. setData shows move_ll when there are documents, and
        // showSubEnterTxt shows move_ll_sub. initDocumentLl must run before loadData, because
        // setDocumentData uses the adapter and tab layout it creates.
        view = inflater.inflate(getLayout(), container, false);
        move_ll = view.findViewById(R.id.move_ll);
        move_ll.setVisibility(View.GONE);
        move_ll_sub = view.findViewById(R.id.move_ll_sub);
        move_ll_sub.setVisibility(View.GONE);
        initDocumentLl();
        loadData();
        return view;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Returns early while detached, because setData needs the view and the child fragment
        // manager.
        if (!isAdded()) {
            return;
        }
        loData();
    }

    /**
     * Tries the local database first and goes to the network only when no row exists.
     */
    public void loData() {
        //查数据库
        subjectInfoBean = DataBaseService.getInstance().getSubjectInfoByIDV2(subjectId, catlogid1);
        if (null == subjectInfoBean) {
            requestData();
            return;
        }
        setData(subjectInfoBean);
    }

    /**
     * Used after a network fetch. If the row is still missing it stops here instead of requesting
     * again, so a failed insert cannot cause a request loop.
     */
    public void loadDataForRequest() {
        //查数据库
        subjectInfoBean = DataBaseService.getInstance().getSubjectInfoByIDV2(subjectId, catlogid1);
        if (null == subjectInfoBean) {
            return;
        }
        setData(subjectInfoBean);
    }

    /**
     * The call runs on a new thread, and its callbacks are delivered on the main thread.
     */
    private void requestData() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onGetSubject(catlogid1, subjectId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetSubjectBean>>() {
                    @Override
                    public void onSubscribe(Subscription layout) {
                        // Under Reactive Streams, nothing is emitted until demand is signalled.
                        // Requesting 1 pulls just the single response.
                        layout.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetSubjectBean> result) {
                        // Dismissed on every response, successful or not.
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()) {
                            List<SubjectInfoBeanV2> list = result.getData().getSubjectInfoList();
                            // A null or empty list counts as a failed load. The user sees a toast
                            // and nothing is stored.
                            if (null == list || list.size() == 0) {
                                ToastHelper.showToast(mContext, "题目加载失败");
                                DialogMaker.dismissProgressDialog();
                                return;
                            }
                            // Each returned bean is turned into its own insert statement, and all
                            // of them are written in one call.
                            List<String> answerl = new ArrayList<>();
                            StringBuilder qids = new StringBuilder();
                            for (SubjectInfoBeanV2 d : list) {
                                answerl.add(d.toInsertSql());
                                qids.append("'").append(d.getSubjectId()).append("',");
                            }
                            if (qids.toString().endsWith(",")) {
                                qids.replace(qids.length() - 1, qids.length(), "");
                            }
                            try {
                                // Once the rows are written, the question is read back from the
                                // database, so the view is always built from stored data. A
                                // failing insert is only printed, and nothing is shown.
                                DataBaseService.getInstance().inOrUpSubjectInfoV2(answerl);
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadDataForRequest();
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        //接口出错
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * setupWithViewPager makes the tabs follow the pager's pages, so tab i matches material i.
     */
    private void initDocumentLl() {
        mViewPager =  view.findViewById(R.id.detail_viewpager);
        mTabLayout = view.findViewById(R.id.tablayout);
        mAdapter = new DocumentFragAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Creates one DocumentNewFragment per material of the question. Returns false, with the
     * document area hidden, when there are none. The return value becomes haveDocument.
     */
    private boolean setDocumentData(SubjectInfoBeanV2 mCurrentBeanV2) {
        List<SubjectInfoBean.MaterailInfoBean> materailInfoBeans = mCurrentBeanV2.getMaterailInfo();
        final ArrayList fragments = new ArrayList<>();
        for (SubjectInfoBean.MaterailInfoBean bean : materailInfoBeans) {
            fragments.add(new DocumentNewFragment(mContext, bean));
        }
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (fragments.size() == 0) {
                    view.findViewById(R.id.document_ll).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.document_ll).setVisibility(View.VISIBLE);
                    mAdapter.setmFragments(fragments);
                }
            }
        });
        if (fragments.size() == 0) {
            view.findViewById(R.id.document_ll).setVisibility(View.GONE);
            return false;
        } else {
            view.findViewById(R.id.document_ll).setVisibility(View.VISIBLE);
            mAdapter.setmFragments(fragments);
        }
        // Tags each tab with its title. Tab 0 gets the selected style and the rest get the
        // unselected style, matching the pager's initial page 0.
        for (int i = 0; i < fragments.size(); i++) {
            final TabLayout.Tab mTab = mTabLayout.getTabAt(i);
            mTab.setTag(getPageTitle(i));
            mTab.setCustomView(null);
            if (i == 0) {
                mTabLayout.getTabAt(0).setCustomView(getSelectTabView(getPageTitle(i)));
            } else {
                mTabLayout.getTabAt(i).setCustomView(getTabView(getPageTitle(i)));
            }
        }
        // Rebuilds a tab's custom view from its text whenever the selection changes, so only the
        // selected tab shows the larger, colored title.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.setCustomView(null);
                tab.setCustomView(getSelectTabView(String.valueOf(tab.getText())));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
                tab.setCustomView(getTabView(String.valueOf(tab.getText())));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        return true;
    }

    /**
     * Only forwards when the upload child exists, so a call made before setData has no effect.
     */
    public void initEventBus(boolean init) {
        if (null != contentFragment) {
            contentFragment.initEventBus(init);
        }
    }

    /**
     * Becoming visible starts a fresh timing span by setting enterTime and clearing the totals.
     * Becoming hidden pauses the shared audio player, stops the analysis child, saves the answer
     * with its time, and stops its video. Example: shown at 1000 ms and hidden at 5000 ms saves a
     * useTime of 4000.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            enterTime = System.currentTimeMillis();
            useTime = 0;
            outTime = 0;
        } else {
            AudioPlayer.getInstance().pause();
            if (null != analysisFragment) {
                analysisFragment.stop();
            }
        }
        if (isVisibleToUser) {
            if (subjectInfoBean != null) {
                // Reports the question to the parent so it can show the question's note
                // information.
                stateListener.setNoteSize(subjectInfoBean);
            }
        } else {
            saveData();
            if (null != analysisFragment) {
                analysisFragment.StopVideo();
            }
        }
    }

    @Override
    public void onPause() {
        // Pauses media only. The answer is saved by the visibility hint and the content callbacks,
        // not here.
        super.onPause();
        AudioPlayer.getInstance().pause();
        if (null != analysisFragment) {
            analysisFragment.StopVideo();
        }
    }

    public void pauseVideo() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the child's event bus subscription when this fragment is destroyed.
        if (null != contentFragment) {
            Log.e("EventBus_Subscriber", "onPause:  ubregister");
            contentFragment.initEventBus(false);
        }
    }

    /**
     * Null until setData has created the upload child, and saveData then saves nothing.
     */
    private AnswerBean getMyAnswer() {
        if (null == contentFragment) {
            return null;
        }
        return contentFragment.getAnswer();
    }

    /**
     * enterTime stays 0 until the fragment first becomes visible. saveData uses that 0 to skip
     * adding time.
     */
    private long enterTime = 0;
    private long outTime = 0;
    private long useTime = 0;

    /**
     * Adds the time since enterTime to useTime. saveData does not reset enterTime, so each save
     * adds the whole span since the question was shown. Example: entered at 1000 and saved at 3000
     * gives a useTime of 2000.
     */
    private void saveData() {
        outTime = System.currentTimeMillis();
        if (enterTime != 0) {
            useTime += (outTime - enterTime);
        }

        AnswerBean upanswer = getMyAnswer();
        if (null == upanswer) {
            return;
        }
        upanswer.setUseTime(useTime);
        try {
            // Database errors are only printed. The caller is not told that the save failed.
            DataBaseService.getInstance().upMyAnswerInfo(upanswer, true);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Does nothing when detached. Without documents, the upload and analysis children fill the top
     * frames, and their last constructor argument is false. With documents, the movable bottom
     * panel is shown and hosts both children, with true. In both cases the image-pick listener and
     * limit-exam mode must already be set, because they are copied now. showAnalysis then applies
     * the current mode.
     */
    private void setData(SubjectInfoBeanV2 b) {
        if (!isAdded()) {
            return;
        }
        supportFragmentManager = getChildFragmentManager();
        haveDocument = setDocumentData(b);
        if (!haveDocument) {
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            contentFragment = new CorrectUploadFragment(mContext, subjectId, catlogid1, paperId, false);
            contentFragment.setcListner(contentListener);
            contentFragment.setLimitExamMode(stateListener.limitExamMode());
            contentFragment.setImagePickListener(imagePickListener);
            transaction.replace(R.id.frame_top_content, contentFragment).commit();

            FragmentTransaction transaction_analysis = supportFragmentManager.beginTransaction();
            analysisFragment = new QuestionAnalysisTabFragment(mContext, subjectId, catlogid1, paperId, false);
            analysisFragment.setVipInfoListener(vipInfoListener);
            analysisFragment.setcListner(contentListener);
            analysisFragment.setLimitExamMode(stateListener.limitExamMode());
            transaction_analysis.replace(R.id.frame_top_analysis, analysisFragment).commit();
        } else {
            move_ll.setVisibility(View.VISIBLE);
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            contentFragment = new CorrectUploadFragment(mContext, subjectId, catlogid1, paperId, true);
            contentFragment.setcListner(contentListener);
            contentFragment.setLimitExamMode(stateListener.limitExamMode());
            contentFragment.setImagePickListener(imagePickListener);
            transaction.replace(R.id.frame_bottom_content, contentFragment).commit();

            FragmentTransaction transaction_analysis = supportFragmentManager.beginTransaction();
            analysisFragment = new QuestionAnalysisTabFragment(mContext, subjectId, catlogid1, paperId, true);
            analysisFragment.setVipInfoListener(vipInfoListener);
            analysisFragment.setcListner(contentListener);
            analysisFragment.setLimitExamMode(stateListener.limitExamMode());
            transaction_analysis.replace(R.id.frame_bottom_analysis, analysisFragment).commit();
        }

        showAnalysis();
    }

    public void setVipInfoListener(QuestionDetailFragment.vipInfoListener vipInfoListener) {
        this.vipInfoListener = vipInfoListener;
    }

    /**
     * Lets the parent ask for the note information again. Nothing happens before the question has
     * loaded.
     */
    public void setNote() {
        if (subjectInfoBean != null) {
            stateListener.setNoteSize(subjectInfoBean);
        }
    }

    /**
     * Waits until both children exist, because the mode is passed to them before the frames are
     * toggled. With documents, the analysis frame and the sub-answer entry frame alternate:
     * exactly one of them is visible.
     */
    private void showAnalysis() {
        if (!isAdded()) {
            return;
        }
        if (contentFragment == null || analysisFragment == null) {
            return;
        }
        contentFragment.setAnalysisMode(analysisMode);
        analysisFragment.setAnalysisMode(analysisMode);
        if (!haveDocument) {
            if (analysisMode) {
                view.findViewById(R.id.frame_top_analysis).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.frame_top_analysis).setVisibility(View.GONE);
            }
        } else {
            if (analysisMode) {
                view.findViewById(R.id.frame_bottom_analysis).setVisibility(View.VISIBLE);
                view.findViewById(R.id.frame_bottom_sub_enter).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.frame_bottom_analysis).setVisibility(View.GONE);
                view.findViewById(R.id.frame_bottom_sub_enter).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_question_detail_new;
    }

    /**
     * Positions count from 0, so position 0 gives 材料一 and position 11 gives 材料一十二.
     */
    private String getPageTitle(int position) {
        return "材料" + int2chineseNum(position + 1);
    }

    /**
     * Builds the number digit by digit from the right, adding each digit's unit. The regexes then
     * collapse zeros. Example: 105 gives 五, then 零十五, then 一百零十五, and 零[千百十] turns that into 一百零五.
     * For 10, the trailing 零 is removed, giving 一十. Zero or a negative input returns an empty
     * string.
     */
    private static String int2chineseNum(int n) {
        String num[] = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String digit[] = {"", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};
        String ret = "";
        int len = 0;
        while (n > 0) {
            ret = num[n % 10] + digit[len] + ret;
            n = n / 10;
            len++;
        }
        ret = ret.replaceAll("零[千百十]", "零");
        ret = ret.replaceAll("零+万", "万");
        ret = ret.replaceAll("零+亿", "亿");
        ret = ret.replaceAll("亿万", "亿零");
        ret = ret.replaceAll("零+", "零");
        ret = ret.replaceAll("零$", "");
        return ret;
    }

    private FrameLayout frame1, frame2;

    /**
     * Unselected style: grey, 14 sp, with both images hidden.
     */
    private View getTabView(String title) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_layout_item_2, null);
        TextView tv_title = (TextView) view.findViewById(R.id.txt_title);
        tv_title.setText(title);
        tv_title.setTextColor(getResources().getColor(R.color.color_grey_999999));
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.findViewById(R.id.img_title).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.img_tra).setVisibility(View.GONE);
        return view;
    }

    /**
     * Selected style: 16 sp. The color resource depends on limit-exam mode, and calling it needs
     * stateListener to be set.
     */
    private View getSelectTabView(String title) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_layout_item_2, null);
        TextView tv_title = (TextView) view.findViewById(R.id.txt_title);
        tv_title.setText(title);
        tv_title.setTextColor(getResources().getColor(stateListener.limitExamMode() ? R.color.color_origin_2D8FF0 : R.color.color_blue_2D8FF0));
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.findViewById(R.id.img_title).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.img_tra).setVisibility(View.GONE);
        return view;
    }

    public interface vipInfoListener {
        boolean isVip();

        boolean isVipVideo();

        void vipBuyAction();

        String vipId();
    }

    public interface iStateListener {
        void feedBackAction();

        boolean homeLimitmode();

        boolean limitExamMode();

        void scrollToNext();

        void setNoteSize(SubjectInfoBeanV2 bean);

        void showColl(boolean show);
    }

    /**
     * Shared by the upload child and the analysis child. Here, moving to the next question only
     * saves the current answer.
     */
    private QuestionContentTabFragment.ContentListener contentListener = new QuestionContentTabFragment.ContentListener() {

        @Override
        public void scrollToNext() {
            saveData();
        }

        @Override
        public void feedBackAction() {
            stateListener.feedBackAction();
        }

        //是否须要自习模式
        @Override
        public boolean isHomeworkLimitMode() {
            return stateListener.homeLimitmode();
        }

        // Saves the typed answer. If the answer does not move on and homework limit mode is
        // active, the fragment switches to analysis so the explanation shows right away.
        @Override
        public void typeSubSubmitAction(String answer, boolean next) {
            typeSubAnswerStr = answer;
            saveData();
            //如果是自习模式，显示解析
            if (!next && stateListener.homeLimitmode()) {
                analysisMode = true;
                showAnalysis();
            }
        }

        // Keeps the restored answer and sends it to the sub-answer entry fragment if that fragment
        // exists.
        @Override
        public void enterRestoreAnswer(String answer) {
            typeSubAnswerStr = answer;
            if (subEnterFragment != null) {
                subEnterFragment.enterAnswer(answer);
            }
        }

        // Each show replaces the sub-answer entry frame with a new fragment for the given subid.
        // Hiding only collapses the panel and keeps the current fragment.
        @Override
        public void showSubEnterTxt(boolean show, String subid) {
            if (show) {
                move_ll_sub.setVisibility(View.VISIBLE);
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                subEnterFragment = new QuestionSubEnterNewFragment(subid);
                subEnterFragment.setLimitExamMode(stateListener.limitExamMode());
                subEnterFragment.setSubSubmitListener(new QuestionSubEnterNewFragment.subSubmitListener() {
                    @Override
                    public void typeSubSubmitAction(String answer) {
                        typeSubAnswerStr = answer;
                        saveData();
                        scrollToNext();
                        //如果是自习模式，显示解析
                        if (stateListener.homeLimitmode()) {
                            analysisMode = true;
                            showAnalysis();
                        }
                    }
                });
                transaction.replace(R.id.frame_bottom_sub_enter, subEnterFragment).commit();
            } else {
                move_ll_sub.setVisibility(View.GONE);
            }
        }

    };
    private String typeSubAnswerStr = "";

    /**
     * Copied into the upload child in setData, so it must be set before the data loads to take
     * effect.
     */
    public interface imagePickListener {
        void showPop(int type);
    }

}
