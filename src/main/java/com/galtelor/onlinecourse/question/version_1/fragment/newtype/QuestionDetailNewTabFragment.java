/*
 * Shows one question, chosen by its id, with its content and analysis in child fragments. It reads
 * the question from the local database; if the question is missing, it fetches it over the
 * network, stores it and reads it again. When the question has reference materials, these go into
 * a tabbed pager, and the content and analysis move into a movable bottom panel; otherwise both
 * stack in top frames. The analysis mode flag, the landscape flag and the limit-exam setting from
 * the state listener decide which frames show and how tabs look. Answers are saved with the time
 * spent whenever the page is hidden or a typed answer is submitted.
 */
package com.galtelor.onlinecourse.question.version_1.fragment.newtype;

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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.home.adapter.HomeMultipleTagAdapter;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.version_1.fragment.BaseTabFragment;
import com.galtelor.onlinecourse.question.version_1.fragment.DocumentFragment;
import com.galtelor.onlinecourse.question.version_1.fragment.QuestionDetailTabFragment;
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.widget.AudioPlayer;
import com.galtelor.onlinecourse.question.widget.DocumentFragAdapter;
import com.galtelor.onlinecourse.question.widget.MoveLayout;
import com.galtelor.onlinecourse.util.NormalUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class QuestionDetailNewTabFragment extends BaseTabFragment {

    /**
     * move_ll holds the content and analysis panes when the question has materials, and
     * move_ll_sub holds the typed-answer input. onCreateView hides both until loaded data shows
     * whether they are needed.
     */
    private MoveLayout move_ll, move_ll_sub;
    private String paperId = "";
    private String subjectId = "";

    private QuestionContentFragment contentFragment;
    private QuestionAnalysisFragment analysisFragment;
    private QuestionSubEnterFragment subEnterFragment;
    private SubjectInfoBean subjectInfoBean;
    private FragmentManager supportFragmentManager;
    private FrameLayout frame1, frame2;
    /**
     * Kept even while no child fragments exist, so the showAnalysis call at the end of setData
     * applies a mode that was set earlier.
     */
    private boolean analysisMode = false;
    private boolean isVip = false;
    private boolean isVipVideo = false;
    private String vipId = ""; // vip商品标识

    /**
     * Null when the two-argument constructor is used; every limit-exam check then reads false, and
     * scrollToNext does nothing.
     */
    private QuestionDetailTabFragment.iStateListener stateListener;
    /**
     * Landscape flag, recorded by changeland whether or not the fragment is attached.
     */
    boolean island = false;

    private vipInfoListener vipInfoListener;
    /**
     * Result of setDocumentData. It picks the top frames (false) or the bottom panel frames (true)
     * in setData, showAnalysis and changeland.
     */
    private boolean haveDocument = false;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private DocumentFragAdapter mAdapter;

    // 获取用户做题时间
    private long enterTime = 0;
    /**
     * enterTime stays zero until the page first becomes visible, and saveData adds no time while
     * it is zero. outTime holds the stamp of the last save, and useTime is the milliseconds summed
     * across saves.
     */
    private long outTime = 0;
    private long useTime = 0;

    // 问答题输入答案
    private String typeSubAnswerStr = "";

    public QuestionDetailNewTabFragment() {
    }

    /**
     * This constructor leaves stateListener null. The panes and the tab styling then take the
     * normal (not limited-exam) mode, and a submitted answer does not move on to the next question.
     */
    public QuestionDetailNewTabFragment(Context mContext, String subjectId) {
        this.mContext = mContext;
        this.subjectId = subjectId;
    }

    /**
     * paperId is passed to both child panes and copied into typed answers. stateListener supplies
     * the limit-exam mode and moves on to the next question.
     */
    public QuestionDetailNewTabFragment(Context mContext, String paperId,
                                        String subjectId, QuestionDetailTabFragment.iStateListener stateListener) {
        this.paperId = paperId;
        this.mContext = mContext;
        this.subjectId = subjectId;
        this.stateListener = stateListener;
    }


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
     * Only stores the flag; frame visibility changes on the next showAnalysis, which runs from
     * setData or changeAnalysisMode.
     */
    public void setAnalysisMode(boolean analysisMode) {
        this.analysisMode = analysisMode;
    }

    // 横竖屏切换
    public void changeland(boolean island) {
        // The flag is stored first, but the layout changes only if the fragment is attached now;
        // no shown code replays it after attach.
        this.island = island;

        if (isAdded()) {
            if (analysisFragment != null) {
                analysisFragment.changeland(island);
            }

            // Without materials, landscape hides only the top content frame, so the top analysis
            // frame is left to fill the screen.
            if (!haveDocument) {
                // 上下结构处理
                view.findViewById(R.id.frame_top_content).setVisibility(island ? View.GONE : View.VISIBLE);

            } else {
                // 带资料处理
                view.findViewById(R.id.frame_bottom_content).setVisibility(island ? View.GONE : View.VISIBLE);
                view.findViewById(R.id.document_ll).setVisibility(island ? View.GONE : View.VISIBLE);

                // Landscape with materials: the bottom content and the material pager are hidden,
                // and the movable panel is enlarged.
                if (island) {
                    // 全屏
                    RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) move_ll.getLayoutParams();
                    para.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    // mContext must be an Activity here, or the cast throws.
                    int width = NormalUtils.getScreenWidth((Activity) mContext);
                    int height = NormalUtils.getScreenHeight((Activity) mContext);
                    para.height = width;
                    para.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                    RelativeLayout.LayoutParams linearParams =
                            new RelativeLayout.LayoutParams(width, height);
                    linearParams.setMargins(0, 0, 0, 0);
                    // Replaces the panel's parameters with a fresh screen-width by screen-height
                    // set with zero margins, so the panel covers the whole screen.
                    move_ll.setLayoutParams(linearParams);
                } else {
                    // 竖屏
                    RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) move_ll.getLayoutParams();
                    int width = NormalUtils.getScreenWidth((Activity) mContext);
                    int height = NormalUtils.getScreenHeight((Activity) mContext);
                    // Portrait restores a bottom-aligned panel as wide as the screen and 300dp
                    // tall, converted to pixels for the current density.
                    para.height = HomeMultipleTagAdapter.dip2px(mContext, 300);
                    para.width = width;

                    para.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                    move_ll.setLayoutParams(para);
                }
            }

            // The move hint is hidden in landscape for both layouts.
            view.findViewById(R.id.move_tip).setVisibility(island ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * Unlike setAnalysisMode, this applies the mode at once when attached; before attach it waits
     * for setData.
     */
    public void changeAnalysisMode(boolean analysisMode) {
        this.analysisMode = analysisMode;
        if (isAdded()) {
            showAnalysis();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The root view is kept in the inherited view field, which later lookups in this class
        // use.
        view = inflater.inflate(getLayout(), container,false);

        move_ll = (MoveLayout) view.findViewById(R.id.move_ll);
        move_ll.setVisibility(View.GONE);

        move_ll_sub = (MoveLayout) view.findViewById(R.id.move_ll_sub);
        move_ll_sub.setVisibility(View.GONE);

        // The pager and tab layout must be bound before loadData, because setDocumentData fills
        // mAdapter and styles mTabLayout's tabs.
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

    @Override
    protected void loadData() {
        super.loadData();
        // Runs after the base class's own loading.
        loData();
    }

    // 加载本地数据
    public void loData(){
        Log.e("题库排查", "首次获取数据库数据 题目ID为： " + subjectId);
        // Database first. A miss starts requestData, which later reloads through
        // loadDataForRequest.
        subjectInfoBean = DataBaseService.getInstance().getSubjectInfoByID(subjectId);
        if (subjectInfoBean == null) {
            Log.e("题库排查", "开始请求获取数据 题目ID为： " + subjectId + "数据库暂无数据，开始网络获取");
            requestData();
        } else {
            setData(subjectInfoBean);
        }
    }

    // 刷新异步
    public void loadDataForRequest(){
        Log.e("题库排查", "首次获取数据库数据 题目ID为： " + subjectId);
        // Same lookup as loData, but a miss only logs and sends no new request. This keeps a fetch
        // whose rows still are not found from looping.
        subjectInfoBean = DataBaseService.getInstance().getSubjectInfoByID(subjectId);
        if (subjectInfoBean == null) {
            Log.e("题库排查", "开始请求获取数据 题目ID为： " + subjectId + "数据库暂无数据，开始网络获取");
        } else {
            setData(subjectInfoBean);
        }
    }

    private void requestData() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The request carries only the question id under the key subjectid.
        params.put("subjectid", subjectId);
        NetRequestHelper.questionGet(params, NetFunctionIdUtil.QUESTION_GET_SUBJECT, new IRequestListener() {

            @Override
            public void onSuccess(Object object) {
                Log.e("题库排查", "开始请求获取数据 题目ID为： " + subjectId + "，开始网络获取 成功");
                Gson gson = new Gson();
                // The response text is parsed as a JSON object whose subjectInfoList array holds
                // the question records.
                JsonObject jsonObject = gson.fromJson(object.toString(),
                        JsonObject.class);

                Type listType = new TypeToken<List<SubjectInfoBean>>() {
                }.getType();
                List<SubjectInfoBean> beans = gson.fromJson(
                        jsonObject.get("subjectInfoList"), listType);
                List<String> sqls = new ArrayList<String>();

                StringBuilder subjectIds = new StringBuilder();
                for (SubjectInfoBean bean : beans) {
                    // Each fetched record becomes its own insert statement, so a response can
                    // store several questions at once.
                    sqls.add(bean.toInsertSql());
                    subjectIds.append("'" + bean.getSubjectId() + "',");
                }

                if(subjectIds.toString().endsWith(",")){
                    subjectIds.replace(subjectIds.length()-1,
                            subjectIds.length(),"");
                }

                Log.e("题库排查", "请求数据入库 题目ID为： " + subjectId);


                try {
                    // The database write happens in the callback. The reload is then posted to the
                    // UI thread, because setData touches views and fragment transactions.
                    DataBaseService.getInstance().inOrUpSubjectInfo(sqls);
                    Log.e("题库排查", "请求数据入库完成  题目ID为： " + subjectId);
                    ((Activity)mContext).runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    loadDataForRequest();
                                }
                            }
                    );
                } catch (Exception e) {
                    // If the write throws, the reload is skipped and the page stays empty.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Object object) {
                // A failed request is only logged; no retry or empty-state view is shown.
                Log.e("题库排查", "开始请求获取数据 题目ID为： " + subjectId + "，开始网络获取 失败");
            }
        });
    }

    private void initDocumentLl() {
        mViewPager = (ViewPager) view.findViewById(R.id.detail_viewpager);
        mTabLayout = (TabLayout) view.findViewById(R.id.tablayout);

        mAdapter = new DocumentFragAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private boolean setDocumentData(SubjectInfoBean subjectInfoBean) {
        // One DocumentFragment is built per material entry, in list order, and each becomes one
        // pager page.
        List<SubjectInfoBean.MaterailInfoBean> infos = subjectInfoBean.getMaterailInfo();
        List<Fragment> list = new ArrayList<>();

        for (SubjectInfoBean.MaterailInfoBean info : infos) {
            list.add(new DocumentFragment(mContext, info));
        }


        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (list.size() == 0) {
                    view.findViewById(R.id.document_ll).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.document_ll).setVisibility(View.VISIBLE);
                    mAdapter.setmFragments(list);
                }
            }
        });

        // No materials: the material area is hidden and false is returned, so setData uses the
        // top-frame layout.
        if (list.size() == 0)
        {
            view.findViewById(R.id.document_ll).setVisibility(View.GONE);
            return false;
        }
        view.findViewById(R.id.document_ll).setVisibility(View.VISIBLE);
        mAdapter.setmFragments(list);


        // getTabAt(i) relies on a tab existing for each page after setmFragments. Tab 0 starts in
        // the selected style and the rest in the plain style.
        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setTag(getPageTitle(i));
            tab.setCustomView(null);
            if (i == 0) {
                mTabLayout.getTabAt(0).setCustomView(getSelectTabView(getPageTitle(i)));
            } else {
                mTabLayout.getTabAt(i).setCustomView(getTabView(getPageTitle(i)));
            }
        }
        // Swaps each tab's custom view between the selected and plain styles as the selection
        // changes, using the tab's own text as the title.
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
     * 内容区域点击接口
     */
    private QuestionContentFragment.ContentListener contentListener = new QuestionContentFragment.ContentListener() {
        @Override
        public void showSubEnterTxt(boolean open, String inputMode) {
            // Opening shows the bottom input panel and puts a new input fragment into
            // frame_bottom_sub_enter each time, replacing any earlier one.
            if (open) {
                // 展示子题输入内容，屏幕底部
                move_ll_sub.setVisibility(View.VISIBLE);

                // supportFragmentManager is assigned in setData, so this callback needs data
                // loaded first.
                FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                subEnterFragment = new QuestionSubEnterFragment(inputMode);
                // Limit-exam mode is read at creation time; a later change in the listener does
                // not reach this fragment.
                subEnterFragment.setLimitExamMode(stateListener != null && stateListener.limitExamMode());
                subEnterFragment.setSubSubmitListener(new QuestionSubEnterFragment.subSubmitListener() {
                    @Override
                    public void typeSubSubmitAction(String subSubmitStr) {
                        // 问答题提交操作
                        typeSubAnswerStr= subSubmitStr;
                        // The typed answer is saved before scrolling, so it is stored before the
                        // pager leaves this question.
                        saveData();

                        // 自动滚动至下道题
                        scrollToNext();
                    }
                });
                // commit is asynchronous, so the new fragment is attached on a later frame.
                fragmentTransaction.replace(R.id.frame_bottom_sub_enter, subEnterFragment).commit();

            } else {
                move_ll_sub.setVisibility(View.GONE);
            }
        }

        @Override
        public void scrollToNext() {
            // With no state listener, a submission stays on the current question.
            if (stateListener != null) {
                stateListener.scrollToNext();
            }
        }

        @Override
        public void enterRestoreAnswer(String lastAnswer) {
            // Stores the restored answer so that saving it again works even if no input fragment
            // exists yet, and passes it to one that does.
            typeSubAnswerStr= lastAnswer;
            if(subEnterFragment !=null){
                subEnterFragment.enterAnswer(lastAnswer);
            }
        }

        @Override
        public void typeSubSubmitAction(String subSubmitStr) {
            // Unlike the input panel's submit, this path saves without moving on.
            typeSubAnswerStr= subSubmitStr;
            // 自动保存一次答案
            saveData();
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Becoming visible starts a fresh timing window. useTime is reset, so the time stored for
        // a question covers its latest visit only.
        if(isVisibleToUser){
            // 获取时间戳
            enterTime = System.currentTimeMillis();
            useTime = 0;
            outTime = 0;
        }
        else {
            // Hiding stops the shared audio player and any analysis playback, then saves the
            // answer.
            AudioPlayer.getInstance().pause();

            if (analysisFragment != null)
                analysisFragment.stop();
        }

        // 自动保存用户所有答案
        if(!isVisibleToUser){
            // Saving is skipped only when becoming visible, so each hide writes the current answer
            // and time.
            this.saveData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pause stops playback like hiding does, but it does not save or close the timing window.
        AudioPlayer.getInstance().pause();

        if (analysisFragment != null)
            analysisFragment.stop();
    }

    // 获取当前题目答案
    private AnswerBean getMyAnswer() {
        // With no content pane or no question loaded, there is no answer and saveData returns
        // early.
        if (this.contentFragment == null)
            return null;

        if (this.subjectInfoBean == null)
            return null;

        AnswerBean answerBean = null;

        String type = this.subjectInfoBean.getSubjectType();

        // Types 1, 2 and 3 (single choice, multiple choice, true/false) come from the content
        // pane. Type 4 (question and answer) is built here. Any other type gives null, so nothing
        // is saved.
        switch (type) {
            // 单选
            case "1":
            // 多选
            case "2":

                // The content pane builds the choice answer itself; its time is replaced in
                // saveData.
                if (this.contentFragment != null) {
                    answerBean = this.contentFragment.getAnswer();
                }

                break;
            // 判断
            case "3":
                if (this.contentFragment != null) {
                    this.contentFragment.getAnswer();
                }
                answerBean = this.contentFragment.getAnswer();
                break;
            // 问答
            case "4":

                // For typed answers, the bean is filled from this fragment's ids and the last text
                // received. An empty answer is stored as "" rather than left unset.
                answerBean = new AnswerBean();
                answerBean.setPaperId(this.paperId);
                answerBean.setSubjectId(this.subjectInfoBean.getSubjectId());
                answerBean.setCatelog(this.subjectInfoBean.getCatelog());
                answerBean.setUseTime(this.useTime);

                if (!StringUtil.isEmpty(this.typeSubAnswerStr)) {
                    answerBean.setAnswer(this.typeSubAnswerStr);
                } else {
                    answerBean.setAnswer("");
                }

                break;
        }

        return answerBean;
    }

    // 答案提交
    private void saveData() {
        // 更新结束答题时间戳
        this.outTime = System.currentTimeMillis();

        // Adds the time since the window start, then moves the start to now, so repeated saves
        // never count the same span twice. For example, visible at 1000 and saves at 4000 and 6000
        // give useTime 3000 and then 5000.
        if (this.enterTime != 0) {
            // 计算答题时长
            this.useTime += (this.outTime - this.enterTime);
            this.enterTime = this.outTime;
        }


        // 获取题目答案
        AnswerBean answerBean = this.getMyAnswer();

        // When there is no answer bean, the timing is still updated, so the next save continues
        // from now.
        if (answerBean == null)
            return;

        // 答题时长ms
        answerBean.setUseTime(this.useTime);

        try {
            // A failed database update is only printed; the answer is not retried.
            DataBaseService.getInstance().upMyAnswerInfo(answerBean, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setData(SubjectInfoBean subjectInfoBean) {

        // Guards the reload posted by requestData from running after the fragment is detached.
        if (!isAdded())
            return;

        // The child manager keeps the panes tied to this fragment's lifecycle, and the input
        // callback reuses it.
        supportFragmentManager = getChildFragmentManager();
        // Materials are placed first, because the result decides which frames receive the content
        // and analysis panes.
        haveDocument = setDocumentData(subjectInfoBean);
        if (!haveDocument) {
            // 内容页处理
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            // The last argument is false in this branch and true in the materials branch, telling
            // each pane which layout it sits in.
            contentFragment = new QuestionContentFragment(mContext, subjectId, paperId, false);
            contentFragment.setcListner(contentListener);
            contentFragment.setLimitExamMode(stateListener != null && stateListener.limitExamMode());
            fragmentTransaction.replace(R.id.frame_top_content, contentFragment).commit();

            // 解析页处理
            FragmentTransaction fragmentTransaction1 = supportFragmentManager.beginTransaction();
            analysisFragment = new QuestionAnalysisFragment(mContext, subjectId, paperId, false);
            // vipInfoListener is read now, so it must be set before data loads to reach the
            // analysis pane.
            analysisFragment.setVipInfoListener(vipInfoListener);
            analysisFragment.setLimitExamMode(stateListener != null && stateListener.limitExamMode());
            fragmentTransaction1.replace(R.id.frame_top_analysis, analysisFragment).commit();

        } else {
            // 资料分栏显示
            move_ll.setVisibility(View.VISIBLE);
            // 内容页处理
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            // With materials, both panes go into the movable bottom panel made visible just above.
            contentFragment = new QuestionContentFragment(mContext, subjectId, paperId, true);
            contentFragment.setcListner(contentListener);
            contentFragment.setLimitExamMode(stateListener != null && stateListener.limitExamMode());
            fragmentTransaction.replace(R.id.frame_bottom_content, contentFragment).commit();

            // 解析页处理
            FragmentTransaction fragmentTransaction1 = supportFragmentManager.beginTransaction();
            analysisFragment = new QuestionAnalysisFragment(mContext, subjectId, paperId, true);
            analysisFragment.setVipInfoListener(vipInfoListener);
            analysisFragment.setLimitExamMode(stateListener != null && stateListener.limitExamMode());
            fragmentTransaction1.replace(R.id.frame_bottom_analysis, analysisFragment).commit();
        }

        // 展示解析区域
        showAnalysis();
    }

    /**
     * Only stores the listener; analysis panes created before this call keep the old one.
     */
    public void setVipInfoListener(QuestionDetailNewTabFragment.vipInfoListener vipInfoListener) {
        this.vipInfoListener = vipInfoListener;
    }

    public void pauseVideo() {

    }

    private void showAnalysis() {

        // Before attach, or before setData has created both panes, only the stored flag remains
        // and is applied later.
        if (!isAdded())
            return;

        if (contentFragment == null || analysisFragment == null) {
            return;
        }
        contentFragment.setAnalysisMode(analysisMode);
        analysisFragment.setAnalysisMode(analysisMode);

        // Without materials, analysis mode only shows or hides the top analysis frame.
        if (!haveDocument) {
            if (analysisMode) {
                view.findViewById(R.id.frame_top_analysis).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.frame_top_analysis).setVisibility(View.GONE);
            }
        } else {
            // With materials, the analysis frame and the typed-answer frame take turns in the
            // bottom panel: analysis shows in analysis mode and the input otherwise.
            if (analysisMode) {
                view.findViewById(R.id.frame_bottom_analysis).setVisibility(View.VISIBLE);
                view.findViewById(R.id.frame_bottom_sub_enter).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.frame_bottom_analysis).setVisibility(View.GONE);
                view.findViewById(R.id.frame_bottom_sub_enter).setVisibility(View.VISIBLE);
            }
        }
    }

    private String getPageTitle(int position) {

        // Pages are numbered from one. Position 0 gives 材料一, and position 9 gives 材料一十.
        return "材料" + int2chineseNum(position + 1);
    }

    /**
     * Builds the digits right to left, pairing each digit with its place unit, then cleans up the
     * zeros. Zero or a negative number gives an empty string.
     */
    private static String int2chineseNum(int num) {
        String[] chineseNums = new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String[] units = new String[]{"", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};

        int i = 0;
        String chineseNumStr = "";
        // For 105 the loop yields 五, then 零十五, then 一百零十五.
        while (num > 0) {
            int v = num % 10;
            chineseNumStr = chineseNums[v] + units[i] + chineseNumStr;

            num = num / 10;
            i++;
        }

        // Zeros before a unit collapse to a single zero, zeros before 万 and 亿 drop out, repeated
        // zeros merge and a trailing zero is cut. So 一百零十五 becomes 一百零五, and 一十零 becomes 一十.
        chineseNumStr = chineseNumStr.replaceAll("零[千百十]", "零")
                .replaceAll("零+万", "万")
                .replaceAll("零+亿", "亿")
                .replaceAll("亿万", "亿零")
                .replaceAll("零+", "零")
                .replaceAll("零$", "");

        return chineseNumStr;
    }

    /**
     * Plain tab style: grey, 14sp text. Both image views in the item layout are hidden.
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
     * Selected tab style: 16sp text whose color resource depends on limit-exam mode. The image
     * views are hidden as in the plain style.
     */
    private View getSelectTabView(String title) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_layout_item_2, null);
        TextView tv = (TextView) view.findViewById(R.id.txt_title);
        tv.setText(title);

        tv.setTextColor(getResources().getColor(
                this.stateListener != null && this.stateListener.limitExamMode() ?
                        R.color.color_origin_2D8FF0
                        : R.color.color_blue_2D8FF0));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        view.findViewById(R.id.img_title).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.img_tra).setVisibility(View.GONE);
        return view;
    }

    /**
     * Supplies VIP status, the purchase action and an id to the analysis panes through
     * setVipInfoListener.
     */
    public interface vipInfoListener {
        boolean isVip();

        boolean isVipVideo();

        void vipBuyAction();

        String vipId();
    }

    @Override
    protected int getLayout() {
        // The layout must contain every view id this class looks up, for both the top-frame and
        // bottom-panel layouts.
        return R.layout.fragment_question_detail_new;
    }
}
