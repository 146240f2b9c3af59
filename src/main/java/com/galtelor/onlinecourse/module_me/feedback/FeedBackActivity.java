/*
 * Shows a feedback form, loads the selectable feedback types and scenes from the server, uploads
 * each picked picture at once, and posts the whole form as JSON. On start, initView wires three
 * grids (types, scenes, pictures) and the 400-character counter, initData fills the first two
 * grids from the server, and initClick hooks up the submit button. Picking pictures goes through
 * getPhoto and returns in onActivityResult, which adds the paths to the picture grid and starts
 * one upload per path; each returned URL lands in uploadMap. uploadFeedback later reads the
 * selections from both adapters and the URLs from uploadMap, so only pictures whose upload has
 * finished by then are sent.
 */
package com.galtelor.onlinecourse.module_me.feedback;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.byrun.album_selector.Album;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_me.feedback.model.sceneBean;
import com.galtelor.onlinecourse.module_me.feedback.model.typeBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.result.FeedbackBean;
import com.galtelor.onlinecourse.util.ConstantUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.ImageCutTool;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.permissions.PermissionsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Launches the screen with a plain intent; no extras are passed, so everything is loaded in
     * onCreate.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }

    private TextView instructor_button;
    private EditText answer_input_edittext;
    private InputMethodManager mInputMethodManager;
    private PopupWindow mPopupWindow;
    private TextView answer_size;
    private MaxRecyclerView recycler_view_1;
    private MaxRecyclerView recycler_view_2;
    private MaxRecyclerView recycler_view_3;

    /**
     * Filled from upload callbacks and read at submit time; a path with no entry yet, because its
     * upload is still running or failed, is left out of the images field.
     */
    HashMap<String, String> uploadMap = new HashMap<>(); // 从本地图片路径映射到上传到服务器返回的url
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        // Android requires the no-title feature to be requested before setContentView, or it
        // throws, so this call must come first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_feedback);
        //全屏 显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On M and later the layout extends under the status bar and the status bar icons are
            // drawn dark.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        // initView must run before initData, because the data callback writes into adapter1 and
        // adapter2, which are created there.
        initView();
        initData();
        initClick();
    }

    private FeedBackAdapter adapter1, adapter2;
    private FeedBackImageAdapter adapter3;

    private void initView() {
        recycler_view_1 = (MaxRecyclerView) $(R.id.recycler_view_1);
        recycler_view_2 = (MaxRecyclerView) $(R.id.recycler_view_2);
        recycler_view_1.setLayoutManager(new GridLayoutManager(mContext,3));
        recycler_view_2.setLayoutManager(new GridLayoutManager(mContext,3));
        adapter1 = new FeedBackAdapter(mContext);
        recycler_view_1.setAdapter(adapter1);
        adapter2 = new FeedBackAdapter(mContext);
        recycler_view_2.setAdapter(adapter2);

        recycler_view_3 = (MaxRecyclerView) $(R.id.recycler_view_3);
        recycler_view_3.setLayoutManager(new GridLayoutManager(mContext,3));
        adapter3 = new FeedBackImageAdapter(mContext);
        recycler_view_3.setAdapter(adapter3);

        answer_size = (TextView) $(R.id.answer_size);
        answer_input_edittext = (EditText) $(R.id.answer_input_edittext);
        answer_input_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 400, e.g. 12 characters give "12/400";
                // afterTextChanged writes the same text again, so the counter is right whichever
                // callback runs last.
                answer_size.setText(s.toString().length()+"/400");
            }

            @Override
            public void afterTextChanged(Editable s) {
                answer_size.setText(s.toString().length()+"/400");
            }
        });

        // Tapping the add tile in the picture grid opens the album picker.
        adapter3.setListener(new FeedBackImageAdapter.onClickListener() {
            @Override
            public void onClick() {
                getPhoto(1);
            }
        });
    }

    private void initClick() {
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        instructor_button = (TextView) findViewById(R.id.instructor_button);
        instructor_button.setOnClickListener(this);
    }


    /**
     * Upper limit passed to the album picker for one pick; the picture grid also stops showing its
     * add tile at three pictures.
     */
    private static final int MAX_FILE_COUNT = 3;

    /**
     * Requests image permission first and opens the album only inside the granted callback;
     * results come back to onActivityResult under CHOICE_FROM_ALBUM_REQUEST_CODE, with at most
     * MAX_FILE_COUNT files per pick.
     */
    private void getPhoto(int selectType) {
        PermissionsUtils.requestImagesPermission(this, () -> Album.startAlbum(this, ConstantUtil.CHOICE_FROM_ALBUM_REQUEST_CODE,
                selectType,
                MAX_FILE_COUNT,
                Album.ANDROIDTYPE,
                false));
    }

    /**
     * Fetches the feedback options once: types go to adapter1, which preselects the first type,
     * and scenes go to adapter2, which starts with none selected. A failed request only prints the
     * stack trace, leaving both grids empty.
     */
    private void initData() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetFeedback()
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<FeedbackBean>>() {
            @Override
            public void onSubscribe(Subscription s) {
                // Only one item is requested, matching the single response object this call
                // delivers.
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<FeedbackBean> feedbackBeanBaseHttpResult) {
                // Null or unsuccessful results are ignored, so the grids stay empty.
                if (null != feedbackBeanBaseHttpResult && feedbackBeanBaseHttpResult.isSuccess()) {
                    Gson gs = new Gson();
                    List<sceneBean> sceneInfoList = feedbackBeanBaseHttpResult.getData().getScene();
                    List<typeBean> typeInfoList = feedbackBeanBaseHttpResult.getData().getType();
                    LogUtil.e("反馈 - sceneInfoList："+sceneInfoList.size());
                    LogUtil.e("反馈 - typeInfoList："+typeInfoList.size());

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter1.setData(typeInfoList);
                            adapter2.setData(sceneInfoList);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
            }

            @Override
            public void onComplete() { }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.instructor_button : // 发表
                uploadFeedback();
                break;

            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful album result is handled; cancelling or any other request code does
        // nothing.
        if (requestCode == ConstantUtil.CHOICE_FROM_ALBUM_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            //图片选择结果回调
            adapter3.addData(Album.parseResult(data));
            // Each picked path starts its own upload; the uploads run concurrently and finish in
            // any order, each adding its URL to uploadMap.
            for (String picPath : Album.parseResult(data)) {
                uploadImage(picPath);
            }
        }
    }

    /**
     * Builds the submit payload: typeId from the single selected type, scenes as a comma list of
     * selected scene ids, suggest from the text box, and images as a comma list of uploaded URLs
     * in grid order. When the text is empty it shows a toast and returns before the button is
     * disabled, so the button stays clickable.
     */
    private void uploadFeedback() {
        typeBean selectBean = adapter1.getSelectBean();
        HashMap<sceneBean, Boolean> selectTypeMap = adapter2.getSelectTypeMap();
        StringBuilder scenes = new StringBuilder();
        // Only entries toggled to true count, and each id is followed by a comma: scenes 2 and 5
        // give "2,5," or "5,2,", since HashMap order is not fixed. No selection gives an empty
        // string.
        for (sceneBean bean : selectTypeMap.keySet()) {
            if(selectTypeMap.get(bean)) {
                scenes.append(bean.getSceneId()).append(",");
            }
        }
        String question = answer_input_edittext.getText().toString();
        if(StringUtil.isEmpty(question)) {
            showToast("请写下您的问题或建议");
            return;
        }

        StringBuilder images = new StringBuilder();
        // Walks the grid's list, not uploadMap, so pictures deleted from the grid are skipped even
        // if their upload finished; pictures with no URL yet are skipped too.
        for(String picPath: adapter3.getBeanList()) {
            if (uploadMap.get(picPath) != null) {
                images.append(uploadMap.get(picPath)).append(",");
            }
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("typeId", String.valueOf(selectBean.getTypeId()));
        map.put("suggest", question);
        map.put("scenes", scenes.toString());
        map.put("images", images.toString());

        DialogMaker.showProgressDialog(this, "提交中...", false);
        // The button is disabled until a success or failure response comes back. onError also
        // re-enables it and hides the dialog.
        instructor_button.setClickable(false);
        // Every value goes into the JSON object as a string, typeId included.
        JsonObject jsonObject = new JsonObject();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            jsonObject.addProperty(entry.getKey(), "" +entry.getValue());
        }
        String jsonString = new Gson().toJson(jsonObject);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onAddFeedback(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<Object>>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }
                    @Override
                    public void onNext(BaseHttpResult<Object> feedbackBeanBaseHttpResult) {
                        if (null != feedbackBeanBaseHttpResult) {
                            // On success the dialog closes and the screen finishes; on an
                            // unsuccessful result the dialog closes and the button is re-enabled
                            // so the user can submit again.
                            if(feedbackBeanBaseHttpResult.isSuccess()) {
                                showToast("上传成功");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogMaker.dismissProgressDialog();
                                        instructor_button.setClickable(true);
                                        finish(); // 返回
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogMaker.dismissProgressDialog();
                                        instructor_button.setClickable(true);
                                    }
                                });
                                showToast("失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        DialogMaker.dismissProgressDialog();
                        instructor_button.setClickable(true);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    // 上传图片到服务器
    private void uploadImage(String imageLocalUrl) {
        // Encodes the picture file as a base64 string with ImageCutTool and replaces each '+' with
        // its percent-encoded form %2B before sending it as imageStr.
        String base64Pic = "";
        ImageCutTool.getInstance();
        base64Pic = ImageCutTool.bitmapToString(imageLocalUrl).replace("+", "%2B");
        Map<String, Object> map = new HashMap<>();
        map.put("imageStr", base64Pic);
        // On success the response's imageUrl is stored under the local path; a missing key or a
        // failed request stores nothing, which leaves that picture out of the submitted images.
        NetRequestHelper.request(map, NetFunctionIdUtil.FEEDBACK_GET_UPLOADIMAGE, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                if (null != object) {
                    JSONObject responseObject = (JSONObject) object;
                    try {
                        String url = responseObject.getString("imageUrl");
                        uploadMap.put(imageLocalUrl, url);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    System.out.println(121);
                }
            }

            @Override
            public void onFailed(Object object) {
                System.out.println(121);
            }
        });
    }

    /**
     * Looks up a MediaStore image whose display name equals the file name after the last '/', e.g.
     * "/sdcard/DCIM/a.jpg" is matched on "a.jpg". Returns the content URI of the first matching
     * row, or null when no row matches; the cursor is closed either way.
     */
    public static Uri getMediaUriFromPath(Context context, String path) {
        Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(
                mediaUri,
                null,
                MediaStore.Images.Media.DISPLAY_NAME + "= ?",
                new String[] {path.substring(path.lastIndexOf("/") + 1)},
                null);
        Uri uri = null;
        if(cursor.moveToFirst()) {
            uri = ContentUris.withAppendedId(
                    mediaUri,
                    cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID)));
        }
        cursor.close();
        return uri;
    }
}
