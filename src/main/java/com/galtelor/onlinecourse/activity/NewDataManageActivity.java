/*
 * Lists the PDF handouts downloaded for one course, named by the courseName and courseId extras,
 * and lets the user open, delete or share them. A more button toggles a small menu whose delete
 * and share entries put the list into a selection mode, shown by the ll_manage bar. In that bar,
 * delete_tv acts on the checked items, and the first two characters of its text, the delete or
 * share label, decide which action runs. Check state lives on each pdfBean in pdfBeanList, which
 * the adapter, the click handlers and the swipe-delete callback all read and change.
 */
package com.galtelor.onlinecourse.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.DataManageAdapter;
import com.galtelor.onlinecourse.beans.pdfBean;
import com.galtelor.onlinecourse.course.X5TbsFileServicePage;
import com.galtelor.onlinecourse.course.adapter.CourseHandoutAdapter;
import com.galtelor.onlinecourse.course.util.SkipWxUtils;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.thirdPartyUtils.WeixinUtil;
import com.galtelor.onlinecourse.util.FileDeleteUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.IsDownloadedUtil;
import com.galtelor.onlinecourse.view.SlideRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NewDataManageActivity extends BaseActivity {
    private List<pdfBean> pdfBeanList = new ArrayList<>();
    private SlideRecyclerView slideRecyclerView;
    private DataManageAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private String courseId;
    private String courseName;
    private TextView dataDelte;
    private LinearLayout more_ll;
    private TextView dataShare;
    /**
     * True while the selection bar is open, and passed to the adapter together with the mode
     * label.
     */
    private boolean isClick = false;
    /**
     * True after the all-check button has checked every item; reset to false whenever a mode is
     * entered.
     */
    private boolean allCheck = false;
    /**
     * Labels for the two selection modes, delete and share; the handlers compare them with the
     * first two characters of delete_tv's text.
     */
    private String type1 = "删除";
    private String type2 = "分享";
    /**
     * Label of the mode last chosen from the menu, used by the all-check button to build
     * delete_tv's text; it stays empty until the delete or share entry is first clicked.
     */
    private String type = "";
    private LinearLayout ll_manage;
    private TextView all_check;
    private TextView delete_tv;
    /**
     * The checked item found by the last share click, used when exactly one was checked; the
     * single-file share callback reads it once the user picks WeChat.
     */
    pdfBean checkedBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        HelpToolsUtil.showFullScreen(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_data_manage);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        initView();
        // initData must run before initRecyclerView so that the new adapter is bound to the loaded
        // list and not to the empty initial one.
        initData();
        initRecyclerView();
        initClick();
    }

    private void initView(){
        more_ll = findViewById(R.id.more_ll);
        dataDelte = findViewById(R.id.data_delete_icon);
        dataShare = findViewById(R.id.data_share_icon);
        ll_manage = findViewById(R.id.ll_manage);
        all_check = findViewById(R.id.all_check);
        delete_tv = findViewById(R.id.delete_tv);

    }

    private void initClick(){
        delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first two characters are compared, so a count suffix such as "删除(3)"
                // from the all-check button still matches.
                if(type1.equals(delete_tv.getText().subSequence(0,2))){
                    // Removing through the iterator lets checked items be dropped while walking
                    // the same list, without a ConcurrentModificationException.
                    Iterator<pdfBean> iterator = pdfBeanList.iterator();
                    while (iterator.hasNext()){
                        pdfBean bean = iterator.next();
                        if(bean.isChecked() !=null && bean.isChecked()) {
                            // Unchecked items and items whose flag is null are kept; each checked
                            // item has its file at fileUrl deleted before it leaves the list.
                            FileDeleteUtil.deleteDir(bean.getFileUrl());
                            iterator.remove();
                        }
                    }
                    delete_tv.setText(type1);
                    // Rebuilding creates a fresh adapter over the shortened list and turns swiping
                    // off again, while the selection bar stays open in delete mode.
                    initRecyclerView();
                }else if(type2.equals(delete_tv.getText().subSequence(0,2))){
                    checkedBean = null;
                    // Counts the checked items and keeps the last one in checkedBean; with none
                    // checked, neither dialog is shown.
                    int count = 0;
                    for(pdfBean bean :pdfBeanList){
                        if(bean.isChecked() !=null && bean.isChecked()) {
                            count++ ;
                            checkedBean = bean;
                        }
                    }
                    if(count==1){
                        SkipWxUtils.showSkipWxDialog(NewDataManageActivity.this, "请选择分享平台", "取消分享", new SkipWxUtils.OnSkipClickListener() {
                            @Override
                            public void onWeixinAction() {
                                // The share title is the file name after its first underscore, so
                                // "12_Intro.pdf" becomes "Intro.pdf"; a name without an underscore
                                // gives indexOf -1, so substring(0) keeps it whole.
                                String title =checkedBean.getFileName().substring(checkedBean.getFileName().indexOf("_")+1);
                                WeixinUtil.getInstance(NewDataManageActivity.this).shareFileToWeiXin(title,checkedBean.getFileUrl());
                            }
                        });
                    }else if(count>1){
                        SkipWxUtils.showSkipWxDialog(NewDataManageActivity.this, "请选择分享平台", "取消分享", new SkipWxUtils.OnSkipClickListener() {
                            @Override
                            public void onWeixinAction() {
                                // Several files are shared as one link: each checked handout id is
                                // appended to the batch URL with a trailing comma, so ids 5 and 9
                                // give the prefix followed by "5,9,", and the titles are joined
                                // the same way.
                                String url_nums = NetFunctionIdUtil.BATCH_SHARE_PDF;
                                String title ="";
                                for(pdfBean bean :pdfBeanList){
                                    if(bean.isChecked() !=null && bean.isChecked()) {
                                        url_nums+=bean.getHandOutId()+",";
                                        title+=bean.getFileName().substring(bean.getFileName().indexOf("_")+1)+",";
                                    }
                                }
                                WeixinUtil.getInstance(NewDataManageActivity.this).shareUrl(title,url_nums,0);
                            }
                        });
                    }
                }
            }
        });
        all_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between checking and unchecking every item; with four items in share
                // mode, checking all sets the text to "分享(4)", and unchecking restores the bare
                // label held in type.
                if(allCheck){
                    for(pdfBean bean : pdfBeanList){
                        bean.setChecked(false);
                    }
                    delete_tv.setText(type);
                }else{
                    for(pdfBean bean : pdfBeanList){
                        bean.setChecked(true);
                    }
                    delete_tv.setText(type+"("+pdfBeanList.size()+")");
                }
                allCheck = !allCheck;
                adapter.setData(pdfBeanList);
            }
        });
        more_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Shows or hides the menu that holds the delete and share entries.
                 if(findViewById(R.id.moremore_ll).getVisibility()==View.VISIBLE){
                     findViewById(R.id.moremore_ll).setVisibility(View.GONE);
                 }else{
                     findViewById(R.id.moremore_ll).setVisibility(View.VISIBLE);
                 }

            }
        });

        dataDelte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = type1;
                findViewById(R.id.moremore_ll).setVisibility(View.GONE);
                // Every click on this entry starts with nothing checked, whether it opens or
                // closes the bar.
                for(pdfBean bean : pdfBeanList){
                    bean.setChecked(false);
                }
                // A second click on delete while the bar is open in delete mode closes the bar and
                // disables swiping. Any other state opens the bar in delete mode with a red label
                // and swiping enabled, so a delete click on a bar opened for sharing switches
                // modes instead of closing it.
                if(ll_manage.getVisibility()==View.VISIBLE && type1.equals(delete_tv.getText().subSequence(0,2))){
                    ll_manage.setVisibility(View.GONE);
                    isClick=false;
                    setSlideAble(false);
                }else{
                    ll_manage.setVisibility(View.VISIBLE);
                    allCheck = false;
                    delete_tv.setText(type1);
                    delete_tv.setTextColor(Color.RED);
                    isClick=true;
                    setSlideAble(true);
                }
                adapter.setData(pdfBeanList,isClick,type1);
            }
        });
        dataShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = type2;
                findViewById(R.id.moremore_ll).setVisibility(View.GONE);
                for(pdfBean bean : pdfBeanList){
                    bean.setChecked(false);
                }
                // Mirrors the delete entry: it closes the bar if the bar is already open for
                // sharing, and otherwise opens it in share mode with a blue label.
                if(ll_manage.getVisibility()==View.VISIBLE && type2.equals(delete_tv.getText().subSequence(0,2))){
                    ll_manage.setVisibility(View.GONE);
                    isClick=false;
                    setSlideAble(false);
                }else{
                    setSlideAble(true);
                    ll_manage.setVisibility(View.VISIBLE);
                    allCheck = false;
                    delete_tv.setText(type2);
                    delete_tv.setTextColor(Color.rgb(99,162,255));
                    isClick=true;
                }
                adapter.setData(pdfBeanList,isClick,type2);
            }
        });
    }


    /**
     * The SlideRecyclerView asks this listener whether a row may be swiped open, and the listener
     * answers with the value passed in here.
     */
    private void setSlideAble(final boolean slideAble){
        slideRecyclerView.setDeleteAbleListener(new SlideRecyclerView.onDeleteAbleListener() {
            @Override
            public boolean onDeleteAble() {
                return slideAble;
            }
        });
    }

    private void initRecyclerView(){
        slideRecyclerView = findViewById(R.id.cache_course_rv);
        layoutManager =new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        slideRecyclerView.setLayoutManager(layoutManager);
        adapter = new DataManageAdapter(this,delete_tv);
        adapter.setListener(new CourseHandoutAdapter.onClickListener() {
            @Override
            public <T> void onClick(T o) {
                if(o instanceof pdfBean){
                    X5TbsFileServicePage.start(NewDataManageActivity.this,((pdfBean)o).getFileUrl());
                }
            }
        });
        slideRecyclerView.setAdapter(adapter);
        // Swiping starts disabled, and only entering a selection mode turns it on.
        setSlideAble(false);

        adapter.setData(pdfBeanList);

        adapter.setOnDeleteClickListener(new DataManageAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View view, int position, String fileName) {
                // position is used as an index into pdfBeanList, the list the adapter was given in
                // setData; the entry is removed before the file named by fileName is deleted and
                // the rows are refreshed.
                pdfBeanList.remove(position);
                FileDeleteUtil.deleteDir(fileName);
                adapter.notifyDataSetChanged();
                adapter.setData(pdfBeanList);
                slideRecyclerView.closeMenu();
            }
        });
    }

    private void initData(){
        courseName = getIntent().getStringExtra("courseName");
        courseId = getIntent().getStringExtra("courseId");
        // Replaces the empty initial list with the downloaded PDFs found for this course name and
        // id.
        pdfBeanList = IsDownloadedUtil.getDownloadedPDFList(courseName,courseId);
    }
}
