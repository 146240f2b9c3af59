/*
 * Shows a tabbed list of labour courses, a code image that a long press saves to the gallery, and
 * a gift panel that taps show and hide. On create it builds the views, then asks the server once
 * for the label list and the image URL. A successful reply loads the image and rebuilds one tab
 * and one list fragment per label. Tabs and pages are kept in step in both directions. Selecting a
 * tab moves the pager to the position of its label id in the insertion-ordered map, and selecting
 * a page selects the tab at that index.
 */
package com.galtelor.onlinecourse.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.fragment.LabourListFragment;
import com.galtelor.onlinecourse.home.model.LabourCatalogBean;
import com.galtelor.onlinecourse.module_study.studytab.mystudy.NoScrollViewPager;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.widget.DynamicFragmentAdapter;
import com.galtelor.onlinecourse.question.widget.FixedSpeedScroller;
import com.galtelor.onlinecourse.result.GetLabourCourseLabelBean;
import com.galtelor.onlinecourse.study_data.CaptureViewTools;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class LabourCourseActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

  private TabLayout mTabLayout;
  private NoScrollViewPager detailViewPager;
  private DynamicFragmentAdapter mFragmentPager;
  /**
   * Holds one fragment per label, in the same order as the tabs, and is rebuilt on each label
   * refresh.
   */
  private ArrayList<Fragment> showFragmentList = new ArrayList<>();
  /**
   * Maps label id to label name in insertion order. A tab's position is found by walking these
   * keys, so their order must match the tabs and the fragments.
   */
  private LinkedHashMap<String, String> Tabmap = new LinkedHashMap<>();
  private ImageView imgCode;
  private ImageView getGift;
  private RelativeLayout rl_pic;
  /**
   * Holds the last image URL from the server and stays empty until a successful reply.
   */
  private String codeUrl = "";

  public static void start(Context context) {
    Intent starter = new Intent(context, LabourCourseActivity.class);
    context.startActivity(starter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The full-screen setup and the no-title request run before setContentView, because window
    // features must be requested before content is set.
    HelpToolsUtil.showFullScreen(this);
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(getLayoutId());
    // The light status bar flag exists only from API 23, hence the version check. It gives dark
    // status-bar icons over the full-screen layout.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
    HelpToolsUtil.showFullScreenTitleBar(LabourCourseActivity.this);
    // initView must come first, because the network callbacks started by initData use imgCode and
    // the pager adapter.
    initView();
    initData();
  }

  protected int getLayoutId() {
    return R.layout.activity_labour_list;
  }

  private void initView() {
    imgCode = (ImageView) findViewById(R.id.image_code);
    imgCode.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // Captures whatever imgCode is drawing at the moment of the long press and saves it under
        // a file name built from the current time in milliseconds.
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            //从imageview中取出bitmap对象
            Bitmap bitmap = CaptureViewTools.getViewBp(imgCode);
            //生成文件名，写入相册
            CaptureViewTools.saveBmp2Gallery(bitmap, System.currentTimeMillis() + ".jpg", mContext);
            ToastHelper.showToast(mContext, "二维码已保存到相册");
          }
        });

        return false;
      }
    });
    // Tapping the gift icon shows the picture panel, and tapping the panel itself hides it again.
    // Both taps go through setGiftView.
    getGift = (ImageView) findViewById(R.id.get_gift);
    getGift.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        setGiftView(true);
      }
    });
    rl_pic = (RelativeLayout) findViewById(R.id.rl_pic);
    rl_pic.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        setGiftView(false);
      }
    });
    detailViewPager = (NoScrollViewPager) $(R.id.detail_viewpager);
    // Keeps up to four pages on each side of the current one alive, so switching between nearby
    // tabs does not recreate their fragments.
    detailViewPager.setOffscreenPageLimit(4); // 设置缓存页面的个数
    // Replaces ViewPager's private scroller with a FixedSpeedScroller through reflection. If the
    // field is absent or cannot be set, the exceptions are swallowed and the pager keeps its
    // default scrolling.
    try {
      Field mField = ViewPager.class.getDeclaredField("mScroller");
      mField.setAccessible(true);
      FixedSpeedScroller mScroller = new FixedSpeedScroller(detailViewPager.getContext());
      mField.set(detailViewPager, mScroller);
    } catch (NoSuchFieldException e) {
    } catch (IllegalArgumentException e) {
    } catch (IllegalAccessException e) {
    }
    // The adapter starts with no fragments; they arrive through setFragments once the labels load.
    mFragmentPager = new DynamicFragmentAdapter(getSupportFragmentManager());
    detailViewPager.setAdapter(mFragmentPager);
    detailViewPager.addOnPageChangeListener(this);
  }


  /**
   * true shows rl_pic and false removes it from layout with GONE. The change is posted to the UI
   * thread, so this can be called from any thread.
   */
  private void setGiftView(final boolean b) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (b) {
          rl_pic.setVisibility(View.VISIBLE);
        } else {
          rl_pic.setVisibility(View.GONE);
        }
      }
    });
  }

  private void initData() {
    APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetLabourCourseLabel().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<BaseHttpResult<GetLabourCourseLabelBean>>() {
              @Override
              public void onSubscribe(Subscription s) {
                // Requests a single item, so only the first reply is delivered to onNext.
                s.request(1);
              }

              @Override
              public void onNext(BaseHttpResult<GetLabourCourseLabelBean> tBaseHttpResult) {
                DialogMaker.dismissProgressDialog();
                // An unsuccessful reply only closes the dialog; the tabs, fragments and image stay
                // as they were.
                if (tBaseHttpResult.isSuccess()) {
                  List<LabourCatalogBean> courseLabelList = tBaseHttpResult.getData().getLabel();
                  codeUrl = tBaseHttpResult.getData().getImageUrl();
                  if (mContext != null) {
                    // The mContext check skips loading when the context is gone. skipMemoryCache
                    // stops Glide from serving this bitmap out of its in-memory cache.
                    Glide.with(mContext).asBitmap().load(codeUrl).skipMemoryCache(true).into(imgCode);
                  }
                  refreshCourseLabel(courseLabelList);
                }
              }


              @Override
              public void onError(Throwable t) {
                // A failure shows a toast and leaves the existing tabs untouched.
                DialogMaker.dismissProgressDialog();
                if (mContext != null) {
                  ToastHelper.showToast(mContext, "加载失败，请检查网络后重试");
                }
              }

              @Override
              public void onComplete() {

              }
            });
  }


  /**
   * Swaps the tab's custom view rather than restyling it. It clears the view, then inflates a
   * fresh one in the selected or unselected colour, using the label name looked up by the tab's
   * tag.
   */
  private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
      tab.setCustomView(null);
      tab.setCustomView(getSelectTabView(Tabmap.get(String.valueOf(tab.getTag()))));
       // Finds the tab's index by counting map keys until one equals the tag. For example, with
       // keys L1, L2, L3 and tag L3, the loop stops at poTion 2 and pager page 2 is shown. This
       // matches the fragment list only while every label id is distinct, since a repeated key
       // keeps its first slot.
       int poTion=0;
      for (String key : Tabmap.keySet()) {
        if (key.equals(String.valueOf(tab.getTag()))){
          break;
        }
        poTion++;
      }
      // false skips the page-change animation.
      detailViewPager.setCurrentItem(poTion, false);

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

      tab.setCustomView(null);
      tab.setCustomView(getTabView(Tabmap.get(String.valueOf(tab.getTag()))));

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
  };

  private void refreshCourseLabel(List<LabourCatalogBean> courseLabelList) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // Everything is cleared before the rebuild, so a later successful reply replaces the tabs
        // and fragments instead of appending to them.
        Tabmap.clear();
        showFragmentList.clear();
        if (mTabLayout != null) {
          mTabLayout = null;
        }
        mTabLayout = (TabLayout) $(R.id.tabLayout);
        mTabLayout.removeAllTabs();
        // Listeners are removed before the tabs are added and attached again only after the loop.
        // Adding tabs therefore does not run onTabSelected against a half-built map and fragment
        // list.
        mTabLayout.clearOnTabSelectedListeners();
        for (int i = 0; i < courseLabelList.size(); i++) {
          LabourCatalogBean modelBean = courseLabelList.get(i);
          TabLayout.Tab tab = mTabLayout.newTab();
          // The label id is stored as the tag, and the listener reads it back with String.valueOf
          // to find the map key.
          tab.setTag(modelBean.getLabelId());
          mTabLayout.addTab(tab);
          Tabmap.put(modelBean.getLabelId(), modelBean.getLabelName());
          // Tab 0 gets the selected style because it is the one shown first.
          if (i == 0) {
            mTabLayout.getTabAt(0).setCustomView(getSelectTabView(modelBean.getLabelName()));
          } else {
            mTabLayout.getTabAt(i).setCustomView(getTabView(modelBean.getLabelName()));
          }
          LabourListFragment labourListFragment = new LabourListFragment(modelBean.getLabelId());
          showFragmentList.add(labourListFragment);
        }
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
        setFragments(showFragmentList);
        // Selects the first tab, so the tab strip and the pager both start at index 0.
        mTabLayout.selectTab(mTabLayout.getTabAt(0));


      }
    });

  }

  public View getTabView(String labelName) {
    // Inflates with no parent on each call, so every call returns a new view for a tab to own.
    View view = LayoutInflater.from(this).inflate(R.layout.tab_item_labour, null);
    TextView textView = (TextView) view.findViewById(R.id.textView);
    textView.setText(labelName);
    // This is the unselected label colour; getSelectTabView differs only in this colour.
    textView.setTextColor(Color.parseColor("#FF666666"));
    return view;
  }

  public View getSelectTabView(String labelName) {
    View view = LayoutInflater.from(this).inflate(R.layout.tab_item_labour, null);
    TextView textView = (TextView) view.findViewById(R.id.textView);
    textView.setText(labelName);
    textView.setTextColor(Color.parseColor("#ff226cff"));
    return view;
  }

  public void setFragments(final ArrayList<Fragment> fragments) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // mFragmentPager is null only before initView has built it. After the fragments are
        // replaced, the pager returns to the first page without animation.
        if (mFragmentPager != null) {
          mFragmentPager.setmFragments(fragments);
          detailViewPager.setCurrentItem(0, false);
        }
      }
    });
  }


  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // Keeps the tab strip in step when the page changes. The onTabSelected this triggers sets the
    // pager to the page it is already on.
    mTabLayout.getTabAt(position).select();
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

}
