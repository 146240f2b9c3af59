/*
 * Shows one question inside a paged question flow and saves the learner's answer with the time
 * spent on it. The subject record is read from the local database by subjectId and catlogid1; when
 * it is missing it is downloaded, cached and read back. setData then builds a content child and an
 * analysis child. Without materials they go into the top frames; with materials they go into the
 * bottom frames of a movable panel, and the materials become tabbed pages. haveDocument and
 * analysisMode decide which frames showAnalysis and changeland show. The host receives events
 * through iStateListener, and contentListener routes the children's events back through this
 * fragment.
 */
package com.galtelor.onlinecourse.question.version_2.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.galtelor.onlinecourse.question.widget.AudioPlayer;
import com.galtelor.onlinecourse.question.widget.DocumentFragAdapter;
import com.galtelor.onlinecourse.question.widget.MoveLayout;
import com.galtelor.onlinecourse.result.GetSubjectBean;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.NormalUtils;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Extends BaseTabFragment. The mContext and view fields used throughout come from that superclass
 * chain, as does the loadData hook overridden below.
 */
public class QuestionDetailFragment extends BaseTabFragment {
    private QuestionContentTabFragment contentFragment;
    private QuestionAnalysisTabFragment analysisFragment;
    private QuestionSubEnterNewFragment subEnterFragment;
    /**
     * These default to empty strings. paperId goes to the children and to typed answers, while
     * subjectId with catlogid1 keys both the database lookup and the download request.
     */
    private String paperId = "";
    private String subjectId = "";
    private String catlogid1 = "";
    /**
     * Host callback called directly by setData, setNote, visibility changes, submits and
     * selected-tab styling. Only the two longer constructors set it.
     */
    private iStateListener stateListener;
    /**
     * When true, showAnalysis shows the analysis frame. When false it hides it and, if materials
     * exist, shows the typed-answer entry frame instead.
     */
    private boolean analysisMode = false;
    private boolean isVip = false;
    private boolean isVipVideo = false;
    private String vipId = "";
    private boolean isFormSearch = false;//是否来自搜索

    /**
     * Current subject record. It is null until a database lookup finds it, and getMyAnswer,
     * setNote and the visibility handler check it for null before use.
     */
    private SubjectInfoBeanV2 subjectInfoBean;

    /**
     * Leaves every field at its default. Android uses this constructor when it recreates a
     * fragment, so subjectId and catlogid1 are then empty.
     */
    public QuestionDetailFragment() {}

    /**
     * Sets only the context and subject. paperId and catlogid1 stay empty and stateListener stays
     * null.
     */
    public QuestionDetailFragment(Context mContext, String subjectId) {
        this.mContext = mContext;
        this.subjectId = subjectId;
    }

    /**
     * Entry from a paper or catalog list; it marks the question as not coming from search.
     */
    public QuestionDetailFragment(Context mContext, String paperId, String catlogid1,
                                  String subjectId, iStateListener stateListener) {
        this.mContext = mContext;
        this.paperId = paperId;
        this.catlogid1 = catlogid1;
        this.subjectId = subjectId;
        this.stateListener = stateListener;
        isFormSearch = false;
    }

    /**
     * Same as the constructor above, but the caller supplies the search flag.
     */
    public QuestionDetailFragment(Context mContext, String paperId, String catlogid1,
                                  String subjectId, boolean isFormSearch, iStateListener stateListener) {
        this.mContext = mContext;
        this.paperId = paperId;
        this.catlogid1 = catlogid1;
        this.subjectId = subjectId;
        this.stateListener = stateListener;
        this.isFormSearch = isFormSearch;
    }

    /**
     * checkRight receives the judged result after a typed submit, and setNoteSize receives the
     * subject each time the page becomes visible or setNote runs. scrollToNext and feedBackAction
     * are forwarded from the children, and the two mode queries are read whenever children are
     * built or an answer is submitted.
     */
    public interface iStateListener {
        void checkRight(boolean isRight);
        void setNoteSize(SubjectInfoBeanV2 subjectInfoBean);
        void showColl(boolean show);
        boolean limitExamMode();
        void scrollToNext();
        void feedBackAction();
        boolean homeLimitmode();
    }

    /**
     * The flags are kept on this fragment. The analysis child is given vipInfoListener rather than
     * these values.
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

    /**
     * Only stores the flag. Unlike changeAnalysisMode it does not refresh children or frames, so
     * set it before data loads or follow it with changeAnalysisMode.
     */
    public void setAnalysisMode(boolean analysisMode) {
        this.analysisMode = analysisMode;
    }

    /**
     * Kept so that setData can pass them to each analysis child it creates.
     */
    private boolean shareAnalysisMode = false;
    private boolean fromOutApp = false;


    public void setShareAnalysisMode(boolean shareAnalysisMode,boolean fromOutApp) {
        this.shareAnalysisMode = shareAnalysisMode;
        this.fromOutApp = fromOutApp;

        // setData copies these values only at creation, so a child that already exists is updated
        // here.
        if(analysisFragment!=null){
            analysisFragment.setShareAnalysisMode(shareAnalysisMode, fromOutApp);
        }

    }

    /**
     * Only the analysis child reloads. Nothing happens before the fragment is attached or before
     * setData has created that child.
     */
    public void reLoadData() {
        if (this.isAdded()) {
            if(analysisFragment!=null){
                analysisFragment.reLoadData();
            }
        }
    }

    /**
     * Last orientation passed to changeland, true for landscape. It is stored even when detached,
     * but layouts change only while attached.
     */
    boolean island = false;
    /**
     * Result of setDocumentData, true when the subject has at least one material. It chooses top
     * frames or the bottom panel for the children and decides which frames changeland and
     * showAnalysis toggle.
     */
    private boolean haveDocument = false;

    /**
     * analysisFragment is created by setData, so it is skipped until the data is loaded. Without
     * materials, only the top content frame is hidden in landscape. With materials, the bottom
     * frames and the material pager are hidden, and move_ll is resized.
     */
    public void changeland(boolean island) {
        this.island = island;
        if (isAdded()) {
            if (analysisFragment != null) {
                analysisFragment.changeland(island);
            }

            if (!haveDocument) {
                view.findViewById(R.id.frame_top_content).setVisibility(island ? View.GONE : View.VISIBLE);
            } else {
                view.findViewById(R.id.frame_bottom_content).setVisibility(island ? View.GONE : View.VISIBLE);
                view.findViewById(R.id.document_ll).setVisibility(island ? View.GONE : View.VISIBLE);
                if (island) {
                    //横屏
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) move_ll.getLayoutParams();
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;

                    int screenWidth = NormalUtils.getScreenWidth((Activity) mContext);
                    int screenHeight = NormalUtils.getScreenHeight((Activity) mContext);
                    lp.height = screenWidth;
                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    // In landscape the panel gets a new set of layout params sized to the full
                    // screen width by height, with zero margins.
                    RelativeLayout.LayoutParams moveLayoutParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
                    moveLayoutParams.setMargins(0, 0, 0, 0);
                    move_ll.setLayoutParams(moveLayoutParams);
                } else {
                    //竖屏
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) move_ll.getLayoutParams();
                    int screenWidth = NormalUtils.getScreenWidth((Activity) mContext);
                    int screenHeight = NormalUtils.getScreenHeight((Activity) mContext);
                    // In portrait the panel spans the screen width at a fixed 300 dp height,
                    // aligned to the parent bottom. dip2px converts that dp value to pixels for
                    // this context.
                    lp.height = HomeMultipleTagAdapter.dip2px(mContext, 300);
                    lp.width = screenWidth;
                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    move_ll.setLayoutParams(lp);
                }
            }
            // The drag hint is hidden in landscape whether or not materials exist.
            view.findViewById(R.id.move_tip).setVisibility(island ? View.GONE : View.VISIBLE);

        }
    }

    /**
     * Stores the flag and, while attached, pushes it to both children and updates frame visibility
     * at once.
     */
    public void changeAnalysisMode(boolean analysisMode) {
        this.analysisMode = analysisMode;
        if (isAdded()) {
            showAnalysis();
        }
    }

    /**
     * Lets the host ask for the note count again. It needs stateListener set and does nothing
     * until a subject has loaded.
     */
    public void setNote() {
        if (subjectInfoBean != null) {
            stateListener.setNoteSize(subjectInfoBean);
        }
    }

    /**
     * Typed answer for subject type 4, filled by the entry callbacks. getMyAnswer saves it, or
     * saves an empty answer when it is unset.
     */
    private String typeSubAnswerStr = "";

    //长按标记触屏事件
    private MoveLayout move_ll;
    /**
     * Panel that holds the typed-answer entry fragment. It is shown only when a child asks for it
     * through showSubEnterTxt.
     */
    private MoveLayout move_ll_sub;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayout(), container, false);

        // Both movable panels start hidden, and setData shows move_ll only when materials exist.
        move_ll = view.findViewById(R.id.move_ll);
        move_ll.setVisibility(View.GONE);

        move_ll_sub = view.findViewById(R.id.move_ll_sub);
        move_ll_sub.setVisibility(View.GONE);

        // initDocumentLl must run before loadData, because setData fills the adapter and tabs
        // created there. isAdded is already true during onCreateView, so data loads on first view
        // creation.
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
     * Runs the superclass hook, then loads only while attached, since setData needs the child
     * fragment manager and the view.
     */
    @Override
    protected void loadData() {
        super.loadData();
        if (!isAdded()) {
            return;
        }
        loData();
    }

    public void loData() {
        // Database first: a cached record goes straight to setData. Otherwise requestData
        // downloads it, caches it and returns through loadDataForRequest.
        subjectInfoBean = DataBaseService.getInstance().getSubjectInfoByIDV2(subjectId, catlogid1);
        if (subjectInfoBean == null) {
            requestData();
        } else {
            setData(subjectInfoBean);
        }
    }

    /**
     * 去掉开始答题和弹框分析
     */
    public void loData2() {
        // Same lookup as loData, but a cached record is shown by setData2, which skips the closing
        // showAnalysis. A download still ends in setData.
        subjectInfoBean = DataBaseService.getInstance().getSubjectInfoByIDV2(subjectId, catlogid1);
        if (subjectInfoBean == null) {
            requestData();
        } else {
            setData2(subjectInfoBean);
        }
    }

    public void loadDataForRequest() {
        // Reads back the record just written by a download. If it is still missing nothing is
        // shown, so a download cannot loop into another request.
        subjectInfoBean = DataBaseService.getInstance().getSubjectInfoByIDV2(subjectId, catlogid1);
        if (subjectInfoBean == null) {
            return;
        }
        setData(subjectInfoBean);
    }

    //题目json数据下载
    private void requestData() {
        // subscribeOn runs the request on a new thread and observeOn delivers results on the main
        // thread, so the callbacks can touch views and show toasts.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onGetSubject(catlogid1, subjectId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetSubjectBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests one item, enough for the single response handled in onNext.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetSubjectBean> resultBaseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        LogUtil.e("答题请求成功");
                        // A response that is not successful is dropped silently, unlike an empty
                        // list or an error, which both show a toast.
                        if (resultBaseHttpResult.isSuccess()) {
                            List<SubjectInfoBeanV2> list = resultBaseHttpResult.getData().getSubjectInfoList();
                            if (list == null || list.size() == 0) {
                                ToastHelper.showToast(mContext, "题目加载失败");
                                DialogMaker.dismissProgressDialog();
                                return;
                            }
                            List<String> sqls = new ArrayList<>();
                            StringBuilder stringBuilder = new StringBuilder();
                            for (SubjectInfoBeanV2 bean : list) {
                                //返回数据中没有 catelogId1 时用当前目录补上
                                if (TextUtils.isEmpty(bean.getCatelogId1())) {
                                    bean.setCatelogId1(catlogid1);
                                }
                                // Every subject in the response becomes an insert-or-update
                                // statement, so one download caches the whole returned list.
                                sqls.add(bean.toInsertSql());
                                // Builds a quoted, comma-separated id list; ids a and b give
                                // 'a','b', after the trailing comma is cut below.
                                stringBuilder.append("'").append(bean.getSubjectId()).append("',");
                            }

                            if (stringBuilder.toString().endsWith(",")) {
                                stringBuilder.replace(stringBuilder.length() - 1, stringBuilder.length(), "");
                            }

                            try {
                                // The database write runs on the main thread here. runOnUiThread
                                // runs the reload at once when called from the main thread.
                                DataBaseService.getInstance().inOrUpSubjectInfoV2(sqls);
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
                        // A network or parsing failure shows a toast and closes the dialog. The
                        // view stays empty until loData runs again.
                        ToastHelper.showToast(mContext, "题目加载失败");
                        DialogMaker.dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private FrameLayout frame1, frame2;
    /**
     * Material pager and tabs. initDocumentLl wires them once, and setDocumentData fills them for
     * each subject.
     */
    private ViewPager mViewPager;
    private TabLayout mTabLayout;

    private DocumentFragAdapter mAdapter;

    /**
     * The adapter uses the child fragment manager because its pages are nested in this fragment.
     * setupWithViewPager makes the tabs follow the adapter's pages.
     */
    private void initDocumentLl() {
        mViewPager = (ViewPager) view.findViewById(R.id.detail_viewpager);
        mTabLayout = (TabLayout) view.findViewById(R.id.tablayout);
        mAdapter = new DocumentFragAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Builds one DocumentNewFragment per material and returns whether any exist; the materials
     * list must not be null. With two materials there are two pages, titled 材料一 and 材料二, and the
     * first tab uses the selected style.
     */
    private boolean setDocumentData(SubjectInfoBeanV2 subjectInfoBean) {
        List<SubjectInfoBean.MaterailInfoBean> materailInfo = subjectInfoBean.getMaterailInfo();
        final List<DocumentNewFragment> mFragments = new ArrayList<>();
        for (SubjectInfoBean.MaterailInfoBean materailInfoBean : materailInfo) {
            mFragments.add(new DocumentNewFragment(mContext, materailInfoBean));
        }
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mFragments.size() == 0) {
                    view.findViewById(R.id.document_ll).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.document_ll).setVisibility(View.VISIBLE);
                    mAdapter.setmFragments(mFragments);
                }
            }
        });
        if (mFragments.size() == 0) {
            view.findViewById(R.id.document_ll).setVisibility(View.GONE);
            return false;
        } else {
            view.findViewById(R.id.document_ll).setVisibility(View.VISIBLE);
            mAdapter.setmFragments(mFragments);

            // Expects one tab per page at this point. Each tab gets its title as a tag and a
            // custom view, and the first tab is styled as selected to match the pager's starting
            // page.
            for (int i = 0; i < mFragments.size(); i++) {
                TabLayout.Tab t = mTabLayout.getTabAt(i);
                t.setTag(getPageTitle(i));
                // Clearing first removes any custom view left by an earlier subject before the new
                // one is set.
                t.setCustomView(null);
                if (i == 0) {
                    mTabLayout.getTabAt(0).setCustomView(getSelectTabView(getPageTitle(i)));
                } else {
                    mTabLayout.getTabAt(i).setCustomView(getTabView(getPageTitle(i)));
                }
            }
            // Swaps between the selected and unselected views as the selection changes. The title
            // is read back from tab.getText().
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
    }

    /**
     * 上次一题，下一题计时
     */
    private long enterTime = 0;
    /**
     * Time of the last saveData call.
     */
    private long outTime = 0;
    /**
     * Milliseconds visible since the page was last shown. It is reset when the page becomes
     * visible and stored with every saved answer.
     */
    private long useTime = 0;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // This reset means time from earlier visits is not carried over. For example, 5000 ms
            // on a first visit followed by 2000 ms on a return saves 2000 the second time.
            enterTime = System.currentTimeMillis();
            useTime = 0;
            outTime = 0;
        } else {
            AudioPlayer.getInstance().pause();
            if (analysisFragment != null) {
                analysisFragment.stop();
            }
        }

        if (isVisibleToUser) {
            if (subjectInfoBean != null)
                stateListener.setNoteSize(subjectInfoBean);
        } else {
            // saveData runs after super has recorded the hidden state, so it clears enterTime and
            // stops timing.
            saveData();
            if (analysisFragment != null) {
                analysisFragment.StopVideo();
            }
        }
    }

    /**
     * Same download-and-cache path as requestData, but without the empty-list check, the toast or
     * the catalog fill-in, and errors are ignored.
     */
    private void requestNoteData() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onGetSubject(catlogid1, subjectId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetSubjectBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetSubjectBean> resultBaseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (resultBaseHttpResult.isSuccess()) {
                            List<SubjectInfoBeanV2> list = resultBaseHttpResult.getData().getSubjectInfoList();
                            List<String> sqls = new ArrayList<>();
                            StringBuilder stringBuilder = new StringBuilder();
                            for (SubjectInfoBeanV2 bean : list) {
                                sqls.add(bean.toInsertSql());
                                stringBuilder.append("'").append(bean.getSubjectId()).append("',");
                            }
                            if (stringBuilder.toString().endsWith(",")) {
                                stringBuilder.replace(stringBuilder.length() - 1, stringBuilder.length(), "");
                            }
                            try {
                                DataBaseService.getInstance().inOrUpSubjectInfoV2(sqls);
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
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        AudioPlayer.getInstance().pause();
        //退出页面停止播放音频
        if (analysisFragment != null) {
            analysisFragment.StopVideo();
        }
    }

    public void pauseVideo() {
    }

    /**
     * Chooses the answer source by subject type. Types 1 to 3 read the content child, and type 4
     * is built here from typeSubAnswerStr with paperId and useTime. Any other type gives null,
     * which makes saveData skip the write.
     */
    private AnswerBean getMyAnswer() {
        AnswerBean answer = null;
        if (contentFragment == null) {
            return null;
        }
        if (subjectInfoBean == null)
            return null;
        switch (subjectInfoBean.getSubjectType()) {
            // Single choice falls through into multiple choice, so both read the content child.
            case "1":
                //单选
            case "2":
                //多选
                answer = contentFragment != null ? contentFragment.getAnswer() : null;
                break;
            case "3":
                //判断
                if (contentFragment != null) {
                    contentFragment.getAnswer();
                }
                answer = contentFragment.getAnswer();
                break;
            // Type 4 is the typed-answer question, whose text comes from the entry callbacks
            // rather than the content child.
            case "4":
                answer = new AnswerBean();
                answer.setPaperId(paperId);
                answer.setSubjectId(subjectInfoBean.getSubjectId());
                answer.setCatelog(subjectInfoBean.getCatelog());
                answer.setUseTime(useTime);
                if (!StringUtil.isEmpty(typeSubAnswerStr)) {
                    answer.setAnswer(typeSubAnswerStr);
                } else {
                    answer.setAnswer("");
                }
                break;
            default:
                break;
        }
        return answer;
    }

    /**
     * Adds the time since enterTime to useTime. For example, entering at 1000 and leaving at 4000
     * adds 3000. An enterTime of 0 means the page is not shown, so no time is added.
     */
    public void saveData() {
        outTime = System.currentTimeMillis();
        if (enterTime != 0) {
            useTime += (outTime - enterTime);
            // While the page is still visible, the window restarts at outTime so the next save
            // counts only new time. For example, after entering at 1000, saves at 4000 and 6000
            // add 3000 and then 2000. Once the page is hidden, enterTime becomes 0 and later saves
            // add nothing.
            enterTime = getUserVisibleHint() ? outTime : 0;
        }
        AnswerBean answer = getMyAnswer();
        if (answer == null) return;
        // Set again here because answers from the content child do not carry this fragment's
        // timing.
        answer.setUseTime(useTime);
        //存入数据库
        try {
            // Write errors are caught and logged, so a hide or a submit never throws from here.
            DataBaseService.getInstance().upMyAnswerInfo(answer, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports correctness to the host. It is reached only from typeSubSubmitAction when
     * checkAnswer is false.
     */
    private void singleActionCheckRight() {
        stateListener.checkRight(checkRight());
    }

    /**
     * Compares the stored correct answer with the saved answer after removing every space, so a
     * saved "A B" matches "AB". It needs a loaded subject and a non-null answer from getMyAnswer.
     */
    private boolean checkRight() {
        //返回答案是否正确
        AnswerBean myAnswer = getMyAnswer();
        String myAnswerStr = myAnswer.getAnswer();
        myAnswerStr = myAnswerStr.replace(" ", "");
        return subjectInfoBean.getAnswer().equals(myAnswerStr);
    }

    /**
     * Shared by both children. Their events update the typed answer, trigger saves, forward
     * navigation to the host and switch to analysis when the host is in home limit mode.
     */
    private QuestionContentTabFragment.ContentListener contentListener = new QuestionContentTabFragment.ContentListener() {
        @Override
        public void showSubEnterTxt(boolean show, String leftAnswer) {

            if (show) {
                // Each show builds a new entry fragment with the left answer and replaces whatever
                // was in frame_bottom_sub_enter. supportFragmentManager is already set, because
                // the children calling this were created by setData.
                move_ll_sub.setVisibility(View.VISIBLE);
                FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                subEnterFragment = new QuestionSubEnterNewFragment(leftAnswer);
                subEnterFragment.setLimitExamMode(stateListener.limitExamMode());
                subEnterFragment.setSubSubmitListener(new QuestionSubEnterNewFragment.subSubmitListener() {
                    @Override
                    public void typeSubSubmitAction(String key) {
                        typeSubAnswerStr = key;
                        saveData();
                        scrollToNext();
                        // In home limit mode the analysis is revealed right after the answer is
                        // submitted and the pager moves on.
                        if (stateListener.homeLimitmode()) {
                            analysisMode = true;
                            showAnalysis();
                        }
                    }
                });
                fragmentTransaction.replace(R.id.frame_bottom_sub_enter, subEnterFragment).commit();
            } else {
                move_ll_sub.setVisibility(View.GONE);
            }
        }

        @Override
        public void enterRestoreAnswer(String answer) {
            // Restores a saved typed answer into the field and into any existing entry panel, so a
            // later save keeps it.
            typeSubAnswerStr = answer;
            if (subEnterFragment != null) {
                subEnterFragment.enterAnswer(answer);
            }
        }

        @Override
        public void typeSubSubmitAction(String key, boolean checkAnswer) {
            typeSubAnswerStr = key;
            saveData();
            // When checkAnswer is false, this fragment judges the saved answer itself and reports
            // the result to the host.
            if (!checkAnswer) {
                singleActionCheckRight();
            }
            if (stateListener.homeLimitmode()) {
                analysisMode = true;
                showAnalysis();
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

    private FragmentManager supportFragmentManager;

    /**
     * Runs only while attached, because it needs the child fragment manager and the view.
     * Materials decide the layout: without them both children go into the top frames; with them
     * they go into the bottom frames inside move_ll, which is made visible.
     */
    private void setData(SubjectInfoBeanV2 subjectInfoBean) {
        if (!isAdded()) {
            return;
        }
        supportFragmentManager = getChildFragmentManager();
        // Must run before the frames are chosen, because it sets haveDocument.
        haveDocument = setDocumentData(subjectInfoBean);
        if (!haveDocument) {
            //题干和答案显示在屏幕上方
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            contentFragment = new QuestionContentTabFragment(mContext, subjectId,
                    catlogid1, paperId, false);
            contentFragment.setcListner(contentListener);
            // limitExamMode is read only now, so a later change on the host reaches only children
            // built afterwards.
            contentFragment.setLimitExamMode(stateListener.limitExamMode());
            fragmentTransaction.replace(R.id.frame_top_content, contentFragment).commit();
            FragmentTransaction fragmentTransaction1 = supportFragmentManager.beginTransaction();
            analysisFragment = new QuestionAnalysisTabFragment(mContext, subjectId,
                    catlogid1, paperId, false);
            analysisFragment.setShareAnalysisMode(shareAnalysisMode, fromOutApp);
            analysisFragment.setVipInfoListener(vipInfoListener);
            analysisFragment.setcListner(contentListener);
            analysisFragment.setLimitExamMode(stateListener.limitExamMode());
            fragmentTransaction1.replace(R.id.frame_top_analysis, analysisFragment).commit();
        } else {
            move_ll.setVisibility(View.VISIBLE);
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            contentFragment = new QuestionContentTabFragment(mContext, subjectId,
                    catlogid1, paperId, true);
            contentFragment.setcListner(contentListener);
            contentFragment.setLimitExamMode(stateListener.limitExamMode());
            fragmentTransaction.replace(R.id.frame_bottom_content, contentFragment).commit();
            FragmentTransaction fragmentTransaction1 = supportFragmentManager.beginTransaction();
            analysisFragment = new QuestionAnalysisTabFragment(mContext, subjectId,
                    catlogid1, paperId, true);
            analysisFragment.setShareAnalysisMode(shareAnalysisMode, fromOutApp);
            analysisFragment.setVipInfoListener(vipInfoListener);
            analysisFragment.setcListner(contentListener);
            analysisFragment.setLimitExamMode(stateListener.limitExamMode());
            fragmentTransaction1.replace(R.id.frame_bottom_analysis, analysisFragment).commit();
        }
        // Applies the current analysisMode to the new children and to the frames chosen above.
        showAnalysis();
    }

    /**
     * 去掉开始答题和弹框分析
     *
     * @param subjectInfoBean
     */
    private void setData2(SubjectInfoBeanV2 subjectInfoBean) {
        // Same child setup as setData, but without the closing showAnalysis, so frame visibility
        // stays as the layout or an earlier call left it.
        if (!isAdded()) {
            return;
        }
        supportFragmentManager = getChildFragmentManager();
        haveDocument = setDocumentData(subjectInfoBean);
        if (!haveDocument) {
            //题干和答案显示在屏幕上方
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            contentFragment = new QuestionContentTabFragment(mContext, subjectId,
                    catlogid1, paperId, false);
            contentFragment.setcListner(contentListener);
            contentFragment.setLimitExamMode(stateListener.limitExamMode());
            fragmentTransaction.replace(R.id.frame_top_content, contentFragment).commit();
            FragmentTransaction fragmentTransaction1 = supportFragmentManager.beginTransaction();
            analysisFragment = new QuestionAnalysisTabFragment(mContext, subjectId,
                    catlogid1, paperId, false);
            analysisFragment.setShareAnalysisMode(shareAnalysisMode, fromOutApp);
            analysisFragment.setVipInfoListener(vipInfoListener);
            analysisFragment.setcListner(contentListener);
            analysisFragment.setLimitExamMode(stateListener.limitExamMode());
            fragmentTransaction1.replace(R.id.frame_top_analysis, analysisFragment).commit();
        } else {
            move_ll.setVisibility(View.VISIBLE);
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            contentFragment = new QuestionContentTabFragment(mContext, subjectId,
                    catlogid1, paperId, true);
            contentFragment.setcListner(contentListener);
            contentFragment.setLimitExamMode(stateListener.limitExamMode());
            fragmentTransaction.replace(R.id.frame_bottom_content, contentFragment).commit();
            FragmentTransaction fragmentTransaction1 = supportFragmentManager.beginTransaction();
            analysisFragment = new QuestionAnalysisTabFragment(mContext, subjectId,
                    catlogid1, paperId, true);
            analysisFragment.setShareAnalysisMode(shareAnalysisMode, fromOutApp);
            analysisFragment.setVipInfoListener(vipInfoListener);
            analysisFragment.setcListner(contentListener);
            analysisFragment.setLimitExamMode(stateListener.limitExamMode());
            fragmentTransaction1.replace(R.id.frame_bottom_analysis, analysisFragment).commit();
        }
    }

    @Override
    protected int getLayout() {
        // Layout inflated by onCreateView; it must contain every frame and view id looked up in
        // this fragment.
        return R.layout.fragment_question_detail_new;
    }

    /**
     * Handed to each analysis child that setData or setData2 creates, so it must be set before
     * data loads to reach the first child.
     */
    private vipInfoListener vipInfoListener;

    public void setVipInfoListener(vipInfoListener vipInfoListener) {
        this.vipInfoListener = vipInfoListener;
    }

    /**
     * Passed through to the analysis child; this fragment never calls its members itself.
     */
    public interface vipInfoListener {
        boolean isVip();

        boolean isShelterVideo();

        String vipId();

        void vipBuyAction();
    }

    /**
     * Does nothing until both children exist. Without materials it toggles only the top analysis
     * frame; with materials the bottom analysis frame and the typed-answer frame swap, so exactly
     * one of them is visible.
     */
    private void showAnalysis() {
        if (!isAdded()) {
            return;
        }
        if (contentFragment != null && analysisFragment != null) {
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
    }

    /**
     * Positions are 0-based and titles 1-based: position 0 gives 材料一 and position 1 gives 材料二.
     */
    private String getPageTitle(int position) {
        return "材料" + int2chineseNum(position + 1);
    }

    /**
     * Builds the digits from lowest to highest, pairing each digit with the place unit for its
     * position, then cleans up zeros with regular expressions. Tracing 105 gives 五, then 零十五, then
     * 一百零十五, and 零十 collapses to give 一百零五. Input 0 or a negative number skips the loop and gives
     * an empty result. For 10 and 11 the result is 一十 and 一十一, since no step drops the leading 一.
     */
    private static String int2chineseNum(int src) {
        String num[] = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String unit[] = {"", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};
        String dst = "";
        int count = 0;
        while (src > 0) {
            dst = (num[src % 10] + unit[count]) + dst;
            src = src / 10;
            count++;
        }
        return dst.replaceAll("零[千百十]", "零").replaceAll("零+万", "万")
                .replaceAll("零+亿", "亿").replaceAll("亿万", "亿零")
                .replaceAll("零+", "零").replaceAll("零$", "");
    }

    /**
     * Unselected tab view: a grey 14 sp title with both images hidden. It is inflated without a
     * parent so the tab can adopt it.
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
     * Selected tab view: a 16 sp title whose color resource is chosen by limitExamMode. It queries
     * stateListener every time a tab is selected.
     */
    private View getSelectTabView(String title) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_layout_item_2, null);
        TextView tv_title = (TextView) view.findViewById(R.id.txt_title);
        tv_title.setText(title);

        tv_title.setTextColor(getResources().getColor(stateListener.limitExamMode() ? R.color.color_origin_2D8FF0 :
                R.color.color_blue_2D8FF0));

        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.findViewById(R.id.img_title).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.img_tra).setVisibility(View.GONE);
        return view;
    }

}
