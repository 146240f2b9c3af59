/*
 * Starts the application and holds app-wide state in a single instance that other code reaches
 * through the static getters. It keeps the question-bank category tree as a flat list with parent
 * ids, the currently selected category id and the banks the user picked. It also keeps an upload
 * address, a wrong-answer map and a lazily opened local SQLite database. The tree queries all scan
 * categoryDataList, so they reflect whatever setCategoryDataList stored last.
 */
package com.galtelor.onlinecourse;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.DisplayMetrics;

import com.galtelor.onlinecourse.question.model.bean.CategoryBean;

import cn.wildfire.chat.kit.ChatManagerHolder;
import cn.wildfirechat.remote.ChatManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用入口：全局状态（题库分类与当前选择、上传地址）、本地数据库
 */
public class OnlineCourseApplication extends Application {

    private static final String DB_NAME = "onlinecourse.db";
    /**
     * Set in onCreate; the static getters return null before the framework has created the
     * application.
     */
    private static OnlineCourseApplication instance;

    /** 图片上传地址，由上传前的请求填写 */
    public String uploadUrl = "";
    /** 错题本：题目 id -> 错题 id */
    public Map<String, String> noteBookWrongBus = new HashMap<>();

    /**
     * Created in onCreate, so getSqliteInstance must not be called before the application has
     * started.
     */
    private SQLiteOpenHelper dbHelper;
    private List<CategoryBean> categoryDataList = new ArrayList<>();
    private List<CategoryBean> finalSelectCaList = new ArrayList<>();
    private String mainSelectId;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Version 1 helper; the database file and the schema are only created on the first
        // getWritableDatabase call, not here.
        dbHelper = new SQLiteOpenHelper(this, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("schema.sql"), "UTF-8"))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Only lines that begin with "CREATE" run, so each statement in schema.sql
                        // must fit on one line and start at column zero; comments, blank lines and
                        // indented lines are skipped.
                        if (line.startsWith("CREATE")) {
                            db.execSQL(line);
                        }
                    }
                } catch (IOException e) {
                    // A missing or unreadable schema file aborts database creation instead of
                    // leaving an empty database.
                    throw new IllegalStateException("schema.sql", e);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static OnlineCourseApplication getInstance() {
        return instance;
    }

    public static OnlineCourseApplication getApplication() {
        return instance;
    }

    /**
     * The first call opens the file and, if it does not exist yet, runs the schema script above.
     */
    public SQLiteDatabase getSqliteInstance() {
        return dbHelper.getWritableDatabase();
    }

    /** IM client set-up: after the user agreed to the privacy policy, or before an IM sign-in */
    public void initWfcSDK() {
        ChatManager.init(this);
        ChatManagerHolder.gChatManager = ChatManager.Instance();
    }

    public DisplayMetrics getDm() {
        return getResources().getDisplayMetrics();
    }

    public Map<String, String> getNoteBookWrongBus() {
        return noteBookWrongBus;
    }

    public List<CategoryBean> getCategoryDataList() {
        return categoryDataList;
    }

    /** 全部分类；当前选中的一级分类不在其中时，选中第一个 */
    public void setCategoryDataList(List<CategoryBean> list) {
        // A null list is stored as an empty list, so the category queries never see null.
        categoryDataList = list == null ? new ArrayList<>() : list;
        List<CategoryBean> top = getOriginSelectCaList();
        // Example: mainSelectId is null and the new list has top-level categories A and B, so
        // findCategory returns null and A's id becomes the selection. An id that is still present
        // is kept.
        if (!top.isEmpty() && findCategory(mainSelectId) == null) {
            mainSelectId = top.get(0).getCatelogId();
        }
    }

    /** 顶级分类 */
    public List<CategoryBean> getOriginSelectCaList() {
        List<CategoryBean> list = new ArrayList<>();
        for (CategoryBean bean : categoryDataList) {
            // A category counts as top level when its parent id is null, empty or "0".
            if (bean.getFatherId() == null || bean.getFatherId().isEmpty() || "0".equals(bean.getFatherId())) {
                list.add(bean);
            }
        }
        return list;
    }

    /** 用户已选的题库 */
    public List<CategoryBean> getFinalSelectCaList() {
        return finalSelectCaList;
    }

    public void setFinalSelectCaList(List<CategoryBean> list) {
        finalSelectCaList = list == null ? new ArrayList<>() : list;
    }

    public String getMainSelectId() {
        return mainSelectId;
    }

    public void setMainSelectId(String id) {
        mainSelectId = id;
    }

    /**
     * Returns null when nothing is selected or the selected id is no longer in the list.
     */
    public String getMainSelectFatherId() {
        CategoryBean bean = findCategory(mainSelectId);
        return bean == null ? null : bean.getFatherId();
    }

    /** 当前选中分类的下一级 */
    public List<CategoryBean> getMainViewChildList() {
        return getChildList(mainSelectId);
    }

    public List<CategoryBean> getChildList(String catelogId) {
        List<CategoryBean> list = new ArrayList<>();
        for (CategoryBean bean : categoryDataList) {
            // A null id matches nothing, so getChildList(null) returns an empty list.
            if (catelogId != null && catelogId.equals(bean.getFatherId())) {
                list.add(bean);
            }
        }
        return list;
    }

    public List<CategoryBean> getShowChildList(String fatherId) {
        return getChildList(fatherId);
    }

    /** 没有下一级的分类才能作为题库加入 */
    public boolean checkLastCategoryBean(String catelogId) {
        // Because a null or unknown id has no children, this also returns true for those ids.
        return getChildList(catelogId).isEmpty();
    }

    private CategoryBean findCategory(String catelogId) {
        for (CategoryBean bean : categoryDataList) {
            // Returns the first match, so a duplicated id always resolves to its earliest entry.
            if (catelogId != null && catelogId.equals(bean.getCatelogId())) {
                return bean;
            }
        }
        return null;
    }
}
