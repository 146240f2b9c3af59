/*
 * Shows either the signed-in member's follow list or fan list in a vertical list, chosen by the
 * contentType passed to the constructor. onCreateView builds the list and adapter in initView,
 * then initData loads page 1. Scrolling triggers delayed load-more calls that raise page and
 * append results until an empty or failed response sets isBottom. Row clicks either follow back
 * directly or open a bottom confirmation dialog whose confirm button unfollows and then reloads
 * from page 1. Every network callback hops to the UI thread through mContext cast to Activity, so
 * the context given must be an Activity.
 */
package com.galtelor.onlinecourse.personal_center.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.discover.bean.FollowListBean;
import com.galtelor.onlinecourse.home.adapter.onLoadMoreListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.personal_center.adapter.FollowListAdapter;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Suppresses lint's check that fragments use only a no-argument constructor, since this one
 * receives its context and type directly.
 */
@SuppressLint("ValidFragment")
public class FollowListFragment extends BaseFragment {
  /**
   * Only FOLLOW is ever compared against; any contentType other than 0 takes the fans path
   * throughout.
   */
  private final int FANS = 1;
  private final int FOLLOW = 0;
  private RecyclerView recyclerView;
  private FollowListAdapter adapter;
  /**
   * Set once a page comes back empty or a load-more fails; the scroll handler returns early while
   * it is true, and only initData clears it.
   */
  private boolean isBottom;
  private int contentType = 0;
  /**
   * 1-based page number sent with each list request; raised before each load-more and reset to 1
   * by initData.
   */
  private int page = 1;
  private int pageSize = 20;

  public FollowListFragment(Context mContext, int contentType) {
    this.mContext = mContext;
    this.contentType = contentType;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
      Bundle bundle) {
    // initView must run after inflation because it looks up the RecyclerView in view, and before
    // initData so the adapter exists when responses arrive.
    view = inflater.inflate(getLayout(), container, false);
    initView();
    initData();
    return view;
  }

  /**
   * Sends isFollow "1" when the row's mutual flag is "0" and "-1" otherwise, using the fan's id as
   * followId. The flag is read again when the response arrives, so on success it is flipped ("0"
   * to "1" or back) and only that row is redrawn via position instead of reloading the list. Its
   * only caller here passes rows whose flag is "0".
   */
  private void follow(FollowListBean bean,int position) {
    String functionId = NetFunctionIdUtil.FOLLOW_OR_PASS;
    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
    map.put("followId", bean.getFunsId());
    if(bean.getIsBothFollow().equals("0")){
      map.put("isFollow", "1");
    }else{
      map.put("isFollow", "-1");
    }
    NetRequestHelper.NoticePost(map, functionId, new IRequestListener() {
      @Override
      public void onSuccess(Object response) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
          @Override
          public void run() {
              if(bean.getIsBothFollow().equals("0")){
                  ToastHelper.showToast(mContext,"关注成功");
                  bean.setIsBothFollow("1");
              }else{
                  ToastHelper.showToast(mContext,"取关成功");
                  bean.setIsBothFollow("0");
              }
              adapter.notifyItemChanged(position);
          }
        });

      }

      @Override
      public void onFailed(Object response) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
          @Override
          public void run() {
            ToastHelper.showToast(mContext, response.toString());
          }
        });
      }
    });
  }
  /**
   * Always sends isFollow "-1". On success it shows the unfollow toast and calls initData, which
   * resets paging and refetches page 1, so the removed entry drops out through a full reload
   * rather than being edited in place.
   */
  private void cancelFollow(String followId) {
    String functionId = NetFunctionIdUtil.FOLLOW_OR_PASS;
    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
    map.put("followId", followId);
    map.put("isFollow", "-1");
    NetRequestHelper.NoticePost(map, functionId, new IRequestListener() {
      @Override
      public void onSuccess(Object response) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
          @Override
          public void run() {
              ToastHelper.showToast(mContext,"取关成功");
              initData();
          }
        });

      }

      @Override
      public void onFailed(Object response) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
          @Override
          public void run() {
            ToastHelper.showToast(mContext, response.toString());
          }
        });
      }
    });
  }

  /**
   * Builds a confirmation dialog pinned to the bottom of the screen; the id given is passed
   * unchanged to cancelFollow when confirmed.
   */
  private void showDeleteDialog(String id) {
    final Dialog watchDialog = new Dialog(mContext);
    // 获取Dialog布局
    View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_template,
        null);
    // 设置Dialog布局
    watchDialog.setContentView(view);

    Window window = watchDialog.getWindow();
    window.setGravity(Gravity.BOTTOM);
    // Clearing the decor padding and forcing MATCH_PARENT width let the layout span the full
    // screen width instead of the default inset dialog width.
    window.getDecorView().setPadding(0, 0, 0, 0);
    //获得Dialog布局属性
    WindowManager.LayoutParams attributes = window.getAttributes();
    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
    //设置Dialog布局属性
    window.setAttributes(attributes);

    // A transparent window background lets the layout's own drawable show without the default
    // dialog frame behind it.
    watchDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    TextView dismissButton = (TextView) view.findViewById(R.id.button_dismiss);
    TextView yesButton = (TextView) view.findViewById(R.id.button_yes);
    dismissButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        watchDialog.dismiss();
      }
    });
    yesButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The dialog closes right away and does not wait for the unfollow request, whose result is
        // reported by toast.
        cancelFollow(id);
        watchDialog.dismiss();
      }
    });
    watchDialog.show();
  }

  private void initView() {
    recyclerView = view.findViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,
        false));
    adapter = new FollowListAdapter(mContext, contentType);
    // On the follow tab every click confirms an unfollow using the row's follow id. On the fans
    // tab, a row whose mutual flag is "0" is followed back at once with no dialog, while any other
    // value asks to confirm an unfollow using the fan id.
    adapter.setcLickListener(new FollowListAdapter.CLickListener() {
      @Override
      public void Click(FollowListBean bean,int position) {
         if(contentType==FOLLOW){
           showDeleteDialog(bean.getFollowId());
         }else{
             if(bean.getIsBothFollow().equals("0")){
                 follow(bean, position);
             }else{
                 showDeleteDialog(bean.getFunsId());
             }
         }
      }
    });
    recyclerView.setAdapter(adapter);
    // Each load-more signal is delayed 500 ms, and isBottom is checked when the delay ends rather
    // than when scrolling happens, so a response that arrives during the wait can still stop the
    // request.
    recyclerView.addOnScrollListener(new onLoadMoreListener() {
      @Override
      protected void onLoading(int countItem, int lastItem) {
        getHandler().postDelayed(
          new Runnable() {
            @Override
            public void run() {
              Log.i("Test", "loadmore");
              if (isBottom) {
                return;
              }
              // page is raised before the request. Example: after page 1 returns 20 rows, the
              // first load-more asks for page 2, and an empty page 2 sets isBottom so later
              // scrolls return above.
              page++;
              if (contentType == FOLLOW) {
                getMoreFollow();
              } else {
                getMoreFans();
              }
            }
          }, 500);
      }
    });
  }

  /**
   * Public so other code can force a refresh; it restores the first-page state before choosing the
   * follow or fans request by contentType.
   */
  public void initData() {
    page = 1;
    isBottom = false;
    if (contentType == FOLLOW) {
      getFollowList();
    } else {
      getFansList();
    }
  }

  /**
   * Same query as getFollowList but for the current page, appending results instead of replacing
   * them. The list is read from the response's followList key; a missing key gives null from Gson,
   * which is handled like an empty page.
   */
  private void getMoreFollow() {
    Map<String, Object> map = new HashMap<>();
    LinkedHashMap<String, Object> linkedParams = new LinkedHashMap<>();
    String functionId = NetFunctionIdUtil.GET_FOLLOW_LIST;
    map.put("page", page);
    map.put("pageSize", pageSize);
    // linkedParams stays empty; all query values, including the cached member id to search on, go
    // in map.
    map.put("memberIdSearch", ACacheDataUtil.getInstance().getMemberId());
    DialogMaker.showProgressDialog(mContext, "");
    NetRequestHelper.NoticeGet(linkedParams, map, functionId, new IRequestListener() {
      @Override
      public void onSuccess(Object response) {
        // The success and failure paths both post through mContext cast to Activity, so they do
        // not depend on the fragment still being attached when the response arrives.
        ((Activity) mContext).runOnUiThread(new Runnable() {
          @Override
          public void run() {
            DialogMaker.dismissProgressDialog();
            Gson gson = new Gson();
            JsonObject object = gson.fromJson(response.toString(), JsonObject.class);
            List<FollowListBean> beanList = gson.fromJson(object.get("followList"),
              new TypeToken<List<FollowListBean>>() {
              }.getType());
            if (beanList != null && beanList.size() > 0) {
              adapter.addData(beanList);
            } else {
              isBottom = true;
            }
          }
        });
      }

      @Override
      public void onFailed(Object response) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
          @Override
          public void run() {
            DialogMaker.dismissProgressDialog();
            // A failed load-more also ends paging, so further scrolls do nothing until initData
            // runs again.
            isBottom = true;
          }
        });


      }
    });
  }

  /**
   * Loads page 1 and replaces the adapter's data. An empty or missing followList hides the
   * RecyclerView entirely and marks the end, while a non-empty one makes it visible again.
   */
  private void getFollowList() {
    Map<String, Object> map = new HashMap<>();
    LinkedHashMap<String, Object> linkedParams = new LinkedHashMap<>();
    String functionId = NetFunctionIdUtil.GET_FOLLOW_LIST;
    map.put("page", page);
    map.put("pageSize", pageSize);
    map.put("memberIdSearch", ACacheDataUtil.getInstance().getMemberId());
    DialogMaker.showProgressDialog(mContext, "");
    NetRequestHelper.NoticeGet(linkedParams, map, functionId, new IRequestListener() {
      @Override
      public void onSuccess(Object response) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
          @Override
          public void run() {
            DialogMaker.dismissProgressDialog();
            Gson gson = new Gson();
            JsonObject object = gson.fromJson(response.toString(), JsonObject.class);
            List<FollowListBean> beanList = gson.fromJson(object.get("followList"),
              new TypeToken<List<FollowListBean>>() {
              }.getType());
            if (beanList != null && beanList.size() > 0) {
              recyclerView.setVisibility(View.VISIBLE);
              adapter.setData(beanList);
            } else {
              isBottom = true;
              recyclerView.setVisibility(View.GONE);
            }
          }
        });
      }

      // A failed first page only dismisses the progress dialog; isBottom stays false and rows
      // already shown stay in place.
      @Override
      public void onFailed(Object response) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
          @Override
          public void run() {
            DialogMaker.dismissProgressDialog();
          }
        });
      }
    });
  }

  /**
   * Fans counterpart of getMoreFollow, reading the list from the funsList key of the fan list
   * response.
   */
  private void getMoreFans() {
    Map<String, Object> map = new HashMap<>();
    LinkedHashMap<String, Object> linkedParams = new LinkedHashMap<>();
    String functionId = NetFunctionIdUtil.GET_FUN_LIST;
    map.put("page", page);
    map.put("pageSize", pageSize);
    map.put("memberIdSearch", ACacheDataUtil.getInstance().getMemberId());
    DialogMaker.showProgressDialog(mContext, "");
    NetRequestHelper.NoticeGet(linkedParams, map, functionId, new IRequestListener() {
      @Override
      public void onSuccess(Object response) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
          @Override
          public void run() {
            DialogMaker.dismissProgressDialog();
            Gson gson = new Gson();
            JsonObject object = gson.fromJson(response.toString(), JsonObject.class);
            List<FollowListBean> beanList = gson.fromJson(object.get("funsList"),
              new TypeToken<List<FollowListBean>>() {
              }.getType());
            if (beanList != null && beanList.size() > 0) {
              adapter.addData(beanList);
            } else {
              isBottom = true;
            }
          }
        });
      }

      @Override
      public void onFailed(Object response) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
          @Override
          public void run() {
            DialogMaker.dismissProgressDialog();
            isBottom = true;
          }
        });


      }
    });
  }

  /**
   * Fans counterpart of getFollowList; an empty first page sets isBottom but, unlike the follow
   * list, leaves the RecyclerView's visibility as it was.
   */
  private void getFansList() {
    Map<String, Object> map = new HashMap<>();
    LinkedHashMap<String, Object> linkedParams = new LinkedHashMap<>();
    String functionId = NetFunctionIdUtil.GET_FUN_LIST;
    map.put("page", page);
    map.put("pageSize", pageSize);
    map.put("memberIdSearch", ACacheDataUtil.getInstance().getMemberId());
    DialogMaker.showProgressDialog(mContext, "");
    NetRequestHelper.NoticeGet(linkedParams, map, functionId, new IRequestListener() {
      @Override
      public void onSuccess(Object response) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
          @Override
          public void run() {
            DialogMaker.dismissProgressDialog();
            Gson gson = new Gson();
            JsonObject object = gson.fromJson(response.toString(), JsonObject.class);
            List<FollowListBean> beanList = gson.fromJson(object.get("funsList"),
              new TypeToken<List<FollowListBean>>() {
              }.getType());
            if (beanList != null && beanList.size() > 0) {
              recyclerView.setVisibility(View.VISIBLE);
              adapter.setData(beanList);

            } else {
              isBottom = true;
            }
          }
        });
      }

      @Override
      public void onFailed(Object response) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
          @Override
          public void run() {
            DialogMaker.dismissProgressDialog();
          }
        });
      }
    });
  }

  /**
   * Supplies the layout onCreateView inflates; it must contain a RecyclerView with id recyclerView
   * for initView to find.
   */
  @Override
  protected int getLayout() {
    return R.layout.fragment_collect_list;
  }

}
