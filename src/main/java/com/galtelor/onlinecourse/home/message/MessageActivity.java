/*
 * Message center screen: a horizontal strip of message-type tabs above a pager that holds one
 * MessageListFragment. onCreate builds the tabs, the pager and the fragment, then asks the server
 * for notice types. Type 1 entries become tabs, and type 2 entries are kept in msgTypeMap, which
 * the fragment reads through its listener. Tapping a tab points the fragment at that type and
 * leaves delete mode. An overflow panel, and a popup variant, offer "read all" and "delete all"
 * with a confirmation. A banner shows when system notifications are off.
 */
package com.galtelor.onlinecourse.home.message;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.NIMClient;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.CustomVpAdapter;
import com.galtelor.onlinecourse.home.message.adapter.MessageTabAdapter;
import com.galtelor.onlinecourse.home.message.model.PushTypeListBean;
import com.galtelor.onlinecourse.im.config.preference.UserPreferences;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class MessageActivity extends BaseActivity implements MessageTabAdapter.TabListener, View.OnClickListener {

    private MessageTabAdapter messageTabAdapter;
    private RecyclerView message_tab_recview;
    private CustomViewPager mMsgListVp;
    private MenuPopwindow popWinShare;
    private MessageListFragment messageListFragment;
    private HashMap<String, PushTypeListBean> msgTypeMap = new HashMap<>();

    List<Fragment> fragmentList = new ArrayList<>();

    private boolean checkMode = false;

    /**
     * Starts this screen from any Context.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        HelpToolsUtil.showFullScreen(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // On API 23 and up, content is laid out under the status bar and the status bar uses dark
        // icons.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);

        message_tab_recview = (RecyclerView) $(R.id.message_tab_recview);
        message_tab_recview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        messageTabAdapter = new MessageTabAdapter(mContext);
        messageTabAdapter.settListener(this);
        message_tab_recview.setAdapter(messageTabAdapter);
        // Order matters: the pager must exist before setFragmentData sets its adapter. The
        // fragment must exist before loadType's response calls setTypeID on it. runOnUiThread runs
        // its block right away when called on the UI thread, as here.
        initViewPager();
        setFragmentData();
        loadType(true);
        initListener();
        NotificationManagerCompat.from(mContext).areNotificationsEnabled();
        // Stores the notification state as the string "true" or "false" under "is_open_push" and
        // shows the banner only when notifications are off.
        if (HelpToolsUtil.isNotificationEnabled(this)) {
            ACacheDataUtil.getInstance().saveStringData("is_open_push", "true");
            findViewById(R.id.message_notice).setVisibility(View.GONE);
        } else {
            ACacheDataUtil.getInstance().saveStringData("is_open_push", "false");
            findViewById(R.id.message_notice).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.message_go_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The banner is hidden as soon as the settings screen is opened, without checking
                // whether the user turned notifications on.
                HelpToolsUtil.openPush(MessageActivity.this);
                findViewById(R.id.message_notice).setVisibility(View.GONE);
            }
        });
        findViewById(R.id.message_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findViewById(R.id.message_notice).setVisibility(View.GONE);
            }
        });
        initMoreMenu();
    }

    private void initListener() {
        findViewById(R.id.right_ll).setOnClickListener(this::onClick);
    }

    private void setData(List<PushTypeListBean> data) {
        // Posts the tab update to the UI thread; the callers here already run there, so it takes
        // effect at once.
        runOnUiThread(() -> {
            messageTabAdapter.setDataList(data);
        });

    }

    private void initViewPager() {
        mMsgListVp = (CustomViewPager) $(R.id.vp_all);
        // Keeps up to four pages on each side of the current one alive instead of destroying them.
        mMsgListVp.setOffscreenPageLimit(4);
        mMsgListVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Creates the popup menu on first use and reuses it afterwards. It shows the popup under
     * right_ll and dims the window to alpha 0.8; the popup's dismiss listener restores full alpha.
     */
    private void showPop() {
        if (popWinShare == null) {
            popWinShare = new MenuPopwindow(MessageActivity.this);
            popWinShare.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Closes the popup when its content loses focus.
                    if (!hasFocus) {
                        popWinShare.dismiss();
                    }
                }
            });
            popWinShare.setListener(new MenuPopwindow.onClickListener() {
                @Override
                public void item1Click() {
                    messageListFragment.readALL();
                    popWinShare.dismiss();
                }

                @Override
                public void item2Click() {
                    showCheckDialog();
                    popWinShare.dismiss();
                }
            });
        }
        popWinShare.setFocusable(true);
        popWinShare.showAsDropDown(findViewById(R.id.right_ll), 0, 0);
        //设置背景半透明
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.8f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
        popWinShare.update();
    }

    /**
     * Wires the in-layout overflow panel: tapping the panel itself hides it. icon1 marks all
     * messages read and icon2 asks before deleting all, and both then hide the panel. These icon
     * ids are looked up in the activity layout, not in the popup.
     */
    private void initMoreMenu() {
        findViewById(R.id.moremore_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findViewById(R.id.moremore_ll).setVisibility(View.GONE);
            }
        });
        findViewById(R.id.icon1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                messageListFragment.readALL();
                findViewById(R.id.moremore_ll).setVisibility(View.GONE);
            }
        });
        findViewById(R.id.icon2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCheckDialog();
                findViewById(R.id.moremore_ll).setVisibility(View.GONE);
            }
        });
    }

    /**
     * The dialog cannot be dismissed by back or outside taps, so the user must choose. Only the
     * positive button calls deleteAll on the fragment.
     */
    private void showCheckDialog() {
        new AlertDialog.Builder(this).setCancelable(false)
                .setTitle("提示")
                .setMessage("是否确认删除全部？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        messageListFragment.deleteAll();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Leaves delete mode first. It then fetches notice types on a new thread and handles the
     * result on the main thread. isFirst decides whether the first tab's type is pushed into the
     * fragment.
     */
    public void loadType(boolean isFirst) {
        exchangeDeleteMode(false);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.UTILS_HTTP).
                onNoticeTypeList()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<List<PushTypeListBean>>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for a single item, since the request produces one response.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<List<PushTypeListBean>> listBaseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (listBaseHttpResult.isSuccess()) {
                            List<PushTypeListBean> listBean = listBaseHttpResult.getData();
                            List<PushTypeListBean> dataList = new ArrayList<>();
                            for (PushTypeListBean bean : listBean) {
                                // Example: a response of A (type 1), B (type 2) and C (type 1)
                                // gives tabs A and C and adds B to msgTypeMap under its typeId.
                                // The map is never cleared, so entries from earlier loads stay,
                                // and a repeated typeId overwrites the older entry.
                                if (bean.getType() == 1) {
                                    dataList.add(bean);
                                } else if (bean.getType() == 2) {
                                    msgTypeMap.put(bean.getTypeId(), bean);
                                }
                            }
                            setData(dataList);
                            // Only the first load selects the first tab's type; later reloads keep
                            // whatever type the fragment shows.
                            if (isFirst && dataList.size() > 0) {
                                messageListFragment.setTypeID(dataList.get(0).getTypeId());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Builds the fragment and pager adapter only once; later calls do nothing while
     * messageListFragment is set.
     */
    private void setFragmentData() {
        runOnUiThread(() -> {
            if (messageListFragment == null) {
                fragmentList.clear();
                messageListFragment = new MessageListFragment();
                messageListFragment.setListener(new MessageListFragment.ClickListener() {
                    @Override
                    public void onClick(String typeId) {
                        List<PushTypeListBean> data = messageTabAdapter.getDataList();
                        for (PushTypeListBean bean : data) {
                            if (bean.getTypeId().equals(typeId)) {
                                if (bean.getUnReadCount() > 0) {
                                    bean.setUnReadCount(bean.getUnReadCount() - 1);
                                }
                            }
                        }
                        messageTabAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public HashMap<String, PushTypeListBean> getMsgTypeMap() {
                        // Returns the live map, so the fragment sees entries added by later loads.
                        return msgTypeMap;
                    }
                });
                fragmentList.add(messageListFragment);
                CustomVpAdapter vpAdapter = new CustomVpAdapter(getSupportFragmentManager(), fragmentList);
                mMsgListVp.setAdapter(vpAdapter);
                mMsgListVp.setCurrentItem(0);
            }
        });

    }

    @Override
    public <T> void onClick(T bean) {
        if (bean instanceof PushTypeListBean) {
            messageListFragment.setTypeID(((PushTypeListBean) bean).getTypeId());
            exchangeDeleteMode(false);
        }
    }

    @Override
    public <T> T selectedBean() {
        // Always reports no selected bean to the tab adapter.
        return null;
    }

    /**
     * Stores the flag and forwards it to the fragment once it exists; before that, only the field
     * changes.
     */
    public void exchangeDeleteMode(boolean checkMode) {
        this.checkMode = checkMode;
        if (messageListFragment != null) {
            messageListFragment.checkMode(checkMode);
        }
    }

    @Override
    public void onClick(View v) {
        // The overflow button opens the in-layout panel; the panel's own handlers close it.
        if (v.getId() == R.id.right_ll) {
            findViewById(R.id.moremore_ll).setVisibility(View.VISIBLE);
        }
    }


    /**
     * Saves the preference before switching NIM notifications, so the stored value changes even if
     * the SDK call throws. Any exception is printed and swallowed.
     */
    private void setToggleNotification(boolean checkState) {
        try {
            setNotificationToggle(checkState);
            NIMClient.toggleNotification(checkState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setNotificationToggle(boolean on) {
        UserPreferences.setNotificationToggle(on);
    }
}
