/*
 * Shows one discussion-style question: it loads the subject record from the local database, or
 * fetches it over the network when absent, then hosts a content child fragment and an analysis
 * child fragment. When the subject has materials, each material becomes a tab page in a ViewPager,
 * and the two child fragments go into the bottom frames of a movable layout; otherwise they go
 * into the top frames. The content child reports answers back through contentListener, which
 * stores the typed answer and saves it with the time spent. Visibility changes drive that time
 * tracking and pause audio and video. Rotation is handled by changeland, which hides or resizes
 * frames depending on which layout setData chose.
 */
package com.galtelor.onlinecourse.question.discussmode.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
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

public class DiscussDetailFragment extends BaseTabFragment {

    /**
     * Keys for the subject lookup; paperId is also copied into answers built for type "4" and
     * passed to both child fragments.
     */
    private String paperId = "";
    private String subjectId = "";
    private String catlogid1 = "";

    /**
     * Starts true, so the content child shows analysis unless the host turns it off; it is pushed
     * to the content child by showAnalysis.
     */
    private boolean analysisMode = true;
    private boolean isVip = false;
    private boolean isVipVideo = false;
    private String vipId = "";
    private String joinType = "";
    private String groupId = "";

    private QuestionDetailFragment.iStateListener stateListener;
    /**
     * Last orientation given to changeland; true means landscape.
     */
    boolean island = false;
    /**
     * Filled by loData or loadDataForRequest; stays null until a database row exists, so note,
     * answer and check code must tolerate null.
     */
    private SubjectInfoBeanV2 subjectInfoBean;

    public DiscussDetailFragment() {
    }

    public DiscussDetailFragment(Context mContext, String subjectId) {
        this.mContext = mContext;
        this.subjectId = subjectId;
    }

    /**
     * Constructor used when the fragment sits inside a paper: catlogid1 and subjectId together
     * select the database row, and stateListener must be non-null because setData, setNote and the
     * tab styling call it without checks.
     */
    public DiscussDetailFragment(Context mContext, String paperId, String catlogid1, String subjectId, QuestionDetailFragment.iStateListener stateListener) {
        this.paperId = paperId;
        this.catlogid1 = catlogid1;
        this.mContext = mContext;
        this.subjectId = subjectId;
        this.stateListener = stateListener;
    }

    /**
     * Only the two flags are stored; the id argument is not kept.
     */
    public void setVipInfo(boolean vip, boolean vipVideo, String vipId) {
        this.isVip = vip;
        this.isVipVideo = vipVideo;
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

    /**
     * Stored here and handed to the analysis child when setData creates it, so it must be called
     * before the data loads to take effect.
     */
    public void setJoinInfo(String groupId, String joinType) {
        this.joinType = joinType;
        this.groupId = groupId;
    }

    public void setAnalysisMode(boolean analysisMode) {
        this.analysisMode = analysisMode;
    }


    /**
     * Forwards to the analysis child only after setData has created it and while attached.
     */
    public void reLoadData() {
        if (isAdded() && analysisFragment != null) {
            analysisFragment.reLoadData();
        }
    }

    /**
     * Which views change depends on haveDocument: without materials only the top content frame is
     * toggled, while with materials the bottom content frame, the tab strip and the movable
     * layout's size all change.
     */
    public void changeland(boolean land) {
        this.island = land;
        if (isAdded()) {
            // analysisFragment is created by setData, so it is skipped until the data is loaded.
            if (analysisFragment != null) {
                analysisFragment.changeland(land);
            }
            if (!haveDocument) {
                view.findViewById(R.id.frame_top_content).setVisibility(land ? View.GONE : View.VISIBLE);
            } else {
                view.findViewById(R.id.frame_bottom_content).setVisibility(land ? View.GONE : View.VISIBLE);
                view.findViewById(R.id.document_ll).setVisibility(land ? View.GONE : View.VISIBLE);
                if (land) {
                    // The fetched params get full width, screen-width height and bottom alignment,
                    // but a fresh params object of screen width by screen height with zero margins
                    // is what is finally set on move_ll.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) move_ll.getLayoutParams();
                    params.width = RelativeLayout.LayoutParams.MATCH_PARENT;

                    // 调转屏幕方向
                    int screenWidth = NormalUtils.getScreenWidth(((Activity) mContext));
                    int screenHeight = NormalUtils.getScreenHeight(((Activity) mContext));
                    int max = screenWidth;
                    params.height = max;

                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                    RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(max, screenHeight);
                    params1.setMargins(0, 0, 0, 0);
                    move_ll.setLayoutParams(params1);
                } else {
                    // Portrait restores a fixed 300dp panel spanning the screen width, aligned to
                    // the bottom of the parent.
                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) move_ll.getLayoutParams();
                    int screenWidth = NormalUtils.getScreenWidth(((Activity) mContext));
                    int screenHeight = NormalUtils.getScreenHeight(((Activity) mContext));
                    params2.height = HomeMultipleTagAdapter.dip2px(mContext, 300);
                    params2.width = screenWidth;
                    // 居于底部
                    params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    move_ll.setLayoutParams(params2);
                }
            }
            // The drag hint is shown only in portrait.
            view.findViewById(R.id.move_tip).setVisibility(land ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Re-applies the mode at once when attached; otherwise setData applies it later through
     * showAnalysis.
     */
    public void changeAnalysisMode(boolean analysisMode) {
        this.analysisMode = analysisMode;
        if (isAdded()) {
            showAnalysis();
        }
    }

    /**
     * Hands the loaded subject to the host so it can update the note count; does nothing before
     * the data is loaded.
     */
    public void setNote() {
        if (subjectInfoBean != null) {
            stateListener.setNoteSize(subjectInfoBean);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both movable panels start hidden: move_ll is shown by setData only when materials exist,
        // and move_ll_sub only when the content child asks for the sub-entry box.
        view = inflater.inflate(getLayout(), container, false);
        move_ll = view.findViewById(R.id.move_ll);
        move_ll.setVisibility(View.GONE);
        move_ll_sub = view.findViewById(R.id.move_ll_sub);
        move_ll_sub.setVisibility(View.GONE);
        // The pager and adapter must exist before loadData, because setData reaches
        // setDocumentData synchronously when the row is already cached.
        initDocumentLl();
        loadData();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Stops after the base call if the fragment is not attached, so no child transactions are
     * started on a detached fragment.
     */
    @Override
    protected void loadData() {
        super.loadData();
        if (!isAdded()) {
            return;
        }
        loData();
    }

    /**
     * Cache first: a stored row is shown directly, a missing one triggers requestData, which
     * stores the result and comes back through loadDataForRequest.
     */
    public void loData() {
        subjectInfoBean = DataBaseService.getInstance().getSubjectInfoByIDV2(subjectId, catlogid1);
        if (subjectInfoBean == null) {
            requestData();
        } else {
            setData(subjectInfoBean);
        }
    }
    /**
     * Same lookup as loData but returns quietly when the row is still missing, so a failed store
     * after a request does not start another request.
     */
    public void loadDataForRequest(){
        subjectInfoBean = DataBaseService.getInstance().getSubjectInfoByIDV2(subjectId, catlogid1);
        if (subjectInfoBean == null) {
            return;
        }
        setData(subjectInfoBean);
    }


    /**
     * Runs the request on a new thread and delivers the result on the main thread; onSubscribe
     * requests a single item, which is all the call produces.
     */
    private void requestData() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onGetSubject(catlogid1, subjectId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetSubjectBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetSubjectBean> baseHttpResult) {
                        DialogMaker.dismissProgressDialog();

                        // A result that is not successful only dismisses the dialog; nothing is
                        // shown or retried.
                        if (baseHttpResult.isSuccess()) {
                            List<SubjectInfoBeanV2> subjectInfoList = baseHttpResult.getData().getSubjectInfoList();
                            if (subjectInfoList == null || subjectInfoList.size() == 0) {
                                ToastHelper.showToast(mContext, "题目加载失败");
                                DialogMaker.dismissProgressDialog();
                                return;
                            }
                            // Each returned bean becomes one insert statement, and its id is added
                            // to a quoted, comma-joined list; ids A and B give 'A','B' once the
                            // trailing comma is removed below.
                            List<String> mss = new ArrayList<>();
                            StringBuilder builder1 = new StringBuilder();
                            for (SubjectInfoBeanV2 bean : subjectInfoList) {
                                mss.add(bean.toInsertSql());
                                builder1.append("'");
                                builder1.append(bean.getSubjectId());
                                builder1.append("',");
                            }
                            if (builder1.toString().endsWith(",")) {
                                builder1.replace(builder1.length() - 1, builder1.length(), "");
                            }
                            try {
                                // The rows are written first and the screen is then rebuilt from
                                // the database, so the view always reads the stored form of the
                                // subject.
                                DataBaseService.getInstance().inOrUpSubjectInfoV2(mss);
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
                    public void onError(Throwable e) {
                        DialogMaker.dismissProgressDialog();
                        ToastHelper.showToast(mContext, "题目加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Created by setData; null until then, which is why most callers check them first.
     */
    private DiscussContentTabFragment contentFragment;
    private DiscussAnalysisTabFragment analysisFragment;
    private QuestionSubEnterNewFragment subEnterFragment;
    private FrameLayout frame1, frame2;
    private ViewPager mViewPager;
    private MoveLayout  move_ll,move_ll_sub;
    private TabLayout mTabLayout;
    private DocumentFragAdapter mAdapter;
    private FragmentManager supportFragmentManager;
    /**
     * Set by setData from setDocumentData; chooses between the top frames and the bottom frames
     * inside move_ll for both children and for rotation handling.
     */
    private boolean haveDocument = false;

    /**
     * The tab strip is bound to the pager so that every adapter page gets a tab, which
     * setDocumentData then restyles.
     */
    private void initDocumentLl() {
        mViewPager = view.findViewById(R.id.detail_viewpager);
        mTabLayout = view.findViewById(R.id.tablayout);

        mAdapter = new DocumentFragAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Returns true when the subject has at least one material; every material becomes a
     * DocumentNewFragment page in the adapter.
     */
    private boolean setDocumentData(SubjectInfoBeanV2 bean) {
        List<SubjectInfoBean.MaterailInfoBean> documentList = bean.getMaterailInfo();

        //Fragment要换到主线程刷新
        List docmentList = new ArrayList<>();
        for (SubjectInfoBean.MaterailInfoBean docmentBean : documentList) {
            docmentList.add(new DocumentNewFragment(mContext, docmentBean));
        }
        ((Activity) (mContext)).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (docmentList.size() == 0) {
                    view.findViewById(R.id.document_ll).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.document_ll).setVisibility(View.VISIBLE);
                    mAdapter.setmFragments(docmentList);
                }
            }
        });

        if (docmentList.size() == 0) {
            view.findViewById(R.id.document_ll).setVisibility(View.GONE);
            return false;
        }
        view.findViewById(R.id.document_ll).setVisibility(View.VISIBLE);
        mAdapter.setmFragments(docmentList);
        // The first tab gets the selected look and the rest the plain look, matching the pager's
        // initial page 0; titles come from getPageTitle, e.g. index 1 gives the material label
        // followed by the numeral for 2.
        for (int i = 0; i < docmentList.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setTag(getPageTitle(i));
            tab.setCustomView(null);
            if (i == 0)
                mTabLayout.getTabAt(0).setCustomView(getSelectTabView(getPageTitle(i)));
            else
                mTabLayout.getTabAt(i).setCustomView(getTabView(getPageTitle(i)));
        }
        // On every selection change the old custom view is cleared before a new one is inflated,
        // so the selected tab is the only one drawn in the larger, coloured style.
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
     * Time tracking in milliseconds: enterTime marks when the page became visible (0 means not
     * counting), and useTime collects time spent and is saved with the answer.
     */
    private long enterTime = 0;
    private long outTime = 0;
    private long useTime = 0;

    /**
     * Becoming visible restarts the clock from zero and refreshes the host's note count; becoming
     * hidden pauses audio, stops the analysis child's playback and saves the answer with the time
     * spent.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            enterTime = System.currentTimeMillis();
            useTime = 0;
            outTime = 0;
        } else {
            AudioPlayer.getInstance().pause();
            if(null!=analysisFragment){
                analysisFragment.stop();
            }
        }
        if (isVisibleToUser) {
            if (subjectInfoBean != null) {
                stateListener.setNoteSize(subjectInfoBean);
            }
        } else {
            saveData();
            if (analysisFragment != null) {
                analysisFragment.StopVideo();
            }
        }
    }

    public void pauseVideo() {
    }

    /**
     * The shared audio player and the analysis video are stopped whenever the fragment pauses, not
     * only on page changes.
     */
    @Override
    public void onPause() {
        super.onPause();
        AudioPlayer.getInstance().pause();
        if (analysisFragment != null) {
            analysisFragment.StopVideo();
        }
    }

    /**
     * Returns null before the content child or the subject exists, and for any subject type other
     * than "1" to "4"; types "1" to "3" take the answer from the content child, type "4" builds it
     * from the typed sub-entry text.
     */
    private AnswerBean getMyAnswer() {
        if (contentFragment == null) {
            return null;
        }
        AnswerBean answerBean = null;

        if (subjectInfoBean == null) {
            return answerBean;
        }
        String subjectType = subjectInfoBean.getSubjectType();
        switch (subjectType) {
            case "1":
            case "2":
                if (contentFragment != null) {
                    answerBean = contentFragment.getAnswer();
                }
                break;
            case "3":
                if (contentFragment != null) {
                    contentFragment.getAnswer();
                }
                answerBean = contentFragment.getAnswer();
                break;
            case "4":
                // Type "4" answers are assembled here from the paper, subject id, catalog, elapsed
                // time and the last typed text, with an empty answer when nothing was typed.
                answerBean = new AnswerBean();
                answerBean.setPaperId(paperId);
                answerBean.setSubjectId(subjectInfoBean.getSubjectId());
                answerBean.setCatelog(subjectInfoBean.getCatelog());
                answerBean.setUseTime(useTime);
                if (StringUtil.isEmpty(typeSubAnswerStr))
                    answerBean.setAnswer("");
                else {
                    answerBean.setAnswer(typeSubAnswerStr);
                }
                break;
        }
        return answerBean;
    }


    /**
     * Holds the last text typed or restored for a type "4" subject; read by getMyAnswer.
     */
    private String typeSubAnswerStr = "";


    /**
     * Adds the time since enterTime to useTime; e.g. visible at 1000 and a submit at 4000 gives
     * 3000, then hidden at 6000 gives 5000, because a save while still visible moves enterTime to
     * now instead of clearing it.
     */
    private void saveData() {
        outTime = System.currentTimeMillis();
        if (enterTime != 0) {
            useTime += outTime - enterTime;
            enterTime = getUserVisibleHint() ? outTime : 0;
        }
        AnswerBean answerBean = getMyAnswer();
        if (answerBean == null) {
            return;
        }
        answerBean.setUseTime(useTime);
        try {
            // The answer is written to the local database together with the collected time;
            // failures are only printed.
            DataBaseService.getInstance().upMyAnswerInfo(answerBean, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //单个交卷判断对错
    private void singleActionCheckRight() {
        //交卷结果
        boolean right = checkRight();
        stateListener.checkRight(right);
    }

    /**
     * Spaces are stripped only from the user's answer before an exact, case-sensitive compare; "A
     * B" matches a stored "AB".
     */
    private boolean checkRight() {
        String answerReal = getMyAnswer().getAnswer().replace(" ", "");
        return subjectInfoBean.getAnswer().equals(answerReal);
    }
    /**
     * Runs only while attached; the material check decides which frames receive the new content
     * and analysis children, and any earlier children in those frames are replaced.
     */
    private void setData(SubjectInfoBeanV2 mData) {
        if (!isAdded()) {
            return;
        }
        //判断有没有材料
        supportFragmentManager = getChildFragmentManager();
        haveDocument = setDocumentData(mData);
        mData.getSubjectName();


        if (!haveDocument) {
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // The last constructor argument tells the children whether materials exist; false here
            // matches the top-frame layout.
            contentFragment = new DiscussContentTabFragment(mContext, subjectId, catlogid1, paperId, false);
            contentFragment.setcListner(contentListener);
            contentFragment.setLimitExamMode(stateListener.limitExamMode());
            transaction.replace(R.id.frame_top_content, contentFragment).commit();


            FragmentTransaction transaction2 = supportFragmentManager.beginTransaction();
            analysisFragment = new DiscussAnalysisTabFragment(mContext, subjectId, catlogid1, paperId, false);
            analysisFragment.setJoinInfo(groupId, joinType);
            analysisFragment.setVipInfoListener(vipInfoListener);
            analysisFragment.setcListner(contentListener);
            analysisFragment.setDiscussClickListener(discussClickListener);
            analysisFragment.setLimitExamMode(stateListener.limitExamMode());
            transaction2.replace(R.id.frame_top_analysis, analysisFragment)
                    .commit();

        } else {
            // With materials the movable panel becomes visible and both children go into its
            // bottom frames, created with true.
            move_ll.setVisibility(View.VISIBLE);
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            contentFragment = new DiscussContentTabFragment(mContext, subjectId, catlogid1, paperId, true);
            contentFragment.setcListner(contentListener);
            contentFragment.setLimitExamMode(stateListener.limitExamMode());
            transaction.replace(R.id.frame_bottom_content, contentFragment).commit();


            FragmentTransaction transaction2 = supportFragmentManager.beginTransaction();
            analysisFragment = new DiscussAnalysisTabFragment(mContext, subjectId, catlogid1, paperId, true);
            analysisFragment.setJoinInfo(groupId, joinType);
            analysisFragment.setVipInfoListener(vipInfoListener);
            analysisFragment.setcListner(contentListener);
            analysisFragment.setDiscussClickListener(discussClickListener);
            analysisFragment.setLimitExamMode(stateListener.limitExamMode());
            transaction2.replace(R.id.frame_bottom_analysis, analysisFragment).commit();
        }

        // Applies the current analysisMode once both children exist.
        showAnalysis();
    }

    private QuestionDetailFragment.vipInfoListener vipInfoListener;

    public void setVipInfoListener(QuestionDetailFragment.vipInfoListener vipInfoListener) {
        this.vipInfoListener = vipInfoListener;
    }

    /**
     * Shared by both children; it handles the sub-entry box, stores typed answers and forwards
     * navigation and feedback to the host listener.
     */
    private QuestionContentTabFragment.ContentListener contentListener = new QuestionContentTabFragment.ContentListener() {
        @Override
        public void showSubEnterTxt(boolean show, String enterText) {
            if (show) {
                move_ll_sub.setVisibility(View.VISIBLE);
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                subEnterFragment = new QuestionSubEnterNewFragment(enterText);
                subEnterFragment.setLimitExamMode(stateListener.limitExamMode());
                subEnterFragment.setSubSubmitListener(new QuestionSubEnterNewFragment.subSubmitListener() {
                    @Override
                    public void typeSubSubmitAction(String subAnswer) {
                        typeSubAnswerStr = subAnswer;
                        saveData();
                        scrollToNext();
                        if (stateListener.homeLimitmode()) {
                            analysisMode = true;
                            contentFragment.setAnalysisMode(true);
                        }
                    }
                });
                transaction.replace(R.id.frame_bottom_sub_enter, subEnterFragment).commit();
            } else {
                move_ll_sub.setVisibility(View.GONE);
            }
        }

        @Override
        public void enterRestoreAnswer(String answer) {
            //历史添加初始答案逻辑
            typeSubAnswerStr = answer;
            if (subEnterFragment != null)
                subEnterFragment.enterAnswer(answer);
        }

        @Override
        public void typeSubSubmitAction(String subAnswer, boolean canBeSubmit) {
            typeSubAnswerStr = subAnswer;
            saveData();
            if (!canBeSubmit) {
                singleActionCheckRight();
            }
            if (stateListener.homeLimitmode()) {
                analysisMode = true;
                contentFragment.setAnalysisMode(true);
            }
        }

        @Override
        public void scrollToNext() {
            stateListener.scrollToNext();
        }

        @Override
        public void feedBackAction() {
            stateListener.feedBackAction();
        }

        @Override
        public boolean isHomeworkLimitMode() {
            return stateListener.homeLimitmode();
        }
    };

    /**
     * The content child follows analysisMode, while the analysis child is always put into analysis
     * mode; only the analysis frame belonging to the chosen layout is made visible.
     */
    private void showAnalysis() {
        if (!isAdded()) {
            return;
        }
        if (contentFragment != null && analysisFragment != null) {
            contentFragment.setAnalysisMode(analysisMode);
            analysisFragment.setAnalysisMode(true);
            if (!haveDocument) {
                view.findViewById(R.id.frame_top_analysis).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.frame_bottom_analysis).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Positions are zero-based, so page 0 is labelled with the numeral for 1.
     */
    private String getPageTitle(int position) {
        return "材料" + int2chineseNum(position + 1);
    }

    /**
     * Builds the numeral digit by digit from the right, adding the unit for each position, then
     * tidies zeros: 12 gives 一十二, 10 gives 一十零 and the trailing zero is removed, and 105 becomes
     * 一百零五 after the zero-plus-unit pair is reduced to a single zero; 0 or negative input gives an
     * empty string.
     */
    private static String int2chineseNum(int num) {
        String[] d1 = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String[] d2 = {"", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};
        String res = "";
        int n = num;
        int count = 0;
        while (n > 0) {
            res = d1[n % 10] + d2[count] + res;
            n = n / 10;
            count++;
        }

        res = res.replaceAll("零[千百十]", "零");
        res = res.replaceAll("零+万", "万");
        res = res.replaceAll("零+亿", "亿");
        res = res.replaceAll("亿万", "亿零");
        res = res.replaceAll("零+", "零");
        res = res.replaceAll("零$", "");
        return res;
    }

    /**
     * Unselected tab look: grey 14sp text, with both icons hidden.
     */
    private View getTabView(String title) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_layout_item_2, null);
        TextView tv = (TextView) view.findViewById(R.id.txt_title);
        tv.setText(title);
        tv.setTextColor(getResources().getColor(R.color.color_grey_999999));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.findViewById(R.id.img_title).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.img_tra).setVisibility(View.GONE);
        return view;
    }

    /**
     * Selected tab look: 16sp text whose colour depends on the host's limit exam mode.
     */
    private View getSelectTabView(String title) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_layout_item_2, null);
        TextView tv = (TextView) view.findViewById(R.id.txt_title);
        tv.setText(title);
        tv.setTextColor(getResources().getColor(stateListener.limitExamMode()? R.color.color_origin_2D8FF0:R.color.color_blue_2D8FF0));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.findViewById(R.id.img_title).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.img_tra).setVisibility(View.GONE);
        return view;
    }

    /**
     * Passed to the analysis child in setData, so it must be set before the data loads.
     */
    DiscussAnalysisTabFragment.discussClickListener discussClickListener;

    public void setDiscussClickListener(DiscussAnalysisTabFragment.discussClickListener discussClickListener) {
        this.discussClickListener = discussClickListener;
    }

    public interface iStateListener {
        void showColl(boolean show);

        void checkRight(boolean b);

        void scrollToNext();

        void feedBackAction();

        boolean limitExamMode();

        boolean homeLimitmode();

        void setNoteSize(SubjectInfoBeanV2 mSubjectInfoBeanV2);

    }

    public interface vipInfoListener {
        boolean isVip();

        boolean isShelterVideo();

        String vipId();

        void vipBuyAction();

    }


    public interface discussClickListener {
        void discussClickAction(String paperId,String subjectId,String vipId,String codeString);
    }

    /**
     * Layout inflated by onCreateView; it must contain the top and bottom frames, the movable
     * panels, the pager and the tab strip used here.
     */
    @Override
    protected int getLayout() {
        return R.layout.fragment_question_detail_new;
    }
}
