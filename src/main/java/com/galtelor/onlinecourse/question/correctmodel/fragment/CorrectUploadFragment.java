/*
 * Shows a question's HTML stem, any analysis videos, and a grid of up to nine answer images, then
 * turns those images into an AnswerBean. loadData reads the question and the saved answer from
 * DataBaseService; setData renders them, and restoreMyAnswer refills imageList. Tapping the add
 * cell registers this fragment on EventBus and asks imagePickListener for a picker. The picked
 * photos come back as JSON in onReceiveMsg and are compressed, with HEIC converted to JPG, then
 * posted as multipart parts. uploadImage tries hosts until one returns URLs, saveImages appends
 * them to the grid, and getAnswer serializes the grid back to JSON.
 */
package com.galtelor.onlinecourse.question.correctmodel.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.tencent.smtt.sdk.WebView;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.data.utils.UtilsPresenter;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.material.bean.UploadImageBean;
import com.galtelor.onlinecourse.module_im.adapter.NewDynamicAddPicAdapter;
import com.galtelor.onlinecourse.module_im.bean.ImageEntity;
import com.galtelor.onlinecourse.module_im.bean.MessageEvent;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.oss.OSSHelper;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBeanV2;
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.version_2.fragment.AnalysisH5VideoFragment;
import com.galtelor.onlinecourse.question.version_2.fragment.AnalysisVideoFragment;
import com.galtelor.onlinecourse.question.version_2.fragment.QuestionContentTabFragment;
import com.galtelor.onlinecourse.question.version_2.fragment.QuestionDetailFragment;
import com.galtelor.onlinecourse.question.widget.ChildScrollViewPager;
import com.galtelor.onlinecourse.question.widget.DynamicFragmentAdapter;
import com.galtelor.onlinecourse.util.FileUtil;
import com.galtelor.onlinecourse.util.ImageCutTool;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CorrectUploadFragment extends Fragment {
    /**
     * Receives showPop with the number of free slots when the add cell is tapped; while it is
     * null, tapping add does nothing, not even the nine-image toast.
     */
    CorrectContentFragment.imagePickListener imagePickListener;
    private LinearLayout big_bg;
    /**
     * 选择图片adapter
     */
    private NewDynamicAddPicAdapter imageAdapter;
    /**
     * 图片数据
     */
    private List<ImageEntity> imageList = new ArrayList<>();

    private View view;
    private Context mContext;
    private String subjectId;
    private String paperId;
    private SubjectInfoBeanV2 subjectInfoBean;
    private LinearLayout ll_2;
    private RecyclerView imageRv;

    private ChildScrollViewPager video_viewpager;
    private TextView video_txt;
    private TextView txt_2;

    private QuestionContentTabFragment.ContentListener cListner;
    /**
     * Used with subjectId for the question lookup in loadData and passed to every video fragment;
     * it stays empty unless the five-argument constructor sets it.
     */
    private String catlogid1 = "";

    private LinearLayout type_subject_image_ll;
    private com.tencent.smtt.sdk.WebView type_subject_image_content_webview;

    private boolean limitExamMode = false;

    public void setLimitExamMode(boolean mode) {
        limitExamMode = mode;
    }

    /**
     * Must be set before images are added or removed, because saveImages and onItemRemoveClick
     * both call scrollToNext on it directly.
     */
    public void setcListner(QuestionContentTabFragment.ContentListener cListner) {
        this.cListner = cListner;
    }

    boolean island = false;


    /**
     * True hides the upload row, its label and the image grid, and false shows all three. Views
     * are touched only while the fragment is added, since onCreateView is where they are looked
     * up.
     */
    public void changeland(boolean island) {
        this.island = island;
        if (isAdded()) {
            if (island) {
                ll_2.setVisibility(View.GONE);
                txt_2.setVisibility(View.GONE);

            } else {
                ll_2.setVisibility(View.VISIBLE);
                txt_2.setVisibility(View.VISIBLE);
            }
            if (island) {
                imageRv.setVisibility(View.GONE);
            } else {
                imageRv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Leaves mContext null, so onCreateView falls back to the host activity; subjectId, paperId
     * and catlogid1 keep their defaults.
     */
    public CorrectUploadFragment() {
    }

    public CorrectContentFragment.imagePickListener getImagePickListener() {
        return imagePickListener;
    }

    public void setImagePickListener(CorrectContentFragment.imagePickListener imagePickListener) {
        this.imagePickListener = imagePickListener;
    }

    /**
     * subjectId and catlogid1 select the question in loadData, paperId selects the saved answer in
     * setData, and isBgWhite picks the background in initBgColor.
     */
    public CorrectUploadFragment(Context mContext, String subjectId, String catlogid1, String paperId, boolean isBgWhite) {
        this.mContext = mContext;
        this.subjectId = subjectId;
        this.paperId = paperId;
        this.isBgWhite = isBgWhite;
        this.catlogid1 = catlogid1;
    }

    public boolean isAnalysisMode() {
        return isAnalysisMode;
    }

    /**
     * Reloads the question and saved answer only while added, which replaces imageList with the
     * saved images when an answer exists; before that, onCreateView does the loading.
     */
    public void setAnalysisMode(boolean analysisMode) {
        isAnalysisMode = analysisMode;
        if (isAdded()) {
            loadData();
        }
    }

    private boolean isBgWhite = false;
    private boolean isAnalysisMode = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mContext is later cast to Activity in the add-click handler, so a context passed to the
        // constructor must be an Activity.
        if (mContext == null) mContext = getActivity();
        view = inflater.inflate(R.layout.question_content_layout_v2, container, false);
        // Views and imageAdapter must exist before loadData runs, because setData writes into the
        // webview and restoreMyAnswer notifies the adapter.
        initImageUploadLL();
        loadData();
        initBgColor();
        return view;
    }


    private DynamicFragmentAdapter vAdapter;
    /**
     * Reused across setData calls: it is cleared, refilled, and handed to a fresh
     * DynamicFragmentAdapter each time.
     */
    private ArrayList<Fragment> videolist = new ArrayList<>();

    /**
     * Both branches check isRegistered first, so repeated calls with the same flag do nothing.
     * onItemAddClick registers on its own as well, so the picker result reaches onReceiveMsg even
     * if the host never calls this.
     */
    public void initEventBus(boolean isReg) {
        //注册广播
        if (isReg) {
            if (!EventBus.getDefault().isRegistered(this)) {
                Log.e("EventBus_Subscriber", "onReceiveMsg_MAIN: " + " " + "register");
                EventBus.getDefault().register(this);
            }
        } else {
            if (EventBus.getDefault().isRegistered(this)) {
                Log.e("EventBus_Subscriber", "onReceiveMsg_MAIN: " + " " + "unregister");
                EventBus.getDefault().unregister(this);
            }
        }
    }

    private void initBgColor() {
        big_bg = view.findViewById(R.id.big_bg);
        if (isBgWhite)
            this.big_bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        else this.big_bg.setBackgroundColor(Color.parseColor("#F6F6F6"));
    }

    private void initImageUploadLL() {

        this.ll_2 = view.findViewById(R.id.ll_2);
        this.txt_2 = view.findViewById(R.id.txt_2);
        type_subject_image_ll = view.findViewById(R.id.type_subject_image_ll);
        video_viewpager = view.findViewById(R.id.video_viewpager);
        video_txt = view.findViewById(R.id.video_txt);
        imageRv = view.findViewById(R.id.imageRv);
        type_subject_image_content_webview = view.findViewById(R.id.type_subject_image_content_webview);
        imageRv = view.findViewById(R.id.imageRv);
        // Three-column grid; the adapter gets 9 as its limit, the same number the add handler
        // checks.
        imageRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        imageAdapter = new NewDynamicAddPicAdapter(mContext, 9, imageList);
        imageRv.setAdapter(imageAdapter);
        imageAdapter.setItemClickListener(new NewDynamicAddPicAdapter.OnItemClickListener() {
            @Override
            public void onItemAddClick() {
                //注册广播
                if (!EventBus.getDefault().isRegistered(CorrectUploadFragment.this)) {
                    Log.e("EventBus_Subscriber", "onReceiveMsg_MAIN: " + " " + "register");
                    EventBus.getDefault().register(CorrectUploadFragment.this);
                }
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //切换到主线程处理，更新UI
                        if (imageList.size() >= 9) {
                            if (imagePickListener != null) {
                                ToastHelper.showToast(mContext, "最多选择9张图片");
                            }
                        } else {
                            if (imagePickListener != null) {
                                imagePickListener.showPop(9 - imageList.size());
                            }
                        }
                    }
                });
            }

            @Override
            public void onItemRemoveClick(int position) {
                // A position past the end removes nothing, yet the grid is still refreshed and the
                // host is still told to scroll.
                if (imageList.size() > position) {
                    imageList.remove(position);
                }
                imageAdapter.notifyDataSetChanged();
                cListner.scrollToNext();
            }

            @Override
            public void onReUpload(int position) {
                imageList.get(position).setUploadStatus(ImageEntity.STATUS_UPLOADING);
                imageAdapter.notifyItemChanged(position);
            }
        });
    }

    /*- 刷新图片事件 -*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(MessageEvent event) {

        // Only TYPE_ADD_PIC is handled. Its message is the JSON of the picked Photo list, and the
        // TypeToken makes Gson build Photo objects rather than maps.
        switch (event.getEventType()) {
            case MessageEvent.TYPE_ADD_PIC: {    // 图片选择返回事件
                Log.e("EventBus_Subscriber", "onReceiveMsg_onReceiveMsg: " + event.getMessage());
                List<Photo> imageBeans = new Gson().fromJson(event.getMessage(), new TypeToken<List<Photo>>() {
                }.getType());
                transformImage(imageBeans);
            }
            break;
        }

    }

    /**
     * A null or empty selection returns before the progress dialog appears. Otherwise the dialog
     * stays up until an upload succeeds or the domain fetch ends the attempt.
     */
    private void transformImage(List<Photo> imageBeans) {
        if (imageBeans != null && !imageBeans.isEmpty()) {
            DialogMaker.showProgressDialog(mContext, "正在上传...", false);
            // 构建请求体
            Map<String, RequestBody> params = new HashMap<>();
            for (Photo image : imageBeans) {
                // 压缩图片
                File file = ImageCutTool.compressImage(image.path);
                boolean heic = FileUtil.isHeicByExtension(file);
                File jpg = null;
                // Only files with a HEIC extension are converted, into a JPG of the same base name
                // in the cache dir; any other file is sent as compressed.
                if (heic) {
                    jpg = new File(getActivity().getCacheDir(), FileUtil.getFileNameNoEx(file.getName()) + ".jpg");
                    OSSHelper.getInstance().convertHeicToJpg(file.getAbsolutePath(), jpg.getAbsolutePath());
                }
                if (!heic) {
                    jpg = file;
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), jpg);
                // The key is spliced into the part header so the part is named files and carries a
                // filename; for a.jpg the key is files"; filename="a.jpg. Two compressed files
                // with the same name give the same key, and HashMap keeps only the later body.
                params.put("files\"; filename=\"" + file.getName(), requestBody);
            }
            uploadImage(params);
        }
    }

    /**
     * Candidate upload hosts, taken from the front one per attempt by uploadImage and refilled by
     * getUploadDomainList.
     */
    private List<String> uploadDomainList = new LinkedList<>();
    private boolean isGetUploadUrl = false;

    /**
     * Tries hosts in order: the application's cached uploadUrl, then the next fetched domain,
     * which is removed as it is used, and otherwise a list fetch. Example: no cache and a fetched
     * list [A, B]; A fails, so B is tried; B fails, so the empty list leads to
     * getUploadDomainList, which finds the flag set and ends with the timeout toast. The same
     * params map is resent on every attempt.
     */
    private void uploadImage(Map<String, RequestBody> params) {
        if (!StringUtils.isEmpty(OnlineCourseApplication.getInstance().uploadUrl)) {
            requestUpload(OnlineCourseApplication.getInstance().uploadUrl, params);
        } else if (uploadDomainList.isEmpty()) {
            getUploadDomainList(params);
        } else {
            requestUpload(uploadDomainList.get(0), params);
            uploadDomainList.remove(0);
        }
    }

    /**
     * On success the working URL is cached on the application, so later uploads try it first. On
     * failure the cache is cleared only if it still holds this URL, and then uploadImage moves on
     * to the next host.
     */
    private void requestUpload(String url, Map<String, RequestBody> params) {
        UtilsPresenter utilsPresenter = new UtilsPresenter();
        DataRequestCallBack<List<String>> uploadGetDomainCallBack = new DataRequestCallBack<List<String>>() {

            @Override
            public void onSuccessful(List<String> result) {
                OnlineCourseApplication.getInstance().uploadUrl = url;
                DialogMaker.dismissProgressDialog();
                // The dialog is dismissed before saving, so an empty result closes it without
                // adding anything.
                saveImages(result);
            }

            @Override
            public void onFailed(String message) {
                if (url.equals(OnlineCourseApplication.getInstance().uploadUrl)) {
                    OnlineCourseApplication.getInstance().uploadUrl = "";
                }
                // 递归获取
                uploadImage(params);
            }
        };
        utilsPresenter.uploadBatch(url, params, uploadGetDomainCallBack);
    }

    /**
     * New entries go after the existing ones, one ImageEntity per returned string; a null or empty
     * result leaves the grid alone and does not scroll.
     */
    private void saveImages(List<String> result) {
        if (result != null && !result.isEmpty()) {
            List<ImageEntity> imageList2 = new ArrayList<>();
            for (String string : result) {
                ImageEntity imageEntity = new ImageEntity(string);
                imageList2.add(imageEntity);
            }
            imageList.addAll(imageList2);
            imageAdapter.notifyDataSetChanged();
            cListner.scrollToNext();
        }
    }

    /**
     * When the database has no question for subjectId and catlogid1, nothing is rendered and the
     * views keep their previous state.
     */
    public void loadData() {
        subjectInfoBean = DataBaseService.getInstance().getSubjectInfoByIDV2(subjectId, catlogid1);
        if (subjectInfoBean == null) return;
        setData(subjectInfoBean);
    }

    private void setData(SubjectInfoBeanV2 question) {
        // Returns when not attached, because the method uses the bound views and the child
        // fragment manager.
        if (!isAdded()) return;
        // The saved answer is looked up by the question's own subject id and paperId; a null
        // result is ignored by restoreMyAnswer.
        AnswerBean myanswer = DataBaseService.getInstance().getMyAnswerByID(subjectInfoBean.getSubjectId(), paperId);

        type_subject_image_ll.setVisibility(View.GONE);
        type_subject_image_ll.setVisibility(View.VISIBLE);
        // A null base URL is used, and the page wraps the stem with getHtmlData so images scale to
        // the screen width.
        type_subject_image_content_webview.loadDataWithBaseURL(null, getHtmlData(question.getQuestion()), "text/html", "utf-8", null);
        restoreMyAnswer(myanswer);


        List<SubjectInfoBeanV2.VideoListDTO> videoList = question.getVideoList();
        if (videoList != null && videoList.size() > 0) {
            // Old fragments are dropped and a new adapter is set on every call, so reloading does
            // not stack duplicate video pages.
            videolist.clear();
            video_viewpager = view.findViewById(R.id.video_viewpager);
            vAdapter = new DynamicFragmentAdapter(getChildFragmentManager());
            video_viewpager.setAdapter(vAdapter);
            for (int i = 0; i < videoList.size(); i++) {
                // isOver equal to 1 selects the H5 player, and null or any other value selects the
                // other one; both get vipInfoListener.
                if (videoList.get(i).getIsOver() != null && videoList.get(i).getIsOver() == 1) {//H5
                    videolist.add(new AnalysisH5VideoFragment(mContext, videoList.get(i), catlogid1, null, vipInfoListener));
                } else videolist.add(new AnalysisVideoFragment(mContext, videoList.get(i), catlogid1, null, vipInfoListener));

            }

            vAdapter.setmFragments(videolist);
            video_viewpager.setVisibility(View.VISIBLE);

            video_txt.setVisibility(View.VISIBLE);

        } else {
            video_viewpager.setVisibility(View.GONE);
            video_txt.setVisibility(View.GONE);
        }


    }


    /**
     * Fixed answers for the video fragments: video is never shielded, the user is never VIP, vipId
     * is null, and the buy action does nothing.
     */
    private QuestionDetailFragment.vipInfoListener vipInfoListener = new QuestionDetailFragment.vipInfoListener() {
        @Override
        public boolean isShelterVideo() {
            return false;
        }

        @Override
        public boolean isVip() {
            return false;
        }

        @Override
        public String vipId() {
            return null;
        }

        @Override
        public void vipBuyAction() {

        }
    };

    /**
     * The viewport meta fixes the scale at 1 and blocks zoom, and the img rule keeps pictures
     * inside the screen width at their own aspect ratio.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto!important;}</style>" +
                "</head><body>";
        String foot = "</body></html>";
        return head + bodyHTML + foot;
    }

    /**
     * 恢复已作答的答案
     */
    private void restoreMyAnswer(AnswerBean answerBean) {
        // Both the question and a saved answer are needed; the answer text is the JSON that
        // getAnswer writes.
        if (subjectInfoBean == null || answerBean == null) {
            return;
        }
        List<UploadImageBean> uploadImageBeans = new Gson().fromJson(answerBean.getAnswer(), new TypeToken<List<UploadImageBean>>() {
        }.getType());
        // If decoding yields null, the current images are kept; otherwise they are replaced in
        // stored order.
        if (uploadImageBeans != null) {
            imageList.clear();
            for (UploadImageBean uploadImageBean : uploadImageBeans) {
                // Each restored entry keeps both the local path and the network URL, so getAnswer
                // can write both back out unchanged.
                ImageEntity imageEntity = new ImageEntity(uploadImageBean.getLocalUrl(), 2);
                imageEntity.setImageUrl(uploadImageBean.getNetUrl());
                imageList.add(imageEntity);
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Needs loadData to have found the question, since subjectInfoBean is read directly. Each
     * image becomes a selected UploadImageBean with its net and local URLs. Example: two images
     * give a JSON array of two objects, which restoreMyAnswer decodes later in the same order; an
     * empty grid gives an empty answer string.
     */
    public AnswerBean getAnswer() {
        Gson gson = new Gson();
        AnswerBean answerBean = new AnswerBean();
        answerBean.setSubjectId(subjectInfoBean.getSubjectId());
        answerBean.setCatelog(subjectInfoBean.getCatelog());
        if (imageList != null && !imageList.isEmpty()) {
            List<UploadImageBean> uploadImageBeans = new ArrayList<>();
            for (ImageEntity imageEntity : imageList) {
                UploadImageBean uploadImageBean = new UploadImageBean();
                uploadImageBean.setSelected(true);
                uploadImageBean.setNetUrl(imageEntity.getImageUrl());
                uploadImageBean.setLocalUrl(imageEntity.getFilePath());
                uploadImageBeans.add(uploadImageBean);
            }
            answerBean.setAnswer(gson.toJson(uploadImageBeans));
        } else {
            answerBean.setAnswer("");
        }
        return answerBean;
    }

    private void getUploadDomainList(Map<String, RequestBody> params) {
        // Once a domain list has been fetched, isGetUploadUrl is true, so using up that list ends
        // this upload with a timeout toast instead of fetching again. The flag is then cleared, so
        // the next upload fetches the list anew.
        if (this.isGetUploadUrl) {
            isGetUploadUrl = false;
            DialogMaker.dismissProgressDialog();
            ToastHelper.showToastCenterLong(mContext, "网络超时");
            return;
        }
        UtilsPresenter utilsPresenter = new UtilsPresenter();
        utilsPresenter.getUploadDomainList(new DataRequestCallBack<List<String>>() {

            @Override
            public void onSuccessful(List<String> result) {
                // An empty list is routed to onFailed, so the dialog closes with the timeout text
                // instead of calling uploadImage with nothing to try.
                if (!result.isEmpty()) {
                    isGetUploadUrl = true;
                    uploadDomainList.clear();
                    uploadDomainList.addAll(result);
                    uploadImage(params);
                } else {
                    onFailed("网络超时");
                }
            }

            @Override
            public void onFailed(String message) {
                // After a failed fetch the progress dialog shown by transformImage is
                // dismissed and the toast is shown.
                isGetUploadUrl = false;
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(mContext, message);
            }
        });
    }

    public interface ContentListener {
        void feedBackAction();

        void scrollToNext();
    }
}
