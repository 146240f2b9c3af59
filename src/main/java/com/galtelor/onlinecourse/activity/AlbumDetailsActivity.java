/*
 * Shows one album's details for the id passed to start, and reloads them from the server each time
 * the screen resumes. onCreate binds the views, reads the id extra and wires the back and edit
 * buttons. onResume then calls getDateFromNet, which runs the request on a new thread and writes
 * the course fields and two images into the views on the main thread. The edit button passes the
 * same id to ChangeAlbumDetailsActivity, and because loading happens in onResume, coming back from
 * that screen redraws the page from the server's current data.
 */
package com.galtelor.onlinecourse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.CreatorAlbumDetailsBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class AlbumDetailsActivity extends BaseActivity {

    private LinearLayout mBackLl;
    private ImageView mIvBianji;
    private TextView mTvTime;
    private TextView mTvName;
    private TextView mTvJianjie;
    private TextView mTvCatalogue;
    private TextView mTvCourseTime;
    private TextView mTvCity;
    private RoundedImageView mRivAlbumFace;
    private RoundedImageView mRivFansCode;
    /**
     * Album id from the "id" extra. It is set in initData during onCreate, so it is ready before
     * the first onResume request, and the edit screen receives it too.
     */
    private String id;

    /**
     * Builds the explicit intent this screen expects, with the id under the "id" key that initData
     * reads back.
     */
    public static void start(Context context, String id) {
        Intent starter = new Intent();
        starter.setClass(context, AlbumDetailsActivity.class);
        starter.putExtra("id",id);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_details);

        // Views are bound first because initListener attaches handlers to them and the response
        // handler writes into them.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mBackLl = (LinearLayout) findViewById(R.id.back_ll);
        mIvBianji = (ImageView) findViewById(R.id.iv_bianji);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvJianjie = (TextView) findViewById(R.id.tv_jianjie);
        mTvCatalogue = (TextView) findViewById(R.id.tv_catalogue);
        mTvCourseTime = (TextView) findViewById(R.id.tv_course_time);
        mTvCity = (TextView) findViewById(R.id.tv_city);
        mRivAlbumFace = (RoundedImageView) findViewById(R.id.riv_album_face);
        mRivFansCode = (RoundedImageView) findViewById(R.id.riv_fans_code);
    }

    private void initData() {
        Intent intent = getIntent();
        // getStringExtra returns null when the screen was started without the "id" extra, and that
        // null is passed to the request as is.
        id = intent.getStringExtra("id");
    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取专辑详情
        getDateFromNet();
    }

    /**
     * The subscriber asks for exactly one item with request(1), so only the first emitted result
     * is handled. If isSuccess is false, the data is null or courseMap is null, the views keep
     * whatever they showed before.
     */
    private void getDateFromNet() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetMemberWyCourse(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<CreatorAlbumDetailsBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }
                    @Override
                    public void onNext(BaseHttpResult<CreatorAlbumDetailsBean> baseHttpResult) {

                        if (baseHttpResult.isSuccess()) {
                            CreatorAlbumDetailsBean result = baseHttpResult.getData();
                            if (result != null) {
                                CreatorAlbumDetailsBean.CourseMapBean courseMap = result.getCourseMap();
                                if (courseMap != null) {
                                    String courseId = courseMap.getCourseId();
                                    String courseImage = courseMap.getCourseImage();
                                    String courseName = courseMap.getCourseName();
                                    String cateGory = courseMap.getCateGory();
                                    String cateGoryParent = courseMap.getCateGoryParent();
                                    String courseSubName = courseMap.getCourseSubName();
                                    String createTime = courseMap.getCreateTime();
                                    String funsImage = courseMap.getFunsImage();
                                    String provinces = courseMap.getProvinces();
                                    String videoCount = courseMap.getVideoCount();
                                    String categoryName = courseMap.getCategoryName();


                                    // Text is set straight from the server strings, and a null
                                    // string leaves the TextView empty.
                                    mTvTime.setText(createTime);
                                    mTvName.setText(courseName);
                                    mTvJianjie.setText(courseSubName);
                                    mTvCatalogue.setText(categoryName);
                                    mTvCourseTime.setText(videoCount);
                                    mTvCity.setText(provinces);

                                    // skipMemoryCache(true) stops Glide from serving the cover and
                                    // fan code images from its memory cache, so each reload goes
                                    // back to the disk cache or the URL.
                                    Glide.with(mContext)
                                            .load(courseImage)
                                            .skipMemoryCache(true)
                                            .into(mRivAlbumFace);
                                    Glide.with(mContext)
                                            .load(funsImage)
                                            .skipMemoryCache(true)
                                            .into(mRivFansCode);
                                }
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void initListener() {
        mBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Opens the edit screen for the same album. The changes appear here through the onResume
        // reload when the user returns.
        mIvBianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeAlbumDetailsActivity.start(AlbumDetailsActivity.this,id);
            }
        });
    }
}
