/*
 * Shows a course catalogue as up to three lists (lessons, exercises and documents) that share one
 * RecyclerView. The catalogue is fetched once in initData. refreshView shows a tab only for a
 * non-empty list, hides the tab bar when fewer than two lists have data, and selects the first
 * visible tab. The lesson list is also scanned on a pool thread, and a matching or playable lesson
 * is reported through FreeCourseListener on the UI thread. Tapping a document opens the local
 * copy, or first downloads it under a temporary name and renames it. EPUB files then open in
 * FolioReader; other files open in the embedded TBS reader or PDFView, and X5TbsFileServicePage is
 * also started.
 */
package com.galtelor.onlinecourse.module_course.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baijiayun.ContextUtils;
import com.folioreader.Config;
import com.folioreader.FolioReader;
import com.folioreader.util.AppUtil;
import com.github.barteksc.pdfviewer.PDFView;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.tencent.smtt.sdk.TbsReaderView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.bjy.adapter.ChildVideoAdapter;
import com.galtelor.onlinecourse.common.RxBaseFragment;
import com.galtelor.onlinecourse.course.FileModel;
import com.galtelor.onlinecourse.course.X5TbsFileServicePage;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.data.course.bean.CourseCatalogRsp;
import com.galtelor.onlinecourse.data.course.bean.CourseDocEntity;
import com.galtelor.onlinecourse.data.course.bean.CourseDocRsp;
import com.galtelor.onlinecourse.data.course.bean.CourseJobRsp;
import com.galtelor.onlinecourse.data.course.bean.CourseLessonEntity;
import com.galtelor.onlinecourse.data.course.bean.CourseLessonRsp;
import com.galtelor.onlinecourse.databinding.FragmentGuideListV2Binding;
import com.galtelor.onlinecourse.exam_match.ExamPrepareActivity;
import com.galtelor.onlinecourse.module_course.adapter.DocListAdapter;
import com.galtelor.onlinecourse.module_course.adapter.JobListAdapter;
import com.galtelor.onlinecourse.module_course.adapter.LessonListAdapter;
import com.galtelor.onlinecourse.module_im.utils.IMThreadPool;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.util.DownloadUtil;
import com.galtelor.onlinecourse.util.FileDeleteUtil;
import com.galtelor.onlinecourse.util.IsDownloadedUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.io.File;
import java.util.List;

/**
 * 导学内容课程版本V2
 */
public class GuideListV2Fragment extends RxBaseFragment<FragmentGuideListV2Binding>
        implements TbsReaderView.ReaderCallback, View.OnClickListener {

    /**
     * Set through setClickListener; the lesson adapter receives them only in initView, so setting
     * them after initView does not reach the adapter.
     */
    private LessonListAdapter.ClickListener clickListener;
    /**
     * getPlayVideo calls this directly once lessons load, so it must be set before the catalogue
     * request succeeds.
     */
    private FreeCourseListener freeCourseListener;
    private ChildVideoAdapter.ChildClickListener childClickListener;

    /**
     * Video id to search for in the lessons. When it is empty or null no match is tried, and only
     * trialCourse is reported.
     */
    private String freeVideoId = "";
    private DocListAdapter docListAdapter;
    private JobListAdapter jobListAdapter;

    /**
     * Lesson adapter; the three adapters are created once in initView, filled by refreshView and
     * swapped onto the RecyclerView by the tab switches.
     */
    private LessonListAdapter adapter;

    /**
     * Null until getCurrCatalogue succeeds; the tab switches read the counts from it and download
     * reads the document section's course name from it.
     */
    private CourseCatalogRsp catalogRsp;

    private String courseId;  //用这个id去获得正在学习中的课程信息
    /**
     * Sent with courseId in the catalogue request and passed to ExamPrepareActivity.
     */
    private String courseType;
    /**
     * Lesson highlighted when the adapter is built; later changes go through setPlayingVideo.
     */
    private String currentPlayingVideoId;

    /**
     * The only live embedded reader; displayFile stops and drops the previous one before creating
     * another, and onDestroy stops the last one.
     */
    private TbsReaderView mTbsReaderView;
    private PDFView pdfView;

    /**
     * Path and id used by the expand button to reopen a document. localItemId is set only after a
     * fresh download succeeds.
     */
    String localpdfname = "";
    String localItemId = null;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_guide_list_v2;
    }

    /**
     * With this constructor courseId and courseType stay null and freeVideoId stays empty.
     */
    public GuideListV2Fragment() {

    }

    public GuideListV2Fragment(String courseId, String courseType) {
        this.courseId = courseId;
        this.courseType = courseType;
    }

    /**
     * Also sets the video to search for and the lesson to highlight as playing.
     */
    public GuideListV2Fragment(String courseId, String courseType, String freeVideoId, String currentPlayingVideoId) {
        this.freeVideoId = freeVideoId;
        this.courseId = courseId;
        this.courseType = courseType;
        this.currentPlayingVideoId = currentPlayingVideoId;
    }

    @Override
    protected void initData() {
        // The lists stay empty until the request succeeds; nothing else triggers a reload.
        getCurrCatalogue();
    }

    @Override
    protected void initView() {
        // setPlayingItem and the listeners must be applied here, before any data arrives.
        adapter = new LessonListAdapter(mContext);
        adapter.setPlayingItem(currentPlayingVideoId);
        adapter.setClickListener(clickListener);
        adapter.setChildClickListener(childClickListener);

        jobListAdapter = new JobListAdapter(mContext);
        // Tapping an exercise opens the exam preparation screen with the item's catalogue and job
        // ids plus this fragment's course.
        jobListAdapter.setClickListener(data -> ExamPrepareActivity.start(mContext, data.getCateLogId(),
                data.getJobId(), courseType, courseId));

        docListAdapter = new DocListAdapter(mContext);
        // Tapping a document goes to download, which either opens a local copy or fetches one
        // first.
        docListAdapter.setClickListener(GuideListV2Fragment.this::download);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(adapter);

        binding.tvCourse.setOnClickListener(view -> {
            // Each handler marks only its own tab as selected, then swaps the adapter and the
            // total label.
            binding.tvCourse.setSelected(true);
            binding.tvDoc.setSelected(false);
            binding.tvJob.setSelected(false);
            switchLessonView();
        });
        binding.tvDoc.setOnClickListener(view -> {
            binding.tvCourse.setSelected(false);
            binding.tvDoc.setSelected(true);
            binding.tvJob.setSelected(false);
            switchDocView();
        });
        binding.tvJob.setOnClickListener(view -> {
            binding.tvCourse.setSelected(false);
            binding.tvDoc.setSelected(false);
            binding.tvJob.setSelected(true);
            switchJobView();
        });
        pdfView = binding.pdfView;
        // The three buttons on the document panel are handled in onClick.
        binding.pdfCloseIcon.setOnClickListener(this);
        binding.pdfDownloadIcon.setOnClickListener(this);
        binding.pdfExtendIcon.setOnClickListener(this);
    }

    /**
     * TBS reader events are received here and ignored.
     */
    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {

    }

    /**
     * 获取目录列表
     */
    private void getCurrCatalogue() {
        // The response is stored before refreshView reads it; onFailed leaves the lists empty and
        // shows no message.
        new CoursePresenter().getNewCurrCatalogue(courseId, courseType, new DataRequestCallBack<CourseCatalogRsp>() {
            @Override
            public void onSuccessful(CourseCatalogRsp rsp) {
                catalogRsp = rsp;
                refreshView();
            }

            @Override
            public void onFailed(String error) {
            }
        });
    }

    private void refreshView() {
        // Any part may be null or have an empty list, and its tab is then hidden.
        CourseLessonRsp lessonRsp = catalogRsp.getLessonList();
        CourseJobRsp jobRsp = catalogRsp.getJobList();
        CourseDocRsp docRsp = catalogRsp.getDocList();

        // Counts the non-empty lists. Lessons and documents without exercises give s = 2, so the
        // bar shows two tabs; lessons alone give s = 1 and the bar is hidden.
        int s = 0;
        //课程
        if (lessonRsp != null && lessonRsp.getCatelogList() != null && !lessonRsp.getCatelogList().isEmpty()) {
            binding.tvCourse.setVisibility(View.VISIBLE);
            // getPlayVideo runs only when lessons exist, so with no lessons FreeCourseListener is
            // never called.
            adapter.setData(lessonRsp.getCatelogList());
            //获取需要播放的视频信息
            getPlayVideo(lessonRsp.getCatelogList());
            s++;
        } else {
            binding.tvCourse.setVisibility(View.GONE);
        }

        //习题
        if (jobRsp != null && jobRsp.getCatelogList() != null && !jobRsp.getCatelogList().isEmpty()) {
            binding.tvJob.setVisibility(View.VISIBLE);
            jobListAdapter.setData(jobRsp.getCatelogList());
            s++;
        } else {
            binding.tvJob.setVisibility(View.GONE);
        }

        //资料
        if (docRsp != null && docRsp.getCatelogList() != null && !docRsp.getCatelogList().isEmpty()) {
            binding.tvDoc.setVisibility(View.VISIBLE);
            docListAdapter.setData(docRsp.getCatelogList());
            s++;
        } else {
            binding.tvDoc.setVisibility(View.GONE);
        }

        if (s < 2) {
            binding.llTab.setVisibility(View.GONE);
        } else {
            binding.llTab.setVisibility(View.VISIBLE);
        }

        //选中一个栏目
        if (binding.tvCourse.getVisibility() == View.VISIBLE) {
            // The first visible tab is chosen in the order lessons, documents, exercises. If none
            // is visible nothing is selected and the lesson adapter set in initView stays.
            binding.tvCourse.setSelected(true);
            switchLessonView();
        } else if (binding.tvDoc.getVisibility() == View.VISIBLE) {
            binding.tvDoc.setSelected(true);
            switchDocView();
        } else if (binding.tvJob.getVisibility() == View.VISIBLE) {
            binding.tvJob.setSelected(true);
            switchJobView();
        }
    }

    /**
     * 切换课程列表
     */
    private void switchLessonView() {
        // The label shows the count carried in the catalogue, not the adapter's item count.
        binding.tvTotal.setText(catalogRsp.getCourseCount());
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 切换习题列表
     */
    private void switchJobView() {
        binding.tvTotal.setText(catalogRsp.getJobCount());
        binding.recyclerView.setAdapter(jobListAdapter);
    }

    /**
     * 切换资料列表
     */
    private void switchDocView() {
        binding.tvTotal.setText(catalogRsp.getDocCount());
        binding.recyclerView.setAdapter(docListAdapter);
    }

    /**
     * Ignored before initView has created the adapter.
     */
    public void setPlayingVideo(String itemId) {
        if (adapter != null) {
            adapter.setPlayingItem(itemId);
        }
    }

    /**
     * Refreshes only the lesson list; the exercise and document adapters are untouched.
     */
    public void notifyData() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setFreeCourseListener(FreeCourseListener freeCourseListener) {
        this.freeCourseListener = freeCourseListener;
    }

    private void getPlayVideo(List<CourseLessonEntity> list) {

        // The scan runs on a shared pool thread and posts each listener call back with
        // runOnUiThread. requireActivity needs the fragment to still be attached when the scan
        // reaches that call.
        IMThreadPool.getInstance().getGlobalThreadPool().submit((Runnable) () -> {
            boolean hasFreeVideoId = false;
            boolean hasFreePlay = false;
            boolean hasTrailPlay = false;
            CourseLessonEntity freeCourse = null;
            CourseLessonEntity trailCourse = null;
            // A null freeVideoId is treated like an empty one, so no match is tried.
            if (freeVideoId != null) {
                hasFreeVideoId = !freeVideoId.isEmpty();
            }
            if (list != null && !list.isEmpty()) {
                for (CourseLessonEntity mentoringLessonEntity : list) {
                    if (hasFreeVideoId) {
                        // find is posted for every lesson whose video id matches, so duplicate ids
                        // give several calls.
                        if (mentoringLessonEntity.getVideoId().equals(freeVideoId)) {
                            requireActivity().runOnUiThread(() -> freeCourseListener.find(mentoringLessonEntity));
                        }
                    }
                    // Once a lesson passes both checks the search stops. For example, A (unlock
                    // "0", status "0") followed by B (unlock "0", status "1") gives trailCourse A
                    // and freeCourse B, and B is reported.
                    if (!hasFreePlay) {
                        if (mentoringLessonEntity.getIsNeedUnlock().equals("0")) {
                            if ("1".equals(mentoringLessonEntity.getCourseStatus())) {
                                hasFreePlay = true;
                                freeCourse = mentoringLessonEntity;
                            }
                        }

                        if (!hasTrailPlay && mentoringLessonEntity.getIsNeedUnlock().equals("0")) {
                            hasTrailPlay = true;
                            trailCourse = mentoringLessonEntity;
                        }
                    }
                }
            }
            // 没有可播放的课程时退回到第一个无需解锁的课程
            CourseLessonEntity finalFreeCourse = freeCourse != null ? freeCourse : trailCourse;
            // trialCourse receives null when no lesson has isNeedUnlock "0".
            requireActivity().runOnUiThread(() -> {
                freeCourseListener.trialCourse(finalFreeCourse);
            });
        });
    }


    //打开资料，未下载时先下载
    private void download(CourseDocEntity docEntity) {
        // The course name is part of the local folder name, so the lookup and the save must use
        // the same name.
        String courseName = catalogRsp.getDocList().getCourseName();
        // Looks for an existing copy by course, document id, name and extension; null means it
        // must be downloaded.
        String localFileUrl = IsDownloadedUtil.getDownloadedMaterialUrl(courseName,
                courseId,
                docEntity.getDocId(),
                docEntity.getDocName(),
                "." + docEntity.getDocType());
        if (localFileUrl != null) {
            //文件已下载
            if ("epub".equals(docEntity.getDocType())) {
                openEPUB(localFileUrl);
            } else {
                showPdf(courseId, docEntity.getDocId(), localFileUrl);
            }
            localpdfname = localFileUrl;
            return;
        }else{
            // The dialog stays up until the success or failure callback dismisses it.
            DialogMaker.showProgressDialog((Activity) (mContext), "获取中...");
            final String urlPath = docEntity.getDocUrl();
            // For id 12, name Notes and type pdf this gives 12_Notes.pdf, which is first written
            // as 12_Notes.pdf_downloading in downloads/courseId_courseName/Material.
            final String fileName = docEntity.getDocId() + "_" + docEntity.getDocName() + "." + docEntity.getDocType();
            try {
                // The temporary suffix keeps an unfinished download apart from the final name,
                // which only the rename after success creates.
                DownloadUtil.get().download(urlPath,
                        mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + courseId+"_"+ courseName + "/Material", fileName+"_downloading", new DownloadUtil.OnDownloadListener() {

                            @Override
                            public void onDownloadSuccess(File file) {
                                ((Activity)mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The open below uses the final path, so it relies on this
                                        // rename having moved the file.
                                        FileDeleteUtil.renameFile(
                                                mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + courseId + "_"+ courseName + "/Material/" + fileName + "_downloading",
                                                mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + courseId + "_"+ courseName + "/Material/" + fileName);

                                        Log.i("testWxx", "finishDownload");
                                        String finishFilePath = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + courseId + "_"+ courseName + "/Material/" + fileName;
                                        localpdfname = finishFilePath;
                                        // Recorded here so the expand button reopens the document
                                        // with its id.
                                        localItemId = docEntity.getDocId();
                                        if ("epub".equals(docEntity.getDocType())) {
                                            openEPUB(finishFilePath);
                                        } else {
                                            showPdf(courseId, docEntity.getDocId(), finishFilePath);
                                        }
                                        DialogMaker.dismissProgressDialog();
                                    }
                                });
                            }

                            @Override
                            public void onDownloading(long current, long total, int progress) {
                            }

                            // On failure the progress dialog is dismissed and the error is
                            // shown.
                            @Override
                            public void onDownloadFailed(Exception e) {
                                ((Activity)mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogMaker.dismissProgressDialog();
                                        ToastHelper.showToast(mContext, e.toString());
                                    }
                                });
                            }});
            } catch (Exception e) {
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An exception while starting the download, such as from building the
                        // target path, is shown as a toast.
                        ToastHelper.showToast(mContext, e.toString());
                    }
                });
            }
        }
    }

    private void openEPUB(String filePath) {
        // Reuses the saved reader config if there is one, else a new default; in both cases only
        // horizontal paging is allowed before the book opens.
        FolioReader folioReader = FolioReader.get();
        Config config = AppUtil.getSavedConfig(ContextUtils.getApplicationContext());
        if (config == null)
            config = new Config();
        config.setAllowedDirection(Config.AllowedDirection.ONLY_HORIZONTAL);
        folioReader.setConfig(config, true).openBook(filePath);
    }

    private void showPdf(String courseID, String itemID, String displayFilePath) {
        // The path is shown in the embedded panel and, when it is not null, also opened in
        // X5TbsFileServicePage.
        FileModel file = new FileModel();
        file.setPath(displayFilePath);
        displayFile(file, displayFilePath);
        if(displayFilePath!=null){
            X5TbsFileServicePage.start((Activity) mContext, displayFilePath, itemID, courseID);
        }
    }

    private void displayFile(FileModel file, String displayFilePath) {
        binding.rlWeb.setVisibility(View.VISIBLE);
        // Clears the container and stops any earlier reader, so only one TbsReaderView is
        // attached.
        binding.X5TbsView.removeAllViews();

        if (null != mTbsReaderView) {
            mTbsReaderView.onStop();
            mTbsReaderView.destroyDrawingCache();
            mTbsReaderView = null;
        }

        // The fragment is the reader callback; onCallBackAction ignores its events.
        mTbsReaderView = new TbsReaderView((Activity) (mContext), this);

        // The TBS reader gets this folder as tempPath. mkdir creates only the last level, and a
        // failure is only logged.
        File mFileRoot = new File(tbsReaderTemp);
        if (!mFileRoot.exists()) {
            Log.d("print", "文件不存在准备创建/TbsReaderTemp！！");
            if (!mFileRoot.mkdir()) {
                Log.d("print", "创建/TbsReaderTemp失败！！！！！");
            }
        }

        binding.X5TbsView.addView(mTbsReaderView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        Bundle bundle = new Bundle();
        bundle.putString("filePath", file.getPath());
        bundle.putString("tempPath", tbsReaderTemp);

        // For ".../12_Notes.pdf" this gives "pdf".
        String fileType = getFileType(displayFilePath);
        // preOpen tells whether TBS can render this extension. If not, the PDF view is the
        // fallback.
        boolean bool = mTbsReaderView.preOpen(fileType, false);
        Log.d("print", "查看文档---" + bool);
        if (bool) {
            mTbsReaderView.openFile(bundle);
        } else {
            // When TBS declines the type, PDFView loads the path as a PDF.
            pdfView.setVisibility(View.VISIBLE);
            preView(file.getPath());
        }
    }

    private void preView(String path) {
        File pdfFile = new File(path);
        // Vertical scrolling from the first page, with no password and no scroll handle.
        pdfView.fromFile(pdfFile)
                .enableSwipe(true) // allows to block changing pages using swipe
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .enableAnnotationRendering(false) // render annotations (such as comments, colors or forms)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                // spacing between pages in dp. To define spacing color, set view background
                .spacing(0)
                .load();
    }

    /**
     * Returns the text after the last '.'. Null or empty input, or no dot, gives "". "a/b.c.epub"
     * gives "epub", and "a.b/file" gives "b/file".
     */
    private String getFileType(String paramString) {
        String str = "";

        if (TextUtils.isEmpty(paramString)) {
            Log.d("print", "paramString---->null");
            return str;
        }
        Log.d("print", "paramString:" + paramString);
        int i = paramString.lastIndexOf('.');
        if (i <= -1) {
            Log.d("print", "i <= -1");
            return str;
        }
        str = paramString.substring(i + 1);
        Log.d("print", "paramString.substring(i + 1)------>" + str);
        return str;
    }

    /**
     * Must be called before initView, because the adapter copies the listeners only there.
     */
    public void setClickListener(LessonListAdapter.ClickListener clickListener,
                                 ChildVideoAdapter.ChildClickListener childClickListener) {
        this.clickListener = clickListener;
        this.childClickListener = childClickListener;
    }

    /**
     * Initialised with the instance before any constructor body runs, so displayFile can always
     * read it.
     */
    private String tbsReaderTemp = Environment.getExternalStorageDirectory() + "/TbsReaderTemp";

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same teardown as in displayFile, so the reader stops when the fragment goes.
        if (null != mTbsReaderView) {
            mTbsReaderView.onStop();
            mTbsReaderView.destroyDrawingCache();
            mTbsReaderView = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Close only hides the panel; the reader stays until the next document or onDestroy. The
        // download button only shows a toast. Expand reopens the stored path and id in
        // X5TbsFileServicePage.
        switch (v.getId()) {
            case R.id.pdf_close_icon:
                binding.rlWeb.setVisibility(View.GONE);
                break;
            case R.id.pdf_download_icon:
                ToastHelper.showToast((Activity) mContext, "保存成功");
                break;
            case R.id.pdf_extend_icon:
                if (localpdfname != null) {
                    X5TbsFileServicePage.start((Activity) mContext, localpdfname, localItemId, courseId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 自由课程回调接口
     */
    public interface FreeCourseListener {
        /**
         * Called on the UI thread for each lesson whose video id matches freeVideoId.
         */
        void find(CourseLessonEntity lessonEntity);

        /**
         * Called once for each scan with the chosen lesson, which may be null.
         */
        void trialCourse(CourseLessonEntity lessonEntity);
    }
}
