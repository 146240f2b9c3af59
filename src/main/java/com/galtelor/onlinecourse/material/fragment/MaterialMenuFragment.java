/*
 * Shows one course material's catalogue as four collapsible sections (trial items, knowledge
 * points, exercises and documents). It also opens whichever item the user taps. loadData fetches
 * the catalogue from one of two endpoints, chosen by isMark. On success, the response replaces the
 * four lists and setView binds them into the adapters that initView created, so initView must run
 * before a response arrives. Each tap is routed by section, item type and purchase state: to a
 * knowledge page, an exam or correction screen, a document that is downloaded and cached, or the
 * host's buy callback for locked items. Opening a document or an exercise also posts a study
 * record.
 */
package com.galtelor.onlinecourse.material.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baijiayun.ContextUtils;
import com.folioreader.Config;
import com.folioreader.FolioReader;
import com.folioreader.util.AppUtil;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.tencent.smtt.sdk.TbsReaderView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.common.RxLazyLoadFragment;
import com.galtelor.onlinecourse.course.FileModel;
import com.galtelor.onlinecourse.course.X5TbsFileServicePage;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.databinding.FragmentMaterialMenuBinding;
import com.galtelor.onlinecourse.exam_match.ExamPrepareActivity;
import com.galtelor.onlinecourse.material.MaterialGuideActivity;
import com.galtelor.onlinecourse.material.NewMaterialActivity;
import com.galtelor.onlinecourse.material.adapter.MaterialMenuAdapter;
import com.galtelor.onlinecourse.material.bean.MaterialMenuBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity;
import com.galtelor.onlinecourse.question.version_2.point.PointDescribeActivity;
import com.galtelor.onlinecourse.result.GetKnowledgeInfo2Bean;
import com.galtelor.onlinecourse.result.GetMarkingCateLogBean;
import com.galtelor.onlinecourse.util.DownloadUtil;
import com.galtelor.onlinecourse.util.FileDeleteUtil;
import com.galtelor.onlinecourse.util.IsDownloadedUtil;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Implements the reader callback only so it can pass itself to each TbsReaderView it creates; the
 * callback body is empty.
 */
public class MaterialMenuFragment extends RxLazyLoadFragment<FragmentMaterialMenuBinding> implements View.OnClickListener, TbsReaderView.ReaderCallback {
    /**
     * Each list is replaced as a whole on every successful catalogue response; null or empty means
     * that section is hidden.
     */
    private List<MaterialMenuBean> tryList;
    private List<MaterialMenuBean> knowList;
    private List<MaterialMenuBean> trainList;
    private List<MaterialMenuBean> materialList;
    /**
     * All four adapters get the same purchase flags; only the click policy set in initAdapter
     * differs between them.
     */
    private MaterialMenuAdapter tryAdapter;
    private MaterialMenuAdapter knowAdapter;
    private MaterialMenuAdapter trainAdapter;
    private MaterialMenuAdapter materialAdapter;

    /**
     * True means the section is expanded; each header click reads the old value and then flips it.
     */
    private boolean isShowTry = true;
    private boolean isShowKnow = true;
    private boolean isShowTrain = true;
    private boolean isShowMaterial = true;

    /**
     * Part of the download folder name, and sent with every catalogue, study-record and
     * file-viewer call.
     */
    private String materialId = "";
    /**
     * isBuy gates click routing and is passed to the adapters; haveBuy is only passed to the
     * adapters.
     */
    private boolean isBuy = false;
    private String materialName = "";
    private boolean haveBuy = false;

    public MaterialMenuFragment() {

    }

    /**
     * Arguments set here last only for this instance; after the system recreates the fragment with
     * the no-arg constructor, they come back through the saved state read in onCreate.
     */
    public MaterialMenuFragment(String materialName, String materialId, boolean isBuy, boolean haveBuy, boolean isMark) {
        this.materialName = materialName;
        this.materialId = materialId;
        this.isBuy = isBuy;
        this.haveBuy = haveBuy;
        this.isMark = isMark;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the bundle is null, so the constructor values are kept.
        if (savedInstanceState != null) {
            materialName = savedInstanceState.getString("materialName", "");
            materialId = savedInstanceState.getString("materialId", "");
            isBuy = savedInstanceState.getBoolean("isBuy");
            haveBuy = savedInstanceState.getBoolean("haveBuy");
            isMark = savedInstanceState.getBoolean("isMark");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in onCreate, or a recreated fragment falls back to
        // empty ids and false flags.
        super.onSaveInstanceState(outState);
        outState.putString("materialName", materialName);
        outState.putString("materialId", materialId);
        outState.putBoolean("isBuy", isBuy);
        outState.putBoolean("haveBuy", haveBuy);
        outState.putBoolean("isMark", isMark);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {
        super.loadData();
        // Marking mode uses its own endpoint, which also retypes exercise items; otherwise the
        // plain catalogue endpoint is used.
        if (isMark) {
            getMarkData();
        } else {
            getMaterialCateLog();
        }
    }

    @Override
    protected void initView() {
        // Hands the root view and the "position" argument to the host's view pager, so the host
        // must supply arguments with "position" when it is one of these two activities.
        if (getActivity() instanceof NewMaterialActivity) {
            if (((NewMaterialActivity) getActivity()).viewPager != null) {
                int position = getArguments().getInt("position");
                ((NewMaterialActivity) getActivity()).viewPager.setViewPosition(binding.getRoot(), position);
            }
        } else if (getActivity() instanceof MaterialGuideActivity) {
            if (((MaterialGuideActivity) getActivity()).getViewPager() != null) {
                int position = getArguments().getInt("position");
                ((MaterialGuideActivity) getActivity()).getViewPager().setViewPosition(binding.getRoot(), position);
            }
        }

        // Example: with isShowTry true, a click sets the down arrow, hides the list and stores
        // false; the next click restores the up arrow and shows it again.
        binding.llArrowTry.setOnClickListener(view -> {
            binding.imgArrowTry.setBackgroundResource(isShowTry ? R.drawable.arrow_down_1 : R.drawable.arrow_up_1);
            binding.recyclerViewTry.setVisibility(isShowTry ? View.GONE : View.VISIBLE);
            isShowTry = !isShowTry;
        });
        binding.llArrowKnow.setOnClickListener(view -> {
            binding.imgArrowKnow.setBackgroundResource(isShowKnow ? R.drawable.arrow_down_1 : R.drawable.arrow_up_1);
            binding.recyclerViewKnow.setVisibility(isShowKnow ? View.GONE : View.VISIBLE);
            isShowKnow = !isShowKnow;
        });
        binding.llArrowTrain.setOnClickListener(view -> {
            binding.imgArrowTrain.setBackgroundResource(isShowTrain ? R.drawable.arrow_down_1 : R.drawable.arrow_up_1);
            binding.recyclerViewTrain.setVisibility(isShowTrain ? View.GONE : View.VISIBLE);
            isShowTrain = !isShowTrain;
        });
        binding.llArrowMaterial.setOnClickListener(view -> {
            binding.imgArrowMaterial.setBackgroundResource(isShowMaterial ? R.drawable.arrow_down_1 : R.drawable.arrow_up_1);
            binding.recyclerViewMaterial.setVisibility(isShowMaterial ? View.GONE : View.VISIBLE);
            isShowMaterial = !isShowMaterial;
        });
        // The three document-panel icons share the fragment's onClick, which switches on the view
        // id.
        binding.pdfCloseIcon.setOnClickListener(this);
        binding.pdfDownloadIcon.setOnClickListener(this);
        binding.pdfExtendIcon.setOnClickListener(this);

        // Adapters must exist before setView runs, because setView calls setData on all four.
        initAdapter();
    }

    private void initAdapter() {
        binding.recyclerViewTry.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        tryAdapter = new MaterialMenuAdapter(mContext, isBuy, haveBuy);
        // Trial items ignore the purchase state: type "1" opens the knowledge page, type "2"
        // records a study and opens exam preparation only when paperType is "2", and every other
        // type is treated as a document.
        tryAdapter.setClickListener(bean -> {
            if (bean.getType().equals("1")) {
                PointDescribeActivity.start(mContext, materialId, bean.getKnowledgeId());
            } else if (bean.getType().equals("2")) {
                addStudyRecord(2, bean.getJobId());
                if (bean.getPaperType() != null && bean.getPaperType().equals("2")) {
                    ExamPrepareActivity.start(mContext, bean.getCatelogid1(), bean.getPid(), "16", bean.getMaterialId());
                }
            } else {
                download(materialName, bean);
            }
        });
        binding.recyclerViewTry.setAdapter(tryAdapter);

        binding.recyclerViewKnow.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        knowAdapter = new MaterialMenuAdapter(mContext, isBuy, haveBuy);
        // A purchased material opens the knowledge page directly; free-trial items use the
        // overload that also receives isBuy; anything else goes to the buy callback, which the
        // host must have set.
        knowAdapter.setClickListener(bean -> {
            if (isBuy) {
                PointDescribeActivity.start(mContext, materialId, bean.getKnowledgeId());
            } else if (bean.getIsStudy() != null && bean.getIsStudy().equals("1")) { //免费试学
                PointDescribeActivity.start(mContext, isBuy, materialId, bean.getKnowledgeId());
            } else {
                clickListener.click();
            }
        });
        binding.recyclerViewKnow.setAdapter(knowAdapter);

        binding.recyclerViewTrain.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        trainAdapter = new MaterialMenuAdapter(mContext, isBuy, haveBuy);
        // When bought, a study record is posted before opening: the correction screen in marking
        // mode, or exam preparation for paperType "2". Unlocked items open the same screens
        // without a study record.
        trainAdapter.setClickListener(bean -> {
            if (isBuy) {
                addStudyRecord(2, bean.getJobId());
                if (isMark){
                    ExamDetailActivity.startForCorrect(mContext, bean.getJobId(), bean.getCatelogid1(), bean.getPid());
                } else {
                    if (bean.getPaperType() != null && bean.getPaperType().equals("2")) {
                        ExamPrepareActivity.start(mContext, bean.getCatelogid1(), bean.getPid(), "16", bean.getMaterialId());
                    }
                }
            } else {
                if (bean.getIsNeedUnlock() != null && bean.getIsNeedUnlock().equals("0")) { //免费试学
                    if (isMark) {
                        ExamDetailActivity.startForCorrect(mContext, bean.getJobId(), bean.getCatelogid1(), bean.getPid());
                    } else if (bean.getPaperType() != null && bean.getPaperType().equals("2")) {  //练习
                        ExamPrepareActivity.start(mContext, bean.getCatelogid1(), bean.getPid(), "16", bean.getMaterialId());
                    }
                } else {
                    clickListener.click();
                }
            }
        });
        binding.recyclerViewTrain.setAdapter(trainAdapter);

        binding.recyclerViewMaterial.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        materialAdapter = new MaterialMenuAdapter(mContext, isBuy, haveBuy);
        // Documents download and open when bought or when isNeedUnlock is "0"; otherwise the
        // host's buy callback is invoked.
        materialAdapter.setClickListener(bean -> {
            if (isBuy) {
                download(materialName, bean);
            } else {
                if (bean.getIsNeedUnlock() != null && bean.getIsNeedUnlock().equals("0")) { //免费试学
                    download(materialName, bean);
                } else {
                    clickListener.click();
                }
            }
        });
        binding.recyclerViewMaterial.setAdapter(materialAdapter);
    }


    /**
     * isShow stays true only when all four lists are null or empty; in that case only the empty
     * text is shown. Example: if only materialList has items, three sections hide, the document
     * section shows and the empty text stays hidden.
     */
    private void setView() {
        boolean isShow = true;

        binding.tvEmpty.setVisibility(View.GONE);
        if (tryList == null || tryList.isEmpty()) {
            binding.llTry.setVisibility(View.GONE);
        } else {
            binding.llTry.setVisibility(View.VISIBLE);
            tryAdapter.setData(tryList);
            isShow = false;
        }

        if (knowList == null || knowList.isEmpty()) {
            binding.llKnow.setVisibility(View.GONE);
        } else {
            binding.llKnow.setVisibility(View.VISIBLE);
            knowAdapter.setData(knowList);
            isShow = false;
        }

        if (trainList == null || trainList.isEmpty()) {
            binding.llTrain.setVisibility(View.GONE);
        } else {
            binding.llTrain.setVisibility(View.VISIBLE);
            trainAdapter.setData(trainList);
            isShow = false;
        }

        if (materialList == null || materialList.isEmpty()) {
            binding.llMaterial.setVisibility(View.GONE);
        } else {
            binding.llMaterial.setVisibility(View.VISIBLE);
            materialAdapter.setData(materialList);
            isShow = false;
        }

        if (isShow) {
            binding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.tvEmpty.setVisibility(View.GONE);
        }
    }

    private boolean isMark = false;

    /**
     * The request runs on a new thread and its result is delivered on the main thread, so the list
     * and view updates in onNext run on the UI thread.
     */
    private void getMarkData() {
        APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetMarkingCateLog(materialId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetMarkingCateLogBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests exactly one emission, the single response this call produces.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetMarkingCateLogBean> result) {
                        // Dismisses any progress dialog still showing, whether the call succeeded
                        // or not.
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()) {
                            // On success getData() is used without a null check, so a successful
                            // response must carry a body.
                            tryList = result.getData().getTryMaterial();
                            knowList = result.getData().getMaterialKnowledge();
                            trainList = result.getData().getMaterialJob();
                            // marking jobs are handled as exercise items
                            if (trainList != null && !trainList.isEmpty()) {
                                for (MaterialMenuBean bean : trainList) {
                                    // Because the type is now "2", these items take the exercise
                                    // branch in startStudy's fallback: a study record plus exam
                                    // preparation instead of a document download.
                                    bean.setType("2");
                                }
                            }
                            materialList = result.getData().getMaterialDoc();
                            setView();
                        } else {
                            // Server-side failures show the returned message; transport errors
                            // show the exception message in onError.
                            ToastHelper.showToastCenterLong(mContext, result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastHelper.showToastCenterLong(mContext, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    /**
     * Same request flow as getMarkData, but on the plain catalogue endpoint, without retyping
     * exercises; failed results and errors give no feedback.
     */
    private void getMaterialCateLog() {
        APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetMaterialCateLog2(materialId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetKnowledgeInfo2Bean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetKnowledgeInfo2Bean> result) {
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()) {
                            tryList = result.getData().getTryMaterial();
                            knowList = result.getData().getMaterialKnowledge();
                            trainList = result.getData().getMaterialJob();
                            materialList = result.getData().getMaterialDoc();
                            setView();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * Posts a type 1 study record for the document on every call, cached or not. Then either opens
     * the cached file or downloads it first. Example: pid "7", docName "Intro", docType "pdf",
     * materialId "42", course "Math" downloads to .../42_Math/Material/7_Intro.pdf_downloading,
     * which is renamed to 7_Intro.pdf once it finishes.
     */
    private void download(String courseName, MaterialMenuBean bean) {
        addStudyRecord(1, bean.getPid());
        String filePath = IsDownloadedUtil.getDownloadedMaterialUrl(courseName, materialId, bean.getPid(), bean.getDocName(), "." + bean.getDocType());
        // A non-null path means the document is already stored locally, so it opens without any
        // network call.
        if (filePath != null) {
            // Only the "epub" type goes to FolioReader; every other type goes through the document
            // viewer path.
            if ("epub".equals(bean.getDocType())) {
                openEPUB(filePath);
            } else {
                showPdf(materialId, bean.getPid(), filePath);
            }
            // Remembered so the extend icon in onClick can reopen the same file.
            localpdfname = filePath;
        } else {
            // mContext is cast to Activity here and in the callbacks, so the fragment must be
            // attached to an Activity context.
            DialogMaker.showProgressDialog((Activity) mContext, "获取中...");
            // The "_downloading" suffix means the final name exists only after the rename in
            // onDownloadSuccess.
            String filename = bean.getPid() + "_" + bean.getDocName() + "." + bean.getDocType();

            try {
                DownloadUtil.get().download(bean.getDocUrl(), mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + materialId + "_" + courseName + "/Material", filename + "_downloading", new DownloadUtil.OnDownloadListener() {


                    @Override
                    public void onDownloadSuccess(File file) {
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Renames the temporary file to its final name before building the
                                // path, which is then opened and stored in localpdfname.
                                FileDeleteUtil.renameFile(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + materialId + "_" + courseName + "/Material/" + filename + "_downloading", mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + materialId + "_" + courseName + "/Material/" + filename);
                                Log.i("testWxx", "finishDownload");
                                String filePath = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + materialId + "_" + courseName + "/Material/" + filename;
                                localpdfname = filePath;
                                // Only the fresh-download branch updates localItemId, which the
                                // extend icon passes to the file service page.
                                localItemId = bean.getPid();
                                if ("epub".equals(bean.getDocType())) {
                                    openEPUB(filePath);
                                } else {
                                    showPdf(materialId, bean.getPid(), filePath);
                                }
                                // The progress dialog closes only after the viewer has been
                                // started.
                                DialogMaker.dismissProgressDialog();
                            }
                        });
                    }

                    @Override
                    public void onDownloading(long bytesRead, long contentLength, int progress) {
                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        ((Activity) mContext).runOnUiThread(() -> {
                            DialogMaker.dismissProgressDialog();
                            ToastHelper.showToast(mContext, e.toString());
                        });
                    }
                });
            } catch (Exception e) {
                ((Activity) mContext).runOnUiThread(() -> ToastHelper.showToast(mContext, e.toString()));
            }
        }
    }

    /**
     * Path of the last opened document, which starts as the empty string.
     */
    String localpdfname = "";
    String localItemId = null;

    /**
     * Does two things in sequence: tries to render the file in this fragment through displayFile,
     * then also starts the X5TbsFileServicePage viewer with the same path and item id.
     */
    private void showPdf(String materialId, String localItemId, String filePath) {
        FileModel fileModel = new FileModel();
        fileModel.setPath(filePath);
        displayFile(fileModel, filePath);
        if (filePath != null) {
            X5TbsFileServicePage.start(mContext, filePath, localItemId, materialId);
        }
    }

    /**
     * Stops and drops any previous reader view, because a new one is built per document. It then
     * makes sure the temp folder exists and asks the reader whether the file extension is
     * supported. Supported files open through the reader; otherwise pdfView is shown and the file
     * is rendered with preView.
     */
    private void displayFile(FileModel fileModel, String filePath) {
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
            mTbsReaderView.destroyDrawingCache();
            mTbsReaderView = null;
        }
        mTbsReaderView = new TbsReaderView((Activity) mContext, this);
        File file = new File(tbsReaderTemp);
        if (!file.exists()) {
            Log.d("print", "文件不存在准备创建/TbsReaderTemp！！");
            // mkdir creates only the last folder level; a failure is only logged, and opening
            // continues.
            if (!file.mkdir()) {
                Log.d("print", "创建/TbsReaderTemp失败！！！！！");
            }

        }

        Bundle localBundle = new Bundle();
        localBundle.putString("filePath", fileModel.getPath());
        localBundle.putString("tempPath", tbsReaderTemp);
        // The extension comes from getFileType, e.g. "pdf" for a path ending in ".pdf".
        boolean isSupportTbs = mTbsReaderView.preOpen(getFileType(filePath), false);
        Log.d("print", "查看文档---" + isSupportTbs);
        if (isSupportTbs) {
            mTbsReaderView.openFile(localBundle);
        } else {
            binding.pdfView.setVisibility(View.VISIBLE);
            preView(fileModel.getPath());
        }
    }

    /**
     * Renders the whole file in pdfView: vertical swiping from page 0, double-tap zoom,
     * antialiasing, no annotations and no page spacing.
     */
    private void preView(String filePath) {
        File pdfFile = new File(filePath);

        binding.pdfView.fromFile(pdfFile)
                .enableSwipe(true) // allows to block changing pages using swipe
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                // allows to draw something on the current page, usually visible in the middle of the screen
                .enableAnnotationRendering(false)
                // allows to add password to protected pdf
                .password(null)
                .scrollHandle(null)
                // allows to enable antialiasing (improve rendering a bit low quality documents)
                .enableAntialiasing(true)
                // spacing between pages in dp. To define spacing color, set view background
                .spacing(0).load();
    }

    private TbsReaderView mTbsReaderView;
    /**
     * Temp folder for the reader, placed at the root of external storage rather than in the app's
     * own files directory.
     */
    private String tbsReaderTemp = Environment.getExternalStorageDirectory() + "/TbsReaderTemp";

    /**
     * Returns the text after the last dot, or "" for null, empty or dotless input. Example:
     * "a.b.pdf" gives "pdf" and "notes" gives "".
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
     * Reuses the saved FolioReader config, or a default one when none is saved. It forces
     * horizontal-only paging, then applies the config to the shared reader and opens the file.
     */
    private void openEPUB(String filePath){
        FolioReader folioReader = FolioReader.get();

        Config config = AppUtil.getSavedConfig(ContextUtils.getApplicationContext());
        if (config == null)
            config = new Config();

        config.setAllowedDirection(Config.AllowedDirection.ONLY_HORIZONTAL);
        folioReader.setConfig(config, true).openBook(filePath);
    }


    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {

    }

    /**
     * Layout resource the base fragment uses to build this binding.
     */
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_material_menu;
    }

    @Override
    public void onClick(View v) {
        // The extend icon reopens the last document in the file service page. The download icon
        // only shows a confirmation toast and saves nothing itself. The close icon hides webLL.
        switch (v.getId()) {
            case R.id.pdf_extend_icon:
                if (localpdfname != null) {
                    X5TbsFileServicePage.start(mContext, localpdfname, localItemId, materialId);
                }
                break;
            case R.id.pdf_download_icon:
                ToastHelper.showToast(mContext, "保存成功");
                break;
            case R.id.pdf_close_icon:
                binding.webLL.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Host-supplied handler for taps on locked items; it is called without a null check.
     */
    private BuyClickListener clickListener;

    public void setClickListener(BuyClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface BuyClickListener {
        void click();
    }

    /**
     * Starts the first knowledge or exercise item whose status is "3", checking knowledge points
     * first. Otherwise it falls back to the first knowledge item, then the first exercise, then
     * the first document. A later list is used only while the chosen bean's type is still null.
     * Example: knowList empty and trainList's first item of type "2" gives a study record plus
     * exam preparation if its paperType is "2".
     */
    public void startStudy() {
        MaterialMenuBean empty = new MaterialMenuBean();
        // The sentinel is compared by identity later, so the fallback is detected even though a
        // real bean may also have null fields.
        MaterialMenuBean bean = empty;
        if (knowList != null && !knowList.isEmpty()) {
            for (MaterialMenuBean item : knowList) {
                // getStatus() is called on every item without a null check, so each item must
                // carry a status.
                if (item.getStatus().equals("3")) {
                    PointDescribeActivity.start(mContext, materialId, item.getKnowledgeId());
                    return;
                }
            }
            bean = knowList.get(0);
        }
        if (trainList != null && !trainList.isEmpty()) {
            for (MaterialMenuBean item : trainList) {
                if (item.getStatus().equals("3")) {
                    if (item.getPaperType() != null && item.getPaperType().equals("2")) {
                        ExamPrepareActivity.start(mContext, item.getCatelogid1(), item.getPid(), "16", item.getMaterialId());
                    }
                    // Returns after the first status "3" exercise even when its paperType is not
                    // "2", in which case nothing opens.
                    return;
                }
            }
            // A knowledge bean with a type keeps priority; only a still-untyped bean is replaced
            // by the first exercise.
            if (bean.getType() == null)
                bean = trainList.get(0);
        }
        if (materialList != null && !materialList.isEmpty()) {
            if (bean.getType() == null)
                bean = materialList.get(0);
        }
        // If every list is empty, bean is still the empty one with a null type, and nothing is
        // opened.
        if (bean != empty) {
            if ("1".equals(bean.getType())) {
                PointDescribeActivity.start(mContext, materialId, bean.getKnowledgeId());
            } else if ("2".equals(bean.getType())) {
                addStudyRecord(2, bean.getJobId());
                if (bean.getPaperType() != null && "2".equals(bean.getPaperType())) { //题目，练习
                    ExamPrepareActivity.start(mContext, bean.getCatelogid1(), bean.getPid(), "16", bean.getMaterialId());
                }
            } else {
                download(materialName, bean);
            }
        }
    }

    /**
     * Fire-and-forget record of a study action: type 1 carries a document pid and type 2 an
     * exercise job id. The "16" passed here is the same value passed to ExamPrepareActivity.
     * Success and failure are only logged, so a failed record never blocks opening the item.
     */
    private void addStudyRecord(int type, String pid) {
        new CoursePresenter().addLearningRecords(type, materialId, "16", pid, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String bean) {
                LogUtil.e("添加学习记录成功");
            }

            @Override
            public void onFailed(String errMsg) {
                LogUtil.e("添加学习记录失败:" + errMsg);
            }
        });
    }
}
