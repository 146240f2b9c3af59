/*
 * Shows a material's introduction inside a view pager page: a description that collapses and
 * expands, a sideways list of recommended materials, a teacher card, a zoomable detail image and
 * two web views. The material data arrives through the constructor. initView registers the root
 * view with the host activity's pager, wires the expand toggle and the adapter, and configures
 * both web views. setView then fills everything from the data, so it depends on the adapter and
 * web view settings made before it. Each web view gets its own ServiceWebViewClient, which hides
 * that view when a page load reports an error.
 */
package com.galtelor.onlinecourse.material.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.common.RxLazyLoadFragment;
import com.galtelor.onlinecourse.companion_tearcher.activity.teacher_detail.CompanionTeacherDetailActivity;
import com.galtelor.onlinecourse.databinding.FragmentMaterialGuideBinding;
import com.galtelor.onlinecourse.material.MaterialGuideActivity;
import com.galtelor.onlinecourse.material.NewMaterialActivity;
import com.galtelor.onlinecourse.material.adapter.MaterialRecommendAdapter;
import com.galtelor.onlinecourse.material.bean.InsDetailBean;
import com.galtelor.onlinecourse.material.bean.MaterialGuideBean;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.util.StringUtils;

import java.io.File;

public class MaterialIntroduceFragment extends RxLazyLoadFragment<FragmentMaterialGuideBinding> {
    /**
     * Set only by the one-argument constructor; while it or its material info is null, setView
     * returns at once and the page stays in its layout state.
     */
    private MaterialGuideBean materialGuideBean;
    /**
     * True while the description is expanded; the showAll listener flips it after each click.
     */
    private boolean isAll=false;
    private MaterialRecommendAdapter adapter;

    public MaterialIntroduceFragment() {
    }

    public MaterialIntroduceFragment(MaterialGuideBean materialGuideBean) {
        this.materialGuideBean = materialGuideBean;
    }

    @Override
    protected void initView() {
        // The pager is reached through whichever of the two host activities holds this fragment,
        // and any other host skips registration. The page index is read from the "position"
        // argument, so the fragment needs arguments holding it.
        if (getActivity() instanceof NewMaterialActivity){
            if (((NewMaterialActivity)getActivity()).viewPager!=null){
                int position=  getArguments().getInt("position");
                ((NewMaterialActivity)getActivity()).viewPager.setViewPosition(binding.getRoot(), position);
            }
        }
        else if (getActivity() instanceof MaterialGuideActivity){
            if (((MaterialGuideActivity)getActivity()).getViewPager()!=null){
                int position=  getArguments().getInt("position");
                ((MaterialGuideActivity)getActivity()).getViewPager().setViewPosition(binding.getRoot(), position);
            }
        }

       // Switches between collapsed (8 lines, imgSem shown) and expanded (100 lines, imgSem
       // hidden), relabelling buttonShow to match the new state.
       binding.showAll.setOnClickListener(view -> {
           if (isAll){
               binding.tvIntroduce.setMaxLines(8);
               binding.imgSem.setVisibility(View.VISIBLE);
               binding.buttonShow.setText("展开全部");
           }else {
               binding.buttonShow.setText("收起");
               binding.imgSem.setVisibility(View.GONE);
               binding.tvIntroduce.setMaxLines(100);

           }
           isAll=!isAll;

       });
        // Recommended materials scroll sideways. Clicking one opens MaterialGuideActivity for that
        // item's material id, with the flag false.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        adapter = new MaterialRecommendAdapter(mContext);
        adapter.setClickListener(dto -> MaterialGuideActivity.start(mContext,dto.getMaterialId(),false));
        binding.recyclerView.setAdapter(adapter);
        // Order matters: setView calls adapter.setData and loads webView2, so the adapter and the
        // web view settings have to exist first.
        initWebView();
        setView();
    }

    // Applies the same settings to both web views
    private void initWebView() {

        final WebSettings webViewSettings = binding.webView.getSettings();
        webViewSettings.setLoadsImagesAutomatically(true);
        webViewSettings.setMixedContentMode(-1);
        webViewSettings.setAllowFileAccess(true);
        webViewSettings.setJavaScriptEnabled(true);
        webViewSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webViewSettings.setSaveFormData(true);
        webViewSettings.setDomStorageEnabled(true);
        webViewSettings.setLoadsImagesAutomatically(true);
        webViewSettings.setDatabaseEnabled(true);
        // Pinch zoom works without on-screen buttons. The wide viewport with overview mode scales
        // pages to fit the view width.
        binding.webView.getSettings().setSupportZoom(true);
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.getSettings().setDisplayZoomControls(false);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webViewSettings.setDefaultTextEncodingName("UTF-8");
        binding.webView.setWebViewClient(new ServiceWebViewClient());
        binding.webView.setDrawingCacheEnabled(true);

        final WebSettings webViewSettings2 = binding.webView2.getSettings();
        webViewSettings2.setLoadsImagesAutomatically(true);
        webViewSettings2.setMixedContentMode(-1);
        webViewSettings2.setAllowFileAccess(true);
        webViewSettings2.setJavaScriptEnabled(true);
        webViewSettings2.setJavaScriptCanOpenWindowsAutomatically(true);
        webViewSettings2.setSaveFormData(true);
        webViewSettings2.setDomStorageEnabled(true);
        webViewSettings2.setLoadsImagesAutomatically(true);
        webViewSettings2.setDatabaseEnabled(true);
        binding.webView2.getSettings().setSupportZoom(true);
        binding.webView2.getSettings().setBuiltInZoomControls(true);
        binding.webView2.getSettings().setDisplayZoomControls(false);
        binding.webView2.getSettings().setUseWideViewPort(true);
        binding.webView2.getSettings().setLoadWithOverviewMode(true);
        binding.webView2.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webViewSettings2.setDefaultTextEncodingName("UTF-8");
        binding.webView2.setWebViewClient(new ServiceWebViewClient());
        binding.webView2.setDrawingCacheEnabled(true);
    }

    /**
     * Keeps one error flag per page load. The flag is cleared when a page starts, set by any
     * reported error, and read when the page finishes to decide whether the view stays visible.
     */
    private static class ServiceWebViewClient extends WebViewClient {

        boolean isError = false;

        @Override
        public boolean shouldOverrideUrlLoading(final WebView webView, WebResourceRequest request) {
                  // Returning true stops the web view from following the navigation, so links
                  // tapped inside the page do not load.
                  return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            isError = false;
            // Made visible again at each start, so a view hidden by an earlier failed load can
            // show a later successful one.
            view.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.setVisibility(isError ? View.GONE : View.VISIBLE);
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            isError = true;
            super.onReceivedError(view, request, error);
        }
    }
    private void setView() {
        if (materialGuideBean==null||materialGuideBean.getMaterialInfo()==null) return;
        MaterialGuideBean.MaterialInfoDTO materialInfo = materialGuideBean.getMaterialInfo();
        binding.tvIntroduce.setText(materialInfo.getMaterialSub());
        // The line count is only known after the text is laid out, so the check is posted to run
        // afterwards. For example, a 12-line description is capped at 8 with the toggle shown. At
        // 8 lines or fewer, showAll and imgSem keep their layout visibility.
        binding.tvIntroduce.post(() -> {
            if (binding.tvIntroduce.getLineCount()>8){
                binding.imgSem.setVisibility(View.VISIBLE);
                binding.showAll.setVisibility(View.VISIBLE);
                binding.tvIntroduce.setMaxLines(8);
            }
        });
        // A null or empty recommendation list hides both the title and the list.
        if (materialGuideBean.getRecommendMaterial()!=null&&!materialGuideBean.getRecommendMaterial().isEmpty()){
            binding.tvRecommend.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            adapter.setData(materialGuideBean.getRecommendMaterial());
        }else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.tvRecommend.setVisibility(View.GONE);
        }
        InsDetailBean insDetailBean = materialGuideBean.getInsDetail();
        if (insDetailBean!=null){
            binding.teacherInfoLl.setVisibility(View.VISIBLE);
            Glide.with(mContext).asBitmap().load(insDetailBean.getImageUrl()).circleCrop().into(binding.teacherIcon);
            binding.teacherNameTv.setText(insDetailBean.getNickName());
            // The detail screen opens only when the teacher has a non-empty orgId, and it is given
            // the userId.
            binding.teacherInfoLl.setOnClickListener(view -> {
                if (StringUtils.isNotEmpty(insDetailBean.getOrgId())){
                    CompanionTeacherDetailActivity.startTeacher(mContext,insDetailBean.getUserId());
                }
            });
        }else {
            binding.teacherInfoLl.setVisibility(View.GONE);
        }
        // An image URL that is neither null nor empty hides webView and shows idIvImg. Otherwise
        // both keep their layout visibility.
        if (materialInfo.getImageDetail()!=null&&!materialInfo.getImageDetail().equals("")){
            binding.webView.setVisibility(View.GONE);
            binding.idIvImg.setVisibility(View.VISIBLE);

            // Glide downloads the image to a file first, so its size can be read and the file
            // handed to the subsampling view, which loads large images in tiles.
            Glide.with(mContext).load(materialInfo.getImageDetail()).downloadOnly(new SimpleTarget<File>() {
                @Override
                public void onResourceReady(File resource, Transition<? super File> transition) {
                    BitmapFactory.Options options=new BitmapFactory.Options();
                    // Bounds-only decoding fills outWidth and outHeight without allocating pixels.
                    options.inJustDecodeBounds=true;
                    BitmapFactory.decodeFile(resource.getAbsolutePath(), options);
                    int imgWidth=   options.outWidth;
                    int imgHeight=options.outHeight;
                    options.inJustDecodeBounds=false;
                    WindowManager windowManager= ContextCompat.getSystemService(mContext, WindowManager.class);
                    windowManager.getDefaultDisplay().getWidth();
                    int screenHight = windowManager.getDefaultDisplay().getHeight();
                 // Integer division: a 1000×3500 image gives 3, so if it is also at least the
                 // screen height it is treated as long. A 1000×2900 image gives 2 and is fitted
                 // instead.
                 int result=imgHeight/imgWidth;
                 // Tall, long images start at the top; others fit inside the view
                 if (imgHeight>= screenHight&&result>=3){
                     binding.idIvImg.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                     // The state sets scale 0.5, center point (0, 0) and orientation 0.
                     binding.idIvImg.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(0.5f, new PointF(0, 0), 0));
                 }else {
                     binding.idIvImg.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
                     binding.idIvImg.setImage(ImageSource.uri(Uri.fromFile(resource)));
                     binding.idIvImg.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER_IMMEDIATE);
                 }

                }
            });


        }
        // Loaded on every call with the fixed SHOPPING_INSTRUCTIONS_URL, whatever the material,
        // once setView gets past its null check.
        binding.webView2.loadUrl(NetFunctionIdUtil.SHOPPING_INSTRUCTIONS_URL);

    }

    @Override
    protected void initData() {

    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout resource handed back to the base class for this fragment's view.
        return R.layout.fragment_material_guide;
    }
}
