/*
 * Shows the user's focus to-do list and focus history, and lets the user create, edit, delete and
 * start focus sessions on to-do items. On create, initView wires two recycler views and their
 * adapters, then initData sends two independent requests whose results replace the to-do adapter's
 * data and, when non-empty, the history adapter's data. Tapping a row opens a minute dialog that
 * asks the server to start a focus record, then hands the minutes, name, record id and a rest flag
 * to TimerService. The add button and a row's modify action open one shared form dialog that sends
 * an insert or an update request. Both dialogs write their inflated views into the same activity
 * fields, so helpers such as setMinView act on whichever dialog was built last, and every
 * successful create, modify or delete calls initData again.
 */
package com.galtelor.onlinecourse.study_data;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.request_bean.InsertFocusReq;
import com.galtelor.onlinecourse.services.TimerService;
import com.galtelor.onlinecourse.study_data.Adapter.HistoryTodoAdapter;
import com.galtelor.onlinecourse.study_data.Adapter.TodoAdapter;
import com.galtelor.onlinecourse.study_data.bean.GetFocusRecordHistoryBean;
import com.galtelor.onlinecourse.study_data.bean.HistoryTodoBean;
import com.galtelor.onlinecourse.study_data.bean.ToDoListBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.PickerTool;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.view.SlideRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Uses mContext and showToast, which are not declared here and come from the BaseActivity
 * hierarchy.
 */
public class ToDoListActivity extends BaseActivity {

    /**
     * No intent extras are passed, so the screen needs no input and loads everything itself in
     * onCreate.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ToDoListActivity.class));
    }

    /**
     * Today's to-do rows; whether a row may slide open is decided by the onDeleteAble listener set
     * in initView and replaced by setSlideAble.
     */
    private SlideRecyclerView recyclerView;
    /**
     * Replaced wholesale by each to-do response rather than appended to, then handed to the
     * adapter.
     */
    private List<ToDoListBean> dataList = new ArrayList<>();
    private TodoAdapter adapter;
    /**
     * Focus history rows, filled only when a history response carries a non-empty list.
     */
    private MaxRecyclerView historyRv;
    private HistoryTodoAdapter historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        HelpToolsUtil.showFullScreen(this);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so the flags are applied only
        // on M and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );

        }
        // Window features must be requested before any content is set, so this stays ahead of
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todo_list);
        HelpToolsUtil.showFullScreenTitleBar(this);
        // Keeps the display on for as long as this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //设置待办列表和历史列表
        initView();
        //加载待办和历史数据
        initData();
        // Binds only the add button; the dialog listeners are bound each time a dialog is built,
        // because each dialog inflates new views.
        initClick();
    }

    private void initView() {
        recyclerView = (SlideRecyclerView) findViewById(R.id.recyclerView);
        // Vertical and not reversed, so the first item of each response appears at the top.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new TodoAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // A listener that answers false starts the list with sliding turned off; setSlideAble
        // swaps in a listener that answers a given flag instead.
        recyclerView.setDeleteAbleListener(new SlideRecyclerView.onDeleteAbleListener() {
            @Override
            public boolean onDeleteAble() {
                return false;
            }
        });
        // A plain tap opens the minute dialog, modify opens the form pre-filled with the row, and
        // delete sends a delete request. Modify and delete also call initData right away, and the
        // request handlers call it again once the server reports success.
        adapter.setItemClickListener(new TodoAdapter.ItemClickListener() {
            @Override
            public void onClick(ToDoListBean todoBean) {
                showTimeSelectDialog(todoBean);
            }

            @Override
            public void onModifyClick(ToDoListBean todoBean) {
                showTodoDialog(todoBean);
                initData();
            }

            @Override
            public void onDeleteClick(ToDoListBean todoBean) {
                DeleteTodoThing(todoBean);
                initData();
            }
        });
        // The history list gets its own layout manager, since a layout manager instance can be
        // attached to only one RecyclerView.
        historyRv = (MaxRecyclerView) findViewById(R.id.historyRv);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        historyRv.setLayoutManager(linearLayoutManager2);
        historyAdapter = new HistoryTodoAdapter(mContext);
        historyRv.setAdapter(historyAdapter);
    }

    /**
     * These views are shared by the minute dialog and the form dialog: whichever dialog was
     * inflated last owns them, and setMinView, the text watchers and the confirm handlers all read
     * and write through these fields.
     */
    private EditText edMin;
    private RelativeLayout rl_min;
    private TextView time_25min;
    private TextView time_35min;
    private TextView time_45min;
    private TextView time_60min;
    private TextView buttonYes;

    /**
     * Builds the minute dialog for one to-do. The shared fields are rebound to this dialog's views
     * first, because initDialogClick2 reaches its views only through them. Example: tapping the 45
     * chip writes "45" into edMin, and confirming calls updateRecord with the row's fid, "45" and
     * its name.
     */
    private void showTimeSelectDialog(ToDoListBean todoListBean) {
        final Dialog timeDialog = new Dialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_absorbed, null);
        edMin = view.findViewById(R.id.ed_min);
        time_25min = view.findViewById(R.id.time_25min);
        time_35min = view.findViewById(R.id.time_35min);
        time_45min = view.findViewById(R.id.time_45min);
        time_60min = view.findViewById(R.id.time_60min);
        rl_min = view.findViewById(R.id.rl_min);
        buttonYes = view.findViewById(R.id.button_yes);
        timeDialog.setContentView(view);
        Window window = timeDialog.getWindow();
        // Centered, as wide as its content, with no decor padding and a transparent background, so
        // only the inflated layout's own background shows.
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;//宽度
        window.setAttributes(lp);
        timeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        timeDialog.show();
        // Must run after the fields above are rebound; otherwise the chip listeners would land on
        // views of a previously built dialog, or hit null on the first open.
        initDialogClick2();
        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes even when edMin is empty; updateRecord then only shows a
                // prompt and sends nothing.
                updateRecord(todoListBean.getFid(), edMin.getText().toString(), todoListBean.getName());
                timeDialog.dismiss();
            }
        });
    }

    /**
     * Wires only what the minute dialog contains: four preset chips and a watcher on the minute
     * field. Each chip goes through setMinView, which writes its value into edMin and highlights
     * that chip alone.
     */
    private void initDialogClick2() {
        time_25min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMinView("25");
            }
        });
        time_35min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMinView("35");
            }
        });
        time_45min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMinView("45");
            }
        });
        time_60min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMinView("60");
            }
        });
        // Tints the minute container while the field holds any text and makes it transparent when
        // emptied; typing a value never changes which chip is highlighted.
        edMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text watchers fire on the UI thread, so runOnUiThread runs this action at once
                // rather than posting it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (s.toString().equals("")) {
                            rl_min.setBackgroundColor(Color.TRANSPARENT);
                        } else {
                            rl_min.setBackgroundColor(Color.parseColor("#FFEDED"));
                        }
                    }
                });

            }
        });
    }

    /**
     * Installs a listener that answers the given flag on every check; the flag is captured at the
     * call, so changing it needs another call.
     */
    private void setSlideAble(boolean isSlideAble) {
        recyclerView.setDeleteAbleListener(new SlideRecyclerView.onDeleteAbleListener() {
            @Override
            public boolean onDeleteAble() {
                return isSlideAble;
            }
        });
    }

    /**
     * Reloads both lists with two independent requests whose answers can arrive in either order.
     * Errors and unsuccessful results are ignored, so each list keeps what it showed before.
     */
    private void initData() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetTodoList(
                        "1"
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<Object>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests a single item; only one response is consumed, so nothing beyond
                        // the first emission would reach onNext.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<Object> result) {
                        if (result != null && result.isSuccess()) {
                            ToDoListActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The untyped data is serialized with fastjson and reparsed
                                    // with Gson so the todayTodoList member can be read as a JSON
                                    // element and mapped to beans through a TypeToken.
                                    Gson gson = new Gson();
                                    JsonObject resultJson = gson.fromJson(
                                            JSON.toJSONString(
                                                    result.getData()
                                            ),
                                            JsonObject.class
                                    );
                                    dataList = gson.fromJson(resultJson.get("todayTodoList"), new TypeToken<List<ToDoListBean>>() {
                                    }.getType());
                                    // A missing list is shown as an empty one, so removed rows
                                    // disappear.
                                    if (dataList == null) {
                                        dataList = new ArrayList<>();
                                    }
                                    // setData is given the new list, so rows from the previous
                                    // load are not kept.
                                    adapter.setData(dataList);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Runs alongside the to-do request rather than after it; neither result depends on the
        // other.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetFocusRecordHistory(
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetFocusRecordHistoryBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetFocusRecordHistoryBean> result) {
                        if (result != null && result.isSuccess()) {
                            ToDoListActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Unlike the to-do list, an empty or null history keeps
                                    // whatever the adapter already holds.
                                    List<HistoryTodoBean> historyList = result.getData().getFocusRecordHistory();
                                    // A null or empty history leaves the previous rows in place.
                                    if (historyList != null && historyList.size() > 0) {
                                        historyAdapter.setData(historyList);
                                    }
                                }
                            });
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
     * Passing null puts the form dialog in create mode.
     */
    private void initClick() {
        findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTodoDialog(null);
            }
        });
    }

    /**
     * Form mode, "target" or "habit". The confirm handler maps "target" to type "1" and anything
     * else to "2", and the date field's click picks its picker from this value.
     */
    private String select = "target"; // 目标focus_type = 1；习惯模式focus_type = 2
    /**
     * Views of the form dialog, reassigned each time showTodoDialog inflates a new form.
     */
    private LinearLayout LLTarget;
    private LinearLayout LLHabit;
    private ImageView imgTarget;
    private ImageView imgHabit;
    private TextView buttonCancel;
    private TextView tvTarget;
    private TextView tvHabit;
    private TextView tvDescribeOne;
    private TextView tvDescribeTwo;
    private EditText edName;
    private TextView edDate;
    private EditText edHour;
    private RelativeLayout rlDate;
    private RelativeLayout rlHour;


    /**
     * Switches the form to target mode and empties every input. Because showTodoDialog runs it on
     * the UI thread, it completes at once, so values for an edited item must be filled in after
     * this call, not before.
     */
    private void selectTarget() {
        ToDoListActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                select = "target";
                imgTarget.setVisibility(View.VISIBLE);
                imgHabit.setVisibility(View.GONE);
                tvTarget.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvHabit.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvDescribeTwo.setVisibility(View.VISIBLE);
                tvDescribeOne.setText("我想在");
                // Clearing the fields fires their watchers, which make the containers transparent;
                // the white colors set below then override that.
                edName.setText("");
                edDate.setText("");
                edDate.setHint("设定日期");
                edHour.setText("");
                edMin.setText("");
                rl_min.setBackgroundColor(Color.parseColor("#FFFFFF"));
                rlDate.setBackgroundColor(Color.parseColor("#FFFFFF"));
                rlHour.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        });

    }

    /**
     * Switches the form to habit mode and empties every input; the second description line is
     * hidden and the date field's hint becomes the daily repeat label. It also touches edMin and
     * rl_min, so it must only run while the form dialog owns the shared fields.
     */
    private void selectHabit() {
        ToDoListActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                select = "habit";
                imgTarget.setVisibility(View.GONE);
                imgHabit.setVisibility(View.VISIBLE);
                tvTarget.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvHabit.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvDescribeTwo.setVisibility(View.GONE);
                tvDescribeOne.setText("我想");
                edName.setText("");
                edDate.setText("");
                edDate.setHint("每天");
                edHour.setText("");
                edMin.setText("");
                rl_min.setBackgroundColor(Color.parseColor("#FFFFFF"));
                rlDate.setBackgroundColor(Color.parseColor("#FFFFFF"));
                rlHour.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        });

    }


    /**
     * Wires the form dialog: the two mode tabs, the four minute chips, watchers on the hour, date
     * and minute fields, and the date picker. It reaches every view through the shared fields, so
     * showTodoDialog calls it only after rebinding all of them.
     */
    private void initDialogClick() {
        LLTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTarget();
            }
        });
        LLHabit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectHabit();
            }
        });
        time_25min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMinView("25");
            }
        });
        time_35min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMinView("35");
            }
        });
        time_45min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMinView("45");
            }
        });
        time_60min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMinView("60");
            }
        });
        // Each watcher tints its container while the field holds text and makes it transparent
        // when the field is emptied.
        edHour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (s.toString().equals("")) {
                            rlHour.setBackgroundColor(Color.TRANSPARENT);
                        } else {
                            rlHour.setBackgroundColor(Color.parseColor("#FFEDED"));
                        }
                    }
                });

            }
        });
        edDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (s.toString().equals("")) {
                            rlDate.setBackgroundColor(Color.TRANSPARENT);
                        } else {
                            rlDate.setBackgroundColor(Color.parseColor("#FFEDED"));
                        }
                    }
                });

            }
        });
        edMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (s.toString().equals("")) {
                            rl_min.setBackgroundColor(Color.TRANSPARENT);
                        } else {
                            rl_min.setBackgroundColor(Color.parseColor("#FFEDED"));
                        }
                    }
                });

            }
        });
        // The date field opens a date picker in target mode and a repeat picker in habit mode,
        // chosen from the current select value.
        edDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToDoListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (select.equals("target")) {
                            // The shown text and uploadTime come from two different HelpToolsUtil
                            // formats of the same date; only uploadTime is sent to the server.
                            PickerTool.initLunarYMDDialogPicker(mContext, new PickerTool.onTimePickerListener() {
                                @Override
                                public void onTimeSelect(Date date) {
                                    String time = HelpToolsUtil.getTimeyyyyMMdd2(date);
                                    uploadTime = HelpToolsUtil.getTimeyyyyMMddian(date);
                                    edDate.setText(time);
                                }
                            });
                        } else {
                            // These labels must match the confirm handler's switch cases and the
                            // edit pre-fill exactly, or period is never set from them.
                            List<String> list = new ArrayList<>();
                            list.add("每天");
                            list.add("每周");
                            list.add("每月");

                            PickerTool.initSingleDialogPicker(mContext, list, new PickerTool.onSelectListener() {
                                @Override
                                public void onSelect(String options1) {
                                    edDate.setText(options1);
                                }

                            });
                            // The repeat picker is built first and then shown by this separate
                            // call.
                            PickerTool.showCustomSinglePicker();
                        }

                    }
                });
            }
        });

    }

    /**
     * Writes s into edMin, resets the four chips to the common style, then highlights the chip
     * whose value equals s. Example: "35" leaves the 25, 45 and 60 chips gray and turns the 35
     * chip blue with the selected background; a value such as "50" leaves every chip unselected.
     */
    private void setMinView(String s) {
        ToDoListActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                edMin.setText(s);
                time_60min.setTextColor(Color.parseColor("#666666"));
                time_45min.setTextColor(Color.parseColor("#666666"));
                time_35min.setTextColor(Color.parseColor("#666666"));
                time_25min.setTextColor(Color.parseColor("#666666"));
                time_25min.setBackgroundResource(R.drawable.bg_common_time);
                time_35min.setBackgroundResource(R.drawable.bg_common_time);
                time_45min.setBackgroundResource(R.drawable.bg_common_time);
                time_60min.setBackgroundResource(R.drawable.bg_common_time);
                if ("25".equals(s)) {
                    time_25min.setBackgroundResource(R.drawable.bg_selected_time);
                    time_25min.setTextColor(Color.parseColor("#327AEE"));
                } else if ("35".equals(s)) {
                    time_35min.setBackgroundResource(R.drawable.bg_selected_time);
                    time_35min.setTextColor(Color.parseColor("#327AEE"));
                } else if ("45".equals(s)) {
                    time_45min.setBackgroundResource(R.drawable.bg_selected_time);
                    time_45min.setTextColor(Color.parseColor("#327AEE"));
                } else if ("60".equals(s)) {
                    time_60min.setBackgroundResource(R.drawable.bg_selected_time);
                    time_60min.setTextColor(Color.parseColor("#327AEE"));
                }
            }
        });

    }

    /**
     * uploadTime is emptied when a dialog opens, then set from an edited target's deadline and by
     * the target date picker. period is set only when the confirm button sees one of the three
     * repeat labels; it is not cleared between dialogs, so it keeps its last value until
     * overwritten.
     */
    private String uploadTime = "";
    private String period = "";

    private void showTodoDialog(final ToDoListBean todoListBean) {
        ToDoListActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(mContext);
                View view = LayoutInflater.from(mContext).inflate(R.layout.todo_dialog, null);
                edName = view.findViewById(R.id.ed_todo_name);
                edDate = view.findViewById(R.id.ed_date);
                edHour = view.findViewById(R.id.ed_hours);
                edMin = view.findViewById(R.id.ed_min);
                tvTarget = view.findViewById(R.id.tv_target);
                tvHabit = view.findViewById(R.id.tv_habit);
                LLTarget = view.findViewById(R.id.LL_target);
                LLHabit = view.findViewById(R.id.LL_habit);
                imgTarget = view.findViewById(R.id.img_target);
                imgHabit = view.findViewById(R.id.img_habit);
                buttonCancel = view.findViewById(R.id.button_cancel);
                buttonYes = view.findViewById(R.id.button_yes);
                tvDescribeOne = view.findViewById(R.id.tv_describe_one);
                tvDescribeTwo = view.findViewById(R.id.tv_describe_two);
                time_25min = view.findViewById(R.id.time_25min);
                time_35min = view.findViewById(R.id.time_35min);
                time_45min = view.findViewById(R.id.time_45min);
                time_60min = view.findViewById(R.id.time_60min);
                rlDate = view.findViewById(R.id.rl_date);
                rlHour = view.findViewById(R.id.rl_hour);
                rl_min = view.findViewById(R.id.rl_min);

                // Reset so every form opens in target mode with no date carried over from an
                // earlier dialog.
                select = "target";
                uploadTime = "";
                buttonCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.setContentView(view);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;//宽度
                window.setAttributes(lp);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();

                initDialogClick();
                // fType "1" restores target mode with the deadline in both the date field and
                // uploadTime; fType "2" restores habit mode and maps period "0", "1" and "2" to
                // the daily, weekly and monthly labels. Any other fType keeps the target mode set
                // above, and any other period leaves the date field empty.
                if (todoListBean != null) {
                    if ("1".equals(todoListBean.getfType())) {
                        selectTarget();
                        edDate.setText(todoListBean.getDeadlineDate());
                        uploadTime = todoListBean.getDeadlineDate();
                    } else if ("2".equals(todoListBean.getfType())) {
                        selectHabit();
                        if ("0".equals(todoListBean.getPeriod())) {
                            edDate.setText("每天");
                        } else if ("1".equals(todoListBean.getPeriod())) {
                            edDate.setText("每周");
                        } else if ("2".equals(todoListBean.getPeriod())) {
                            edDate.setText("每月");
                        }
                    }
                    // Filled after the mode switch so the clearing in selectTarget or selectHabit
                    // does not erase them; setting edMin tints its container but highlights no
                    // chip.
                    edName.setText(todoListBean.getName());
                    edHour.setText(todoListBean.getTotalTargetHours());
                    edMin.setText(todoListBean.getTargetMin());
                }

                buttonYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String type;
                        // Example: confirming in habit mode with the weekly label chosen sends
                        // type "2" and period "1".
                        if ("target".equals(select)) {
                            type = "1";
                        } else {
                            type = "2";
                        }
                        switch (edDate.getText().toString()) {
                            case "每天":
                                period = "0";
                                break;

                            case "每周":
                                period = "1";
                                break;

                            case "每月":
                                period = "2";
                                break;
                        }
                        // uploadTime is sent even in habit mode, where it holds the edited
                        // target's deadline or a date picked in this dialog, or "".
                        if (todoListBean != null) {
                            // An edit keeps the original item's fid, so the server updates that
                            // item rather than creating a new one.
                            ModifyTodoThing(
                                    todoListBean, type, edName.getText().toString(), edMin.getText().toString(),
                                    uploadTime, edHour.getText().toString(), period);
                        } else {
                            insertTOdo(type, edName.getText().toString(), edMin.getText().toString(), uploadTime, edHour.getText().toString(), period);
                        }
                        dialog.dismiss();
                    }
                });
            }
        });
    }


    /**
     * Deletes by fid through the user-center service. Success shows a toast and reloads both
     * lists, a failure shows the error's text, and a response that is not successful is ignored.
     */
    private void DeleteTodoThing(ToDoListBean todoBean) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .onDeleteFocus(
                        todoBean.getFid()
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<Object>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<Object> result) {
                        if (result != null && result.isSuccess()) {
                            showToast("删除成功");
                            initData();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        showToast("删除失败，" + t.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The values go to onUpdateFocus in the order fid, type, name, minutes, target time, hours,
     * period; showTodoDialog passes uploadTime as targetTime and the hours text as focusHours.
     */
    private void ModifyTodoThing(ToDoListBean todoBean, String ftype, String name, String targetMin, String targetTime, String focusHours, String period) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .onUpdateFocus(
                        todoBean.getFid(),
                        ftype,
                        name,
                        targetMin,
                        targetTime,
                        focusHours,
                        period
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<Object>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<Object> result) {
                        if (result != null && result.isSuccess()) {
                            showToast("修改成功");
                            initData();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        showToast("修改失败," + t.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks the server to start a focus record for one to-do, then starts the local timer with the
     * returned record id. An empty minute value stops here with a prompt, before any request.
     */
    private void updateRecord(String fid, String targetMin, String todoName) {
        if (StringUtils.isEmpty(targetMin)) {
            showToast("请选择时间");
            return;
        }
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onStartFocusTarget(
                        fid,
                        targetMin
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<Object>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<Object> result) {
                        if (result != null && result.isSuccess()) {
                            try {
                                // The data is serialized with fastjson and read with org.json; a
                                // missing failCount or fRecordId throws JSONException, which is
                                // caught and printed, so no timer starts.
                                JSONObject object = new JSONObject(
                                        JSON.toJSONString(
                                                result.getData()
                                        )
                                );
                                // Only a failCount of exactly "1" sets the short-rest flag; any
                                // other value, such as "0" or "2", passes false.
                                boolean isShortRest = "1".equals(object.getString("failCount"));
                                String frecordId = object.getString("fRecordId");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The same minute text sent to the server is parsed here,
                                        // so "25" reaches the timer as 25.
                                        TimerService.startFocus(mContext,
                                                Integer.parseInt(targetMin),
                                                todoName,
                                                frecordId,
                                                isShortRest);
                                    }
                                });
                            } catch (JSONException e) {
                                e.printStackTrace();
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
     * Creates a to-do from the dialog values. For habit mode, endTime is whatever uploadTime held
     * (a date picked in this dialog, or ""), and period carries the repeat code.
     */
    private void insertTOdo(String type, String name, String targetMin, String endTime, String meetHour, String period) {
        // Builds the request body from the dialog values in the constructor's order: type, name,
        // minutes, end time, hours, period.
        InsertFocusReq req = new InsertFocusReq(type, name, targetMin, endTime, meetHour, period);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onInsertFocus(
                        req
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<Object>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<Object> result) {
                        // On success the lists are reloaded so the new item appears; a response
                        // that is not successful changes nothing.
                        if (result != null && result.isSuccess()) {
                            showToast("创建成功");
                            initData();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        showToast("创建失败," + t.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
