/*
 * Shows the files already downloaded for one material and lets the user open or delete them.
 * initData builds the list from IsDownloadedUtil for the id and name in the Intent, or shows the
 * empty view when nothing is found. The title-bar button toggles an edit mode held in isClick:
 * outside it an item tap opens the file, EPUB files in FolioReader and all others through
 * X5TbsFileServicePage; inside it a tap toggles the item's check and updates the delete count.
 * Select-all and delete act on the same list and pass it back to the adapter with the current
 * mode.
 */
package com.galtelor.onlinecourse.material;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.folioreader.Config;
import com.folioreader.FolioReader;
import com.folioreader.util.AppUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.X5TbsFileServicePage;
import com.galtelor.onlinecourse.material.adapter.MaterialManageAdapter;
import com.galtelor.onlinecourse.material.bean.MaterialCatalogBean;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.FileDeleteUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.IsDownloadedUtil;

import java.util.Iterator;
import java.util.List;

public class MaterialManageActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private List<MaterialCatalogBean> catalogList;
    private MaterialManageAdapter adapter;
    private TextView title_tv;
    private TextView cache_manage;
    /**
     * Edit mode flag, passed to the adapter on every setData call and read by the item listener to
     * choose between toggling a check and opening the file.
     */
    private boolean isClick = false;
    /**
     * Select-all state toggled only by all_check; single-item taps and deletions do not change it.
     */
    private boolean allCheck = false;
    private RelativeLayout RL_noCacheCourse;
    private LinearLayout right_ll;
    private LinearLayout ll_manage ;
    private TextView  delete_tv;
    private TextView all_check;
    private String materialName;
    private String materialId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        HelpToolsUtil.showFullScreen(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_manage);
        // Light status bar icons need API 23; unlike the download screen, the title-bar adjustment
        // below runs on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        initView();
        initData();
        initClick();
    }

    private void initClick() {
        all_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap checks every file and shows the full count in the delete label;
                // the next tap clears all checks and the count.
                if (!allCheck){
                    for (MaterialCatalogBean materialCatalogBean : catalogList) {
                        materialCatalogBean.setChecked(true);
                    }
                    delete_tv.setText("删除(" + catalogList.size() + ")");
                }else {
                    for (MaterialCatalogBean materialCatalogBean : catalogList) {
                        materialCatalogBean.setChecked(false);
                    }
                    delete_tv.setText("删除");
                }
                allCheck =! allCheck;
                if (adapter != null) {
                    adapter.setData(catalogList,isClick);
                }

            }
        });
        delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing through the iterator keeps the loop valid while the list shrinks; each
                // checked entry's docUrl is passed to FileDeleteUtil.deleteDir before the entry
                // leaves the list.
                Iterator<MaterialCatalogBean> iterator = catalogList.iterator();
                while (iterator.hasNext()){
                    MaterialCatalogBean materialCatalogBean = iterator.next();
                    if (materialCatalogBean.isChecked()){
                        //删除文件夹
                        FileDeleteUtil.deleteDir(materialCatalogBean.getDocUrl());
                        iterator.remove();
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The label goes back to plain delete because no checked entries remain
                        // after removal.
                        delete_tv.setText("删除");
                        if (adapter != null) {
                            adapter.setData(catalogList,isClick);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
        right_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the label between manage and edit and shows the ll_manage bar with
                // select-all and delete only while editing; checks set while editing are kept
                // after leaving edit mode.
                if (isClick){
                    cache_manage.setText("管理");
                    ll_manage.setVisibility(View.GONE);
                }else {
                    cache_manage.setText("编辑");
                    ll_manage.setVisibility(View.VISIBLE);
                }
                isClick =!isClick;
                if (adapter != null) {
                    adapter.setData(catalogList,isClick);
                }
            }
        });
    }

    private void initData() {
        materialName = getIntent().getStringExtra("materialName");
        materialId = getIntent().getStringExtra("materialId");
        // A null or empty result shows the no-cache layout and creates no adapter, and the
        // handlers' null tests on adapter cover that case.
        catalogList = IsDownloadedUtil.getDownloadedMaterialList(materialName,materialId);
        if (catalogList != null && catalogList.size() > 0){
            RL_noCacheCourse.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter  = new MaterialManageAdapter(mContext);
            adapter.setDeleteCheckListener(new MaterialManageAdapter.DeleteCheckListener() {
                @Override
                public void deleteCheckListener(MaterialCatalogBean materialCatalogBean) {
                    if (isClick){//管理
                        if (materialCatalogBean.isChecked()){
                            materialCatalogBean.setChecked(false);
                        }else {
                            materialCatalogBean.setChecked(true);
                        }
                        // The delete label is recounted over the whole list after each toggle,
                        // e.g. three checked files show 删除(3) and none shows plain 删除.
                        int checkNum = 0;
                        for (MaterialCatalogBean catalogBean : catalogList) {
                            if (catalogBean.isChecked()){
                                checkNum ++;
                            }
                        }
                        if (checkNum > 0){
                            delete_tv.setText("删除("+checkNum+")");
                        }else if (checkNum == 0){
                            delete_tv.setText("删除");
                        }
                        adapter.notifyDataSetChanged();
                    }else {
                        // Only a docUrl ending in .epub goes to the EPUB reader; every other
                        // extension, pdf included, goes to openPDF.
                        if (materialCatalogBean.getDocUrl().endsWith(".epub")){
                            openEPUB(materialCatalogBean.getDocUrl());
                        }else {
                            openPDF(materialCatalogBean.getDocUrl());
                        }
                    }
                }
            });
            adapter.setData(catalogList,isClick);
            recyclerView.setAdapter(adapter);
        }else {
            RL_noCacheCourse.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Reuses the saved FolioReader config when one exists, otherwise a new default, and limits
     * page turning to horizontal before opening the book at docUrl.
     */
    private void openEPUB(String docUrl) {
        FolioReader folioReader = FolioReader.get();
        Config config = AppUtil.getSavedConfig(getApplicationContext());
        if (config == null)
            config = new Config();
        config.setAllowedDirection(Config.AllowedDirection.ONLY_HORIZONTAL);
        folioReader.setConfig(config, true)
                .openBook(docUrl);
    }

    /**
     * A null path opens nothing.
     */
    private void openPDF(String docUrl) {
        if (docUrl!=null){
            X5TbsFileServicePage.start((Activity) mContext,docUrl);
        }
    }

    private void initView() {
        all_check = findViewById(R.id.all_check);
        delete_tv = findViewById(R.id.delete_tv);
        ll_manage = findViewById(R.id.ll_manage);
        RL_noCacheCourse = findViewById(R.id.RL_noCacheCourse);
        // The title view id comes from the live-ui library's resources.
        title_tv = findViewById(com.baijiayun.live.ui.R.id.title_tv);
        title_tv.setText("缓存管理");
        cache_manage = findViewById(R.id.cache_manage);
        cache_manage.setText("管理");
        right_ll = findViewById(R.id.right_ll);
        recyclerView = findViewById(R.id.pdf_downloaded);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);//设置同一列表上下滑动
    }
}
