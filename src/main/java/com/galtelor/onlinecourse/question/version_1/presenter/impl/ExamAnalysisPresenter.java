/*
 * Loads one paper's exam report, stores the member's recorded answers in the local database, and
 * builds a pager with a description page for each knowledge point followed by question pages. A
 * question gets a page when full analysis is on, or otherwise when its right rate is not "1".
 * initData2 fills several position-keyed and subject-keyed maps together, and onPageSelected,
 * getShowSubject, collQuestion and getAnswer read them afterwards, so those paths depend on
 * initData2 having run. getAnswer merges database answers with the point header entries from
 * setPaperList2 to feed the answer card, and collect or uncollect requests update the current
 * question's isColl and collId and then refresh that card.
 */
package com.galtelor.onlinecourse.question.version_1.presenter.impl;

import android.content.Context;
import android.database.DatabaseUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.question.model.bean.CollResponseBean;
import com.galtelor.onlinecourse.question.model.bean.ExamAnswerResultBean;
import com.galtelor.onlinecourse.question.model.bean.ExamListBeanV2;
import com.galtelor.onlinecourse.question.model.bean.ExamReportBean;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.presenter.IQuestionDetailPresenter;
import com.galtelor.onlinecourse.question.version_1.activity.IQuestionDetailView;
import com.galtelor.onlinecourse.question.version_1.fragment.QuestionDescribeFragment;
import com.galtelor.onlinecourse.question.version_1.fragment.QuestionDetailTabFragment;
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.version_1.fragment.newtype.QuestionDetailNewTabFragment;
import com.galtelor.onlinecourse.result.ExamNewBean;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.vip.VipCenterActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

// 二级分析主要在这里(二级做题分析)
public class ExamAnalysisPresenter implements IQuestionDetailPresenter {

	/**
	 * Set through setIsVip and reported to the question fragments by vipInfoListener.
	 */
	private boolean isVip = false;
	/**
	 * Stays "" until the getVipId request succeeds, which happens after the pages are built, so
	 * fragments asking earlier get the empty value.
	 */
	private String vipId = "";
	private String courseId = "";
	private String courseTYpe = "";
	/**
	 * isVipVideo and isVipTxt are read from the view once, in the constructor, and not refreshed
	 * afterwards.
	 */
	private boolean isVipVideo = false;
	private boolean isVipTxt = false;

	/**
	 * Held weakly, so reference.get() can return null once the context is gone, and that value is
	 * passed straight to fragment constructors and VipCenterActivity.start.
	 */
	private WeakReference<Context> reference;
	private IQuestionDetailView view;

	/**
	 * Not reassigned in this class, so cleanData deletes the stored answers and the answer card is
	 * refreshed with the true flag.
	 */
	private boolean analysisMode = true;
	// 全部解析
	private boolean AllAnalysisMode = false;
	// 只做错 只做收藏
	private boolean limitExamMode = false;

	/**
	 * Counts question pages and is shown as the paper size; initData2 adds to it without resetting
	 * it first.
	 */
	private int showSize;

	/**
	 * SubjectInfoBeans of the questions that got a page, in page order; getAnswer builds its
	 * database id list from this list.
	 */
	private List<SubjectInfoBean> examPaperList = new ArrayList<>();
	private String paperIds = "";
	private String paperId = "";

	/**
	 * Current pager index from onPageSelected, used as the key into subjectPositionIndex and
	 * positionIndex.
	 */
	private int showPositon = 0;

	/**
	 * showFragmentList is what the pager displays; allFragmentList is a copy taken at the end of
	 * initData2 so showAll can restore the list after setWrongData narrows it.
	 */
	private ArrayList<Fragment> showFragmentList = new ArrayList<>();
	private ArrayList<Fragment> allFragmentList = new ArrayList<>();
	/**
	 * Maps a subject id to its question fragment, for setWrongData.
	 */
	private HashMap<String, Fragment> showFragBus = new HashMap<>();

	/**
	 * Page position to point name for description pages, or to subject id for question pages; with
	 * point "A" and shown questions q1 and q3 it holds 0→"A", 1→"q1", 2→"q3".
	 */
	private LinkedHashMap<Integer, String> subjectPositionIndex = new LinkedHashMap<>();

	/**
	 * Holds every subject in the report, including questions filtered out of the pager, so
	 * collection state can be looked up for any stored answer.
	 */
	private LinkedHashMap<String, SubjectInfoBean> subjectBeanIndex = new LinkedHashMap<>();
	/**
	 * Page position to the 1-based shown question number, with null for description pages;
	 * onPageSelected uses that null to switch button layouts.
	 */
	private LinkedHashMap<Integer, Integer> positionIndex = new LinkedHashMap<>();
	// 只显示用的数据
	private LinkedHashMap<String, SubjectInfoBean> showSubBeanBus = new LinkedHashMap<>();

	/**
	 * Insertion-ordered answer card entries: a point name maps to a header bean marked with
	 * paperId "99999", and a subject id maps to its answer.
	 */
	private LinkedHashMap<String, AnswerBean> answerBeanBus = new LinkedHashMap<>();

	// 显示 收藏、纠错按钮
	private QuestionDetailTabFragment.iStateListener listener = new QuestionDetailTabFragment.iStateListener() {

		@Override
		public void scrollToNext() {
			view.scrollToNext();
		}

		@Override
		public boolean limitExamMode() {
			return limitExamMode;
		}

		@Override
		public void showColl(boolean show) {
			view.showColl(show);
		}
	};

	/**
	 * Exposes the VIP state to question fragments; vipBuyAction opens the VIP centre with the
	 * current paperId.
	 */
	private QuestionDetailNewTabFragment.vipInfoListener vipInfoListener = new QuestionDetailNewTabFragment.vipInfoListener() {

		@Override
		public boolean isVip() {
			return isVip;
		}

		@Override
		public boolean isVipVideo() {
			return isVipVideo;
		}

		@Override
		public void vipBuyAction() {
			VipCenterActivity.start(reference.get(), "4", paperId);
		}

		@Override
		public String vipId() {
			return vipId;
		}

	};

	/**
	 * AllAnalysisMode is fixed here from the view, and initData2 later uses it to choose between
	 * all questions and the wrong-only filter.
	 */
	public ExamAnalysisPresenter(Context context, IQuestionDetailView view, boolean chapterMode) {
		this.reference = new WeakReference<Context>(context);
		StatService.onEvent(context, "QuestionBank", "开始答题");
		this.view = view;
		isVipVideo = view.isVipVideo();
		isVipTxt = view.isVipTxt();
		AllAnalysisMode = view.showAllAnalysis();
		limitExamMode = chapterMode;
	}

	public void setLimitExamMode(boolean limitExamMode) {
		this.limitExamMode = limitExamMode;
	}

	@Override
	public void onStart() {
	}

	@Override public void onResumeAction() {

	}

	/**
	 * Fetches paper info on a new thread and delivers it on the main thread, requesting a single
	 * item; only a successful result changes vipId, and errors are ignored.
	 */
	private void getVipId(String paperId) {
		APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).getExamNew_1(paperId)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<BaseHttpResult<ExamNewBean>>() {

					@Override public void onSubscribe(Subscription s) {
						s.request(1);
					}

					@Override public void onNext(BaseHttpResult<ExamNewBean> examListBeenBaseHttpResult) {
						// Dismissed before the success check, so a response that reports failure
						// still closes the dialog.
						DialogMaker.dismissProgressDialog();
						if (examListBeenBaseHttpResult.isSuccess()) {
							ExamNewBean resultData = examListBeenBaseHttpResult.getData();
							vipId = resultData.getVipId();
						}

					}

					@Override public void onError(Throwable t) {

					}

					@Override public void onComplete() {

					}
				});
	}

	@Override
	public void onPageSelected(int position) {
		// A description page has no question number, so the counters are blanked and the collect
		// button is hidden; for example, position 0 is always the first point's description page.
		showPositon = position;
		if (positionIndex.get(position) != null) {
			view.setShowSize(String.valueOf(positionIndex.get(showPositon)), true);
			view.setPaperSize(String.valueOf(showSize), true);
			// 收藏 笔记按钮
			examMode();
		} else {
			view.setShowSize("", true);
			view.setPaperSize("", true);
			noCollMode();
		}

		// On a description page the key is a point name, so the subject lookup normally returns
		// null and the collect icon is turned off.
		if (subjectBeanIndex.get(subjectPositionIndex.get(showPositon)) == null) {
			view.showColl(false);
		} else {
			view.showColl(subjectBeanIndex.get(subjectPositionIndex.get(showPositon)).getIsColl() == 1 ? true : false);
		}
		// Runs a database query through getAnswer on every page change.
		view.setAnswerCardData(getAnswer(), true);
	}

	/**
	 * 试题页的按钮状态，显示收藏
	 */
	private void examMode() {
		view.showCollectLl(true);
		view.showPenLl(true);
		view.showAnswercardLl(true);
		view.showAnswerSubmitBtn(false);
		view.showAnswertimeLl(false);
		view.showAnalysisLl(false);
	}

	/**
	 * 切换模式，都不能交卷
	 */
	private void noCollMode() {
		view.showCollectLl(false);
		view.showPenLl(true);
		view.showAnswercardLl(true);
		view.showAnswerSubmitBtn(false);
		view.showAnswertimeLl(false);
		view.showAnalysisLl(false);
	}

	/**
	 * Fetches the paper's report for the member and, on success, stores the answers, builds the
	 * pages and then fetches the VIP id.
	 */
	private void getExamReport(String examPaperId, String memberId) {
		Map<String, Object> params = new LinkedHashMap<>();
		params.put("exampaperid", examPaperId);
		params.put("serelationid", memberId);
		APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
				.onExamReport("",examPaperId, memberId)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<BaseHttpResult<ExamReportBean>>() {

					@Override public void onSubscribe(Subscription s) {
						s.request(1);
					}

					@Override public void onNext(BaseHttpResult<ExamReportBean> paperListBeenBaseHttpResult) {
						DialogMaker.dismissProgressDialog();
						if (paperListBeenBaseHttpResult.isSuccess()) {
							final ExamReportBean resultData = paperListBeenBaseHttpResult.getData();
							// Has to run before initData2, because initData2 ends by calling
							// getAnswer, which reads these database rows for the answer card.
							insertAnswer(resultData);
							initData2(resultData);
							getVipId(paperId);
						}

					}

					@Override public void onError(Throwable t) {

					}

					@Override public void onComplete() {

					}
				});
	}

	/**
	 * Walks points and subjects to build the pager: one description page per point, then question
	 * pages. Example without full analysis: point A with q1 (rate "1") and q2 (rate "0.5") gives
	 * page 0 for A and page 1 for q2 with number 1, while q1 still gets sortId 1 and q2 gets
	 * sortId 2.
	 */
	private void initData2(ExamReportBean resultData) {
		// Only these three maps and examPaperList start fresh here; showFragmentList, showFragBus
		// and positionIndex are added to without being cleared.
		examPaperList = new ArrayList<>();

		this.subjectPositionIndex.clear();
		this.subjectBeanIndex.clear();
		showSubBeanBus.clear();

		int currentPosition = 0;
		// 最后要跳转到的页
		int scrollPosition = 0;
		int sortId = 0;
		int sortIndex=0;
		for(ExamReportBean.PointListBean pointListBean:resultData.getPointList()){

			QuestionDescribeFragment describeFragment = new QuestionDescribeFragment(reference.get(),
					pointListBean.getPointName(),
					pointListBean.getPointDesc());
			this.showFragmentList.add(describeFragment);

			this.subjectPositionIndex.put(currentPosition, pointListBean.getPointName());
			this.positionIndex.put(currentPosition, null);

			currentPosition = currentPosition + 1;

			for (ExamReportBean.PointListBean.SubjectListBean subjectListBean : pointListBean.getSubjectList()) {

				// sortId counts every subject across all points, shown or not, and getAnswer later
				// parses it as an int; sortIndex counts only the questions that get a page.
				sortId++;
				subjectListBean.setSortId(sortId+"");

				SubjectInfoBean subjectBean = new SubjectInfoBean();
				subjectBean.setSubjectId(subjectListBean.getSubjectId());
				subjectBean.setRightRate(subjectListBean.getRightRate()+"");
				subjectBean.setIsColl(subjectListBean.getCollectionId());
				subjectBean.setSortId(subjectListBean.getSortId());

				// 只展示错题
				if (!AllAnalysisMode) {
					// Compared as text, so any rate other than exactly "1" counts as wrong, and
					// its stored rate is overwritten with "0".
					if (!subjectListBean.getRightRate().equals("1")) {
						subjectBean.setRightRate("0");
						this.subjectPositionIndex.put(currentPosition, subjectListBean.getSubjectId());
						// When the view names a subject that gets a page here, the pager scrolls
						// to it at the end; otherwise scrollPosition stays 0, the first
						// description page.
						if(subjectListBean.getSubjectId().equals(view.getPointSubjectId())){
							scrollPosition = currentPosition;
						}
						this.positionIndex.put(currentPosition, sortIndex + 1);

						showSubBeanBus.put(subjectListBean.getSubjectId(), subjectBean);

						currentPosition = currentPosition + 1;
						sortIndex = sortIndex + 1;

						showSize = showSize + 1;
						QuestionDetailNewTabFragment fragment = new QuestionDetailNewTabFragment(reference.get(),
								paperId,
								subjectListBean.getSubjectId(), listener);
						fragment.setVipInfoListener(vipInfoListener);
						fragment.setAnalysisMode(analysisMode);
						this.showFragmentList.add(fragment);
						this.showFragBus.put(subjectListBean.getSubjectId(), fragment);
						this.examPaperList.add(subjectBean);

					}

				} else {
					this.subjectPositionIndex.put(currentPosition, subjectListBean.getSubjectId());
					this.positionIndex.put(currentPosition, sortIndex + 1);
					showSubBeanBus.put(subjectListBean.getSubjectId(), subjectBean);

					if(subjectListBean.getSubjectId().equals(view.getPointSubjectId())){
						scrollPosition = currentPosition;
					}

					currentPosition = currentPosition + 1;
					sortIndex = sortIndex + 1;

					showSize = showSize + 1;
					QuestionDetailNewTabFragment fragment = new QuestionDetailNewTabFragment(reference.get(), paperId,
							subjectListBean.getSubjectId(), listener);
					fragment.setVipInfoListener(vipInfoListener);
					fragment.setAnalysisMode(analysisMode);
					this.showFragmentList.add(fragment);
					this.showFragBus.put(subjectListBean.getSubjectId(), fragment);
					this.examPaperList.add(subjectBean);

				}

				this.subjectBeanIndex.put(subjectListBean.getSubjectId(), subjectBean);
			}
		}
		// Rebuilds answerBeanBus with the point headers before getAnswer is called below.
		setPaperList2(resultData.getPointList());
		allFragmentList = new ArrayList<>(showFragmentList);
		// Fragments are handed to the view only for more than one page, so a report with a single
		// point and no shown questions never calls setFragments.
		if (this.showFragmentList != null && this.showFragmentList.size() > 1) {
			view.setFragments(showFragmentList);
			view.setShowSize("0", false);
			view.setPaperSize("0", false);
		}
		// 答题卡
		if (analysisMode) {
			view.setAnswerCardData(getAnswer(), true);
		} else {
			view.setAnswerCardData(getAnswer(), false);
		}
		view.scrolltoPositon(scrollPosition, false);
	}

	private void insertAnswer(ExamReportBean resultData) {
		// Builds one value string per subject from five quoted literals, for example
		// 'p1','s9','3','A','12', using the sortId as sent by the server because initData2 has not
		// yet run.
		List<String> sqlList = new ArrayList<>();

		for(ExamReportBean.PointListBean pointListBean:resultData.getPointList()){

			for (ExamReportBean.PointListBean.SubjectListBean subjectListBean : pointListBean.getSubjectList()) {

				String sql = sqlLiteral(paperId);
				sql += "," + sqlLiteral(subjectListBean.getSubjectId());
				sql += "," + sqlLiteral(subjectListBean.getSortId());
				sql += "," + sqlLiteral(subjectListBean.getSsAnswer());
				sql += "," + sqlLiteral(subjectListBean.getUseTime());
				sqlList.add(sql);
			}
		}

		// Database errors are printed and swallowed, so page building still goes ahead.
		try {
			DataBaseService.getInstance().insertMyAnswerForAnalysis(sqlList);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * String.valueOf turns null into the text null, then sqlEscapeString wraps the value in single
	 * quotes and doubles inner quotes, so it's becomes 'it''s'.
	 */
	private static String sqlLiteral(Object value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	@Override
	public void setPaperIds(String paperIds) {
		this.paperIds = paperIds;
	}

	@Override
	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}

	@Override
	public void cleanData() {
		// Because analysisMode stays true, this removes the stored answers for the current
		// paperId.
		if (analysisMode) {
			try {
				DataBaseService.getInstance().deleteMyAnswerByPaperId(paperId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same header-and-placeholder layout as setPaperList2, but built from ExamListBeanV2 input.
	 */
	public void setPaperList(List<ExamListBeanV2> paperListBeen) {
		answerBeanBus.clear();
		for (ExamListBeanV2 bean : paperListBeen) {
			AnswerBean answerBean = new AnswerBean();
			answerBean.setPaperId("99999");
			answerBean.setAnswer(bean.getPointName());
			answerBeanBus.put(bean.getPointName(), answerBean);
			for (ExamListBeanV2.SubjectListBean bean2: bean.getSubjectList()) {
				answerBeanBus.put(bean2.getSubjectId(), new AnswerBean());
			}
		}
	}

	public void setPaperList2(List<ExamReportBean.PointListBean> paperListBeen) {

		answerBeanBus.clear();
		for(ExamReportBean.PointListBean bean:paperListBeen){
			AnswerBean answer = new AnswerBean();
			answer.setPaperId("99999");
			answer.setAnswer(bean.getPointName());
			answerBeanBus.put(bean.getPointName(), answer);
			for (ExamReportBean.PointListBean.SubjectListBean bean2: bean.getSubjectList()) {
				answerBeanBus.put(bean2.getSubjectId(), new AnswerBean());
			}

		}

	}

	@Override
	public boolean backAction() {
		return false;
	}

	@Override
	public void reciteAction() {

	}

	@Override
	public void deleteAction() {

	}

	@Override
	public List<AnswerBean> getAnswer() {
		// Builds a quoted, comma-separated id list from the shown questions, for example
		// 's1','s2', and drops the trailing comma. If the database returns no rows, an empty list
		// is returned even though headers exist.
		if (examPaperList == null) {
			return null;
		}

		if (subjectBeanIndex == null) {
			return null;
		}

		StringBuilder ids = new StringBuilder();
		for (SubjectInfoBean bean : examPaperList) {
			ids.append(sqlLiteral(bean.getSubjectId()) + ",");
		}
		if (ids.toString().endsWith(",")) {
			ids.replace(ids.length() - 1, ids.length(), "");
		}

		List<AnswerBean> answerBeen = DataBaseService.getInstance().getMyAnswerByPaperid(paperId,
				ids.toString());
		List<AnswerBean> answerBean2 = new ArrayList<>();
		answerBean2.clear();

		if (answerBeen != null && answerBeen.size() > 0) {
			for(AnswerBean answerBean:answerBeen){
				// The query is limited to examPaperList ids, and all of those are in
				// subjectBeanIndex, so this lookup finds a bean; collection id 0 means not
				// collected.
				answerBean.setColl(subjectBeanIndex.get(answerBean.getSubjectId()).getIsColl() == 0 ? false : true);
				// Replacing an existing LinkedHashMap key keeps its original position, so answers
				// stay in report order behind their point header.
				this.answerBeanBus.put(answerBean.getSubjectId(), answerBean);
			}

			for (String key : answerBeanBus.keySet()) {
				AnswerBean answerBean = answerBeanBus.get(key);
				SubjectInfoBean subjectInfoBean = subjectBeanIndex.get(key);
				// Header beans carry "99999" and have no subject bean, so only answers get their
				// sort number and rate copied.
				if (!"99999".equals(answerBean.getPaperId())) {
					answerBean.setSortId(Integer.parseInt(subjectInfoBean.getSortId()));
					answerBean.setRightRate(subjectInfoBean.getRightRate());
				}
				// 是否为标题
				if ("99999".equals(answerBean.getPaperId()) || showSubBeanBus.get(answerBean.getSubjectId()) != null) {
					answerBean2.add(answerBean);
				}
			}
		}
		return answerBean2;
	}

	@Override
	public void uploadAction() {

	}

	@Override
	public void collAction() {
		collQuestion();
	}

	@Override
	public void discussAction(String memberName) {

	}

	@Override public void enterNoteAction() {

	}

	@Override
	public void moreAction() {

	}

	@Override
	public void answerTimeAction() {

	}

	@Override public boolean needCache() {
		return true;
	}

	@Override public void saveData() {

	}

	@Override
	public void showAnalysis() {

	}

	/**
	 * On a description page this falls back to the subject at position 1, which is a question only
	 * when the first point has a shown question.
	 */
	@Override public SubjectInfoBean getShowSubject() {
		if (subjectBeanIndex.get(subjectPositionIndex.get(showPositon)) == null) {
			return subjectBeanIndex.get(subjectPositionIndex.get(1));
		} else {
			return subjectBeanIndex.get(subjectPositionIndex.get(showPositon));
		}
	}

	/**
	 * Only question fragments react to orientation changes; description fragments are skipped.
	 */
	@Override public void onConfigurationChanged(boolean isLand) {
		for (Fragment fragment : showFragmentList) {
			if (fragment instanceof QuestionDetailNewTabFragment) {
				((QuestionDetailNewTabFragment) fragment).changeland(isLand);
			}

		}
	}

	/**
	 * Restores the full page list from the copy made in initData2.
	 */
	@Override
	public void showAll() {
		showFragmentList.clear();
		showFragmentList.addAll(allFragmentList);
		view.setFragments(showFragmentList);
	}

	/**
	 * 显示指定问题
	 *
	 * @param resultRetestBean
	 */
	@Override
	public void setWrongData(ExamAnswerResultBean resultRetestBean) {
		showFragmentList.clear();
		for (ExamAnswerResultBean.AnswerInfoListBean bean : resultRetestBean.getAnswerInfoList()) {
			if ("0".equals(bean.getIsRight())) {
				showFragmentList.add(showFragBus.get(bean.getSubjectId()));
			}
		}
		Fragment answerCard = showFragBus.get("answercard");
		if (answerCard != null) {
			showFragmentList.add(answerCard);
		}
		view.setFragments(showFragmentList);
	}

	@Override
	public void setCourseInfo(String courseId, String courseType) {
		this.courseId = courseId;
		this.courseTYpe = courseType;
	}

	@Override
	public void setIsVip(boolean b) {
		isVip = b;
	}

	@Override
	public String getExamPaperId() {
		return null;
	}

	/**
	 * Toggles collection for the current page: a stored collId means the question is already
	 * collected, so deleteColl runs instead.
	 */
	private void collQuestion() {
		// 收藏问题
		final SubjectInfoBean subjectInfoBean = subjectBeanIndex.get(subjectPositionIndex.get((showPositon)));
		if (subjectInfoBean == null) {
			return;
		}

		if (subjectInfoBean.getCollId() != null && subjectInfoBean.getCollId().length() > 0) {
			deleteColl();
			return;
		}

		// The request body is a one-element JSON array holding the subject, an empty answer and
		// the paper id.
		Map<String, Object> subjectInfoId = new HashMap<>();
		subjectInfoId.put("subjectId", subjectInfoBean.getSubjectId());
		subjectInfoId.put("memberAnswer", "");
		subjectInfoId.put("examPaperId", paperId);
		String jsonParam = JSON.toJSONString(subjectInfoId);

		Map<String, Object> param = new HashMap<>();
		param.put("memberid", ACacheDataUtil.getInstance().getMemberId());
		param.put("data", "[" + jsonParam + "]");

		NetRequestHelper.questionPost(param,
				NetFunctionIdUtil.QUESTION_COLL + "/" + ACacheDataUtil.getInstance().getMemberId(),
				new IRequestListener() {
					@Override
					public void onSuccess(Object result) {
						view.Toast("收藏成功");
						subjectInfoBean.setIsColl(1);
						view.showColl(true);
						Gson gson = new Gson();
						JsonElement element = gson.fromJson(result.toString(), JsonObject.class);
						JsonElement resultData = element.getAsJsonObject().get("collectionSubjectList");
						List<CollResponseBean> collResponseList = gson.fromJson(resultData, new TypeToken<List<CollResponseBean>>() {
						}.getType());

						// The first returned collectionId is kept so the next tap sends a delete;
						// if the list is empty, collId stays unset and the next tap posts again.
						if (collResponseList != null && collResponseList.size() > 0) {
							subjectInfoBean.setCollId(collResponseList.get(0).getCollectionId());
						}
						view.setAnswerCardData(getAnswer(), true);
					}

					@Override
					public void onFailed(Object reason) {
						view.Toast("收藏失败");
						// A failure resets isColl but leaves the collect icon as it was.
						subjectInfoBean.setIsColl(0);
					}
				});
	}

	private void deleteColl() {
		// Returns early when no question page exists, because the current page would have no
		// subject bean.
		if (examPaperList == null || examPaperList.size() == 0) {
			return;
		}

		// Uses the current page's subject, so on a description page subjectInfoBean can be null
		// here.
		final SubjectInfoBean subjectInfoBean = subjectBeanIndex.get(subjectPositionIndex.get((showPositon)));
		String collId = subjectInfoBean.getCollId();

		Map<String, Object> param = new HashMap<>();
		param.put("memberid", ACacheDataUtil.getInstance().getMemberId());
		param.put("collectionid", collId);

		NetRequestHelper
				.questionDelete(param, NetFunctionIdUtil.QUESTION_COLL + "/" + ACacheDataUtil.getInstance()
						.getMemberId() + "/" + collId, new IRequestListener() {

					@Override
					public void onSuccess(Object response) {
						view.Toast("取消收藏成功");
						view.showColl(false);
						// Clears both isColl and collId so the next collQuestion call posts a new
						// collection.
						subjectInfoBean.setIsColl(0);
						subjectInfoBean.setCollId("");
						view.setAnswerCardData(getAnswer(), true);
					}

					@Override
					public void onFailed(Object reason) {
						view.Toast("取消收藏失败");
					}
				});
	}

	/**
	 * 秒转化成时分秒
	 *
	 * @param sec
	 * @return
	 */
	public static String secToTime(int sec) {
		int hour = 0;
		int minute = 0;
		int second = 0;
		hour = sec / 3600;
		minute = (sec - hour * 3600) / 60;
		second = sec - hour * 3600 - minute * 60;
		StringBuffer sb = new StringBuffer();
		if (hour > 0) {
			sb.append(hour + ":");
		}
		if (minute > 0) {
			sb.append(minute + ":");
		}
		if (second > 0) {
			sb.append(second);
		}
		return sb.toString();
	}

}
