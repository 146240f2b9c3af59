/*
 * Stores and reads the app's local SQLite data: study-progress rows keyed by course, a question
 * bank of categories and questions, mock-exam statistics, and answer records grouped by paper.
 * Each query and write method gets the shared database handle from OnlineCourseApplication. Reads
 * close only their cursor, which leaves the handle open for the next caller. Bulk writes take
 * value tuples built by the caller, which execInset joins into one multi-row INSERT run inside a
 * transaction, while single-row writes bind parameters through execSQL. Reads map cursor columns
 * by position into beans and decode JSON text columns with Gson. Most writes are synchronized on
 * the single instance that getInstance hands out, so they do not interleave with one another.
 */
package com.galtelor.onlinecourse.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.beans.OrderInfoBean;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.model.bean.ExamReocrdBean;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBeanV2;
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;

import java.util.ArrayList;
import java.util.List;

import static com.galtelor.onlinecourse.util.StringUtils.defaultIfEmpty;
import static com.galtelor.onlinecourse.util.StringUtils.isEmpty;

/**
 * All methods live on one shared instance whose only field is the static reference to itself, so
 * every call works directly against the application's database handle.
 */
public class DataBaseService {

    private static DataBaseService mInstance;

    public static DataBaseService getInstance() {
        // The first call builds the instance and later calls return the same object, so
        // synchronized writers from any caller share one lock.
        if (mInstance == null) {
            mInstance = new DataBaseService();
        }
        return mInstance;
    }

    /**
     * Writes each study bean as one row of my_study_info and replaces any existing row that
     * collides on a unique key. All rows go through one transaction, so after any exception
     * endTransaction rolls the whole list back. Failures, including a null list, are only logged
     * and the caller gets no signal.
     */
    public void insertOrUpdateMyStudyInfoListData(List<OrderInfoBean> studyInfoList) {
        String tableName = "my_study_info";
        SQLiteDatabase db = null;
        // The column order here fixes the order of the bound values below: getProductId fills
        // courseId, getChatId fills teacherIMAccount and getStudyProgress fills studyProgress.
        StringBuffer naiveSQLBuffer = new StringBuffer(
                "insert or replace into ").append(tableName).append(
                "(courseId,courseName,firstImage,teacherName,teacherIMAccount,studyProgress)values");
        try {
            db = OnlineCourseApplication.getInstance().getSqliteInstance();
            db.beginTransaction();
            // Appending once before the loop yields a single statement with six placeholders,
            // which every row reuses with its own arguments instead of a new SQL string per row.
            String rowSQL = naiveSQLBuffer.append("(?,?,?,?,?,?)").toString();
            for (int i = 0; i < studyInfoList.size(); i++) {
                OrderInfoBean studyInfoBean = studyInfoList.get(i);
                // If a getter returns a null reference, String.valueOf turns it into the text
                // "null", so a missing chat id or progress is stored as that text rather than SQL
                // NULL. The other four fields pass through defaultIfEmpty first.
                db.execSQL(rowSQL, new Object[]{
                        defaultIfEmpty(studyInfoBean.getProductId()),
                        defaultIfEmpty(studyInfoBean.getProductName()),
                        defaultIfEmpty(studyInfoBean.getFirstImage()),
                        defaultIfEmpty(studyInfoBean.getTeacherName()),
                        String.valueOf(studyInfoBean.getChatId()),
                        String.valueOf(studyInfoBean.getStudyProgress())});
            }
            // Marks the batch for commit; without this call, endTransaction in finally would roll
            // the inserts back.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d("DBService", "--->" + e.toString());
        } finally {
            if (db != null) {
                db.endTransaction();
                // A null cursor makes closeDB do nothing, so the shared handle stays open for
                // later calls.
                closeDB(null, db);
            }
        }
    }

    /**
     * Looks up stored study rows for the product ids of the given beans and returns them as new
     * beans; only getProductId of each input is read. The query has no ORDER BY, so result order
     * is not tied to input order, and ids with no stored row are simply absent.
     */
    public List<OrderInfoBean> getMyStudyInfoData(List<OrderInfoBean> studyInfoList) {
        String ids = "";
        String[] idArgs = new String[studyInfoList.size()];
        // Builds one placeholder per input, comma-separated with no trailing comma. For three
        // beans, ids becomes "?,?,?" and idArgs holds their three product ids in matching
        // positions.
        for (int i = 0; i < studyInfoList.size(); i++) {
            idArgs[i] = String.valueOf(studyInfoList.get(i).getProductId());
            if (i == studyInfoList.size() - 1)
                ids += "?";
            else ids += "?,";
        }
        List<OrderInfoBean> list = new ArrayList<>();
        StringBuffer naiveSQLBuffer = new StringBuffer(
                "select courseId,courseName,firstImage,teacherName,teacherIMAccount,studyProgress from my_study_info where courseId in(" +
                        ids + ")");
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = OnlineCourseApplication.getInstance().getSqliteInstance();
            cursor = db.rawQuery(naiveSQLBuffer.toString(), idArgs);
            while (cursor.moveToNext()) {
                OrderInfoBean studyInfoBean = new OrderInfoBean();
                studyInfoBean.setProductId(cursor.getString(0));
                studyInfoBean.setProductName(cursor.getString(1));
                studyInfoBean.setFirstImage(cursor.getString(2));
                studyInfoBean.setTeacherName(cursor.getString(3));
                // Column 4 is teacherIMAccount, which the insert filled from getChatId, so reading
                // it into setChatId restores the same field.
                studyInfoBean.setChatId(cursor.getString(4));
                studyInfoBean.setStudyProgress(cursor.getString(5));
                list.add(studyInfoBean);
            }
            return list;
        } catch (Exception e) {
            // Any failure is logged, and the rows mapped before it are still returned, so a caller
            // can receive a partial list instead of an exception.
            Log.d("DBService", "--->" + e.toString());
            return list;
        } finally {
            if (cursor != null) {
                closeDB(cursor, null);
            }
        }
    }

    /**
     * Sets studyProgress on the rows whose courseId matches. When nothing matches, the update
     * changes nothing and reports no error. A null argument is bound as the text "null" by
     * String.valueOf, so a null courseId matches no row holding a real id.
     */
    public void updateStudyProgressData(String progress, String courseId) {
        String tableName = "my_study_info";
        SQLiteDatabase db = null;
        StringBuffer naiveSQLBuffer = new StringBuffer(
                "update ").append(tableName).append(" set studyProgress = ? where courseId = ?");
        try {
            db = OnlineCourseApplication.getInstance().getSqliteInstance();
            db.beginTransaction();
            db.execSQL(naiveSQLBuffer.toString(), new Object[]{String.valueOf(progress), String.valueOf(courseId)});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d("DBService", "---->" + e.toString());
        } finally {
            if (db != null) {
                db.endTransaction();
                closeDB(null, db);
            }
        }
    }

    //章节编号--操作数据库--开始
    public synchronized void inOrUpCatelogInfo(List<String> catelosList) throws Exception {
        // Each list element must already hold one row's eleven values as SQL literals in the
        // column order below, without parentheses; execInset wraps and joins them. Because
        // execInset catches every exception, a failing insert does not reach the caller through
        // the declared throws clause.
        String tableName = "qb_catelog_info";
        StringBuffer naiveSQLBuffer = new StringBuffer(
                "INSERT OR REPLACE INTO ").append(tableName).append(
                "(catelogid,catelogId1,catelogname,fatherid,hasSon,route,allName,createTime,updateTime,isColl,collId" +
                        ")VALUES");
        execInset(naiveSQLBuffer.toString(), catelosList, tableName);
    }

    /**
     * Removes every row of qb_catelog_info in one transaction. The handle is fetched inside the
     * try, so any error is only logged and the declared Exception does not come from the delete.
     */
    public synchronized void deleteCatelogInfo() throws Exception {
        SQLiteDatabase db = null;
        String tableName = "qb_catelog_info";
        String sql = " DELETE FROM " + tableName;
        try {
            db = OnlineCourseApplication.getInstance().getSqliteInstance();
            db.beginTransaction();
            db.execSQL(sql);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d("DBService", "---->" + e.toString());
        } finally {
            if (db != null) {
                db.endTransaction();
                closeDB(null, db);
            }
        }
    }
    //章节编号--操作数据库--结束

    //试题信息数据库--操作数据库--开始
    public synchronized void inOrUpSubjectInfo(List<String> subjectList) throws Exception {
        // Each element supplies the 26 values of one question row as ready SQL literals, in the
        // listed order. imageInfo, options, materailInfo and points must hold JSON text that
        // getSubjectInfoByID can decode with Gson. A row that conflicts on a unique key is deleted
        // and reinserted, so any column missing from this list goes back to its table default.
        String tableName = "qb_subject_info";
        StringBuffer naiveSQLBuffer = new StringBuffer(
                "INSERT OR REPLACE INTO ").append(tableName).append(
                "(subjectId,subjectName,subjectDesc,question,subjectType,answer,analysisText,analysisVideo,catelog,examPoint,frequency,isDayExample,isValid,fallibleOption," +
                        "correctRate,note,isColl,collId,createTime,updateTime,bjyVideoId,token,imageInfo,options,materailInfo,points" +
                        ")VALUES");
        execInset(naiveSQLBuffer.toString(), subjectList, tableName);
    }

    /**
     * A second question layout with 22 columns, adding catelogId1, origSource, textList, videoList
     * and the label fields. On a replace, the columns it omits, such as analysisText, isColl,
     * collId and points, revert to their table default even when an earlier inOrUpSubjectInfo
     * insert had filled them.
     */
    public synchronized void inOrUpSubjectInfoV2(List<String> subjectList) throws Exception {
        String tableName = "qb_subject_info";
        StringBuffer naiveSQLBuffer = new StringBuffer(
                "INSERT OR REPLACE INTO ").append(tableName).append(
                "(subjectId,catelogId1,subjectName,subjectDesc,question,subjectType,answer,catelog,examPoint,frequency,isValid,fallibleOption," +
                        "correctRate,note,origSource,imageInfo,options,materailInfo,textList,videoList,labelId,labelName" +
                        ")VALUES");
        execInset(naiveSQLBuffer.toString(), subjectList, tableName);
    }

    //模拟考试记录数据库--操作数据库--开始
    public synchronized void inExamRecordInfo(List<String> examRecordList) throws Exception {
        // Each element holds paperid, allcount, personcount and rightrate as SQL literals. A
        // record that conflicts on a unique key replaces the stored row rather than adding a
        // second one.
        String tableName = "exam_record_info";
        StringBuffer naiveSQLBuffer = new StringBuffer(
                "INSERT OR REPLACE INTO ").append(tableName).append(
                "(paperid,allcount,personcount,rightrate" +
                        ")VALUES");
        execInset(naiveSQLBuffer.toString(), examRecordList, tableName);
    }

    /**
     * Returns the first stored record whose paperId equals the argument, or null when none exists
     * or the query fails. SQLite matches column names without regard to case, so paperId in the
     * WHERE clause names the same column as paperid in the select list.
     */
    public ExamReocrdBean getExamRecordByID(String paperid) {
        List<ExamReocrdBean> list = new ArrayList<>();
        StringBuffer naiveSQLBuffer = new StringBuffer(
                "SELECT m.paperid,m.allcount,m.personcount,m.rightrate from exam_record_info m where m.paperId=?");
        Cursor cursor = null;
        try {
            // Getting the handle also sits inside the try, so any failure here ends in a null
            // result rather than an exception.
            cursor = OnlineCourseApplication.getInstance().getSqliteInstance().rawQuery(naiveSQLBuffer.toString(), new String[]{paperid});
            while (cursor.moveToNext()) {
                ExamReocrdBean dbBean = new ExamReocrdBean();
                dbBean.setPaperid(cursor.getString(0));
                // allcount and personcount are read as integers, while rightrate stays text as
                // stored.
                dbBean.setAllcount(cursor.getInt(1));
                dbBean.setPersoncount(cursor.getInt(2));
                dbBean.setRightRate(cursor.getString(3));
                list.add(dbBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                closeDB(cursor, null);
            }
        }
        // Only the first row is used; any further rows for the same paper are ignored.
        if (list.size() == 0) {
            return null;
        } else {
            return list.get(0);
        }
    }
    //模拟考试记录数据库--操作数据库--结束

    //个人答题信息数据库--操作数据库--开始
    public synchronized void upMyAnswerInfo(AnswerBean answerBean, boolean havePush) {
        // Overwrites catelog, answer and useTime on every answer row with the bean's subjectId,
        // across all papers, because paperId is not in the WHERE clause. When havePush is true,
        // the row is also flagged with the literal text 'true'. When it is false, the stored flag
        // is left as it is, not cleared.
        SQLiteDatabase db = null;
        String tableName = "personal_answer_info";
        StringBuffer naiveSQLBuffer = new StringBuffer("UPDATE ").append(tableName);
        naiveSQLBuffer.append(" SET catelog =?, ");
        naiveSQLBuffer.append("answer =?, ");
        naiveSQLBuffer.append("useTime =?");
        // The flag is written as a literal, not a placeholder, so the four bound values below keep
        // the same order in both branches: catelog, answer, useTime, subjectId.
        if (havePush) {
            naiveSQLBuffer.append(", havePush ='true'");
        }
        naiveSQLBuffer.append(" WHERE subjectId =?");
        // Fetching the handle and beginning the transaction happen outside the try, so a failure
        // there propagates to the caller. A failure of the UPDATE itself is printed and rolled
        // back.
        db = OnlineCourseApplication.getInstance().getSqliteInstance();
        db.beginTransaction();
        try {
            db.execSQL(naiveSQLBuffer.toString(), new Object[]{String.valueOf(answerBean.getCatelog()),
                    String.valueOf(answerBean.getAnswer()), String.valueOf(answerBean.getUseTime()),
                    String.valueOf(answerBean.getSubjectId())});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
                closeDB(null, db);
            }
        }
    }

    /**
     * Updates catelog and answer on every row with the bean's subjectId, in any paper. useTime
     * keeps its stored value, and a failed update is only printed.
     */
    public synchronized void upMyAnswerInfoNoTime(AnswerBean answerBean) {
        SQLiteDatabase db = null;
        String tableName = "personal_answer_info";
        StringBuffer naiveSQLBuffer = new StringBuffer("UPDATE ").append(tableName);
        naiveSQLBuffer.append(" SET catelog =?, ");
        naiveSQLBuffer.append("answer =?");
        // The flag is set to the integer 1, and only for a non-empty answer, whereas
        // upMyAnswerInfo writes the text 'true'. Readers of havePush may therefore meet either
        // value, and an empty answer never resets the flag here.
        if (!isEmpty(answerBean.getAnswer())) {
            naiveSQLBuffer.append(", havePush =1");
        }
        naiveSQLBuffer.append(" WHERE subjectId =?");
        db = OnlineCourseApplication.getInstance().getSqliteInstance();
        db.beginTransaction();
        try {
            db.execSQL(naiveSQLBuffer.toString(), new Object[]{String.valueOf(answerBean.getCatelog()),
                    String.valueOf(answerBean.getAnswer()), String.valueOf(answerBean.getSubjectId())});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
                closeDB(null, db);
            }
        }
    }

    //插入记录
    public synchronized void insertMyAnswerInfos(List<String> answerList) throws Exception {
        // Seeds one answer row per question of a paper; each element holds paperId, subjectId and
        // sortId as SQL literals. OR IGNORE skips any element that conflicts with an existing row
        // on a unique key, so answers already saved in that row survive a repeated call.
        String tableName = "personal_answer_info";
        StringBuffer naiveSQLBuffer = new StringBuffer(
                "INSERT or IGNORE INTO ").append(tableName).append(
                "(paperId,subjectId,sortId" +
                        ")VALUES");
        execInset(naiveSQLBuffer.toString(), answerList, tableName);
    }

    /**
     * Like insertMyAnswerInfos, but also writes answer and useTime. A conflicting row is replaced
     * outright, so its catelog and havePush go back to their defaults.
     */
    public synchronized void insertMyAnswerRe(List<String> answerList) throws Exception {
        String tableName = "personal_answer_info";
        StringBuffer naiveSQLBuffer = new StringBuffer(
                "INSERT or REPLACE INTO ").append(tableName).append(
                "(paperId,subjectId,sortId,answer,useTime" +
                        ")VALUES");
        execInset(naiveSQLBuffer.toString(), answerList, tableName);
    }

    /**
     * Carries answer and useTime like insertMyAnswerRe but uses OR IGNORE: where a row already
     * exists, the stored answer is kept and the supplied one is dropped.
     */
    public synchronized void insertMyAnswerForAnalysis(List<String> answerList) throws Exception {
        String tableName = "personal_answer_info";
        StringBuffer naiveSQLBuffer = new StringBuffer(
                "INSERT or IGNORE INTO ").append(tableName).append(
                "(paperId,subjectId,sortId,answer,useTime" +
                        ")VALUES");
        execInset(naiveSQLBuffer.toString(), answerList, tableName);
    }

    /**
     * Writes paperId, subjectId, sortId and catelog with OR REPLACE. A conflicting row is deleted
     * first, so its answer, useTime and havePush reset to their defaults.
     */
    public synchronized void inOrReMyAnswerInfos(List<String> subjectList) throws Exception {
        String tableName = "personal_answer_info";
        StringBuffer naiveSQLBuffer = new StringBuffer(
                "INSERT OR REPLACE INTO ").append(tableName).append(
                "(paperId,subjectId,sortId,catelog" +
                        ")VALUES");
        execInset(naiveSQLBuffer.toString(), subjectList, tableName);
    }

    /**
     * Stores a note on the matching question rows. A null note goes through String.valueOf and is
     * saved as the text "null". A later inOrUpSubjectInfo or inOrUpSubjectInfoV2 replace of the
     * same row writes its own note value over this one.
     */
    public void updateSubjectNote(String note, String subjectId) {
        String tableName = "qb_subject_info";
        SQLiteDatabase db = null;
        StringBuffer naiveSQLBuffer = new StringBuffer(
                "update ").append(tableName).append(" set note = ? where subjectId = ?");
        try {
            db = OnlineCourseApplication.getInstance().getSqliteInstance();
            db.beginTransaction();
            db.execSQL(naiveSQLBuffer.toString(), new Object[]{String.valueOf(note), String.valueOf(subjectId)});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d("DBService", "---->" + e.toString());
        } finally {
            if (db != null) {
                db.endTransaction();
                closeDB(null, db);
            }
        }
    }

    //通过ID查询题目信息
    public SubjectInfoBean getSubjectInfoByID(String subjectId) {
        // Loads one question by subjectId into a SubjectInfoBean, or returns null when no row
        // matches. Cursor indices must track the select list exactly: 0 to 13 are the m-prefixed
        // columns, 14 to 17 the JSON columns, and 18 to 21 follow. Inserting a column into the
        // query shifts every later index.
        List<SubjectInfoBean> list = new ArrayList<>();
        StringBuffer naiveSQLBuffer = new StringBuffer(
                "SELECT m.subjectId,m.subjectName,m.subjectDesc,m.question,m.subjectType,m.answer,m.analysisText,m.analysisVideo,m.catelog,m.frequency,m.correctRate,m.note,m.isColl,m.collId," +
                        "imageInfo,options,materailInfo,points,fallibleOption,examPoint,bjyVideoId,token from qb_subject_info m where m.subjectId=?");
        Cursor cursor = null;
        try {
            SQLiteDatabase db = OnlineCourseApplication.getInstance().getSqliteInstance();
            cursor = db.rawQuery(naiveSQLBuffer.toString(), new String[]{subjectId});
            while (cursor.moveToNext()) {
                SubjectInfoBean dbBean = new SubjectInfoBean();
                dbBean.setSubjectId(cursor.getString(0));
                dbBean.setSubjectName(defaultIfEmpty(cursor.getString(1)));
                dbBean.setSubjectDesc(defaultIfEmpty(cursor.getString(2)));
                dbBean.setQuestion(defaultIfEmpty(cursor.getString(3)));
                dbBean.setSubjectType(defaultIfEmpty(cursor.getString(4)));
                dbBean.setAnswer(defaultIfEmpty(cursor.getString(5)));
                dbBean.setAnalysisText(defaultIfEmpty(cursor.getString(6)));
                dbBean.setAnalysisVideo(defaultIfEmpty(cursor.getString(7)));
                dbBean.setCatelog(defaultIfEmpty(cursor.getString(8)));
                dbBean.setFrequency(defaultIfEmpty(cursor.getString(9)));
                dbBean.setCorrectRate(defaultIfEmpty(cursor.getString(10)));
                dbBean.setNote(defaultIfEmpty(cursor.getString(11)));
                dbBean.setIsColl(cursor.getInt(12));
                dbBean.setCollId(defaultIfEmpty(cursor.getString(13)));
                // The four JSON text columns are decoded into typed lists through TypeToken,
                // because a plain List class would lose the element type. Malformed JSON makes
                // Gson throw; the catch ends the loop, so a bad first row makes the method return
                // null.
                Gson gson = new Gson();
                dbBean.setImageInfo(gson.fromJson(defaultIfEmpty(cursor.getString(14)), new TypeToken<List<SubjectInfoBean.ImageInfoBean>>() {
                }.getType()));
                dbBean.setOptions(gson.fromJson(defaultIfEmpty(cursor.getString(15)), new TypeToken<List<SubjectInfoBean.OptionsBean>>() {
                }.getType()));
                dbBean.setMaterailInfo(gson.fromJson(defaultIfEmpty(cursor.getString(16)), new TypeToken<List<SubjectInfoBean.MaterailInfoBean>>() {
                }.getType()));
                dbBean.setPoints(gson.fromJson(defaultIfEmpty(cursor.getString(17)), new TypeToken<List<SubjectInfoBean.PointsBean>>() {
                }.getType()));
                dbBean.setFallibleOption(defaultIfEmpty(cursor.getString(18)));
                dbBean.setExamPoint(defaultIfEmpty(cursor.getString(19)));
                dbBean.setBjyVideoId(defaultIfEmpty(cursor.getString(20)));
                dbBean.setToken(defaultIfEmpty(cursor.getString(21)));
                list.add(dbBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                closeDB(cursor, null);
            }
        }
        // If several rows share the subjectId, only the first one the query returns is used.
        if (list.size() == 0) {
            return null;
        } else {
            return list.get(0);
        }
    }

    //通过ID查询个人答题信息
    public AnswerBean getMyAnswerByID(String subjectId, String paperId) {
        // Fetches the answer row for one question within one paper, or returns null if none exists
        // or the query fails. useTime and sortId are read as integers and havePush as a string.
        List<AnswerBean> list = new ArrayList<>();
        StringBuffer naiveSQLBuffer = new StringBuffer(
                "SELECT m.catelog,m.subjectId,m.answer,m.useTime,m.paperId,m.sortId,m.havePush from personal_answer_info m where m.subjectId=? and m.paperId=?");
        Cursor cursor = null;
        try {
            cursor = OnlineCourseApplication.getInstance().getSqliteInstance().rawQuery(naiveSQLBuffer.toString(), new String[]{subjectId, paperId});
            while (cursor.moveToNext()) {
                AnswerBean dbBean = new AnswerBean();
                dbBean.setCatelog(cursor.getString(0));
                dbBean.setSubjectId(defaultIfEmpty(cursor.getString(1)));
                dbBean.setAnswer(defaultIfEmpty(cursor.getString(2)));
                dbBean.setUseTime(cursor.getInt(3));
                dbBean.setPaperId(defaultIfEmpty(cursor.getString(4)));
                dbBean.setSortId(cursor.getInt(5));
                dbBean.setHavePush(defaultIfEmpty(cursor.getString(6)));
                list.add(dbBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                closeDB(cursor, null);
            }
        }
        if (list.size() == 0) {
            return null;
        } else {
            return list.get(0);
        }
    }

    //通过paperId查询答题记录数
    public int getMyAnswerCountByID(String paperId) {
        // Counts answered questions of a paper: a row counts only if its answer still has
        // characters once commas are stripped. "A,C" becomes "AC" and counts, while ",," becomes
        // empty and does not. A NULL answer makes length return NULL, the comparison is not true,
        // and the row is skipped.
        int count = 0;
        Cursor cursor = null;
        try {
            StringBuffer naiveSQLBuffer = new StringBuffer(
                    "SELECT count(*) as count from personal_answer_info where paperId=? and length(REPLACE(answer, ',', ''))>0");
            cursor = OnlineCourseApplication.getInstance().getSqliteInstance().rawQuery(naiveSQLBuffer.toString(), new String[]{paperId});
            // count(*) yields exactly one row, so the loop runs once. count stays 0 when nothing
            // is answered or when the query failed.
            while (cursor.moveToNext()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                closeDB(cursor, null);
            }
        }
        return count;
    }

    /**
     * Joins each answer row of the paper to its question and returns the questions in the order of
     * the answers' sortId. subjectIds is pasted into the IN clause as given, so the caller must
     * pass an already formatted comma-separated value list; only paperId is bound. Two answer rows
     * with the same subjectId in one paper would return that question twice.
     */
    public List<SubjectInfoBean> getMyAnswerList(String paperId, String subjectIds) {
        List<SubjectInfoBean> list = new ArrayList<>();
        StringBuilder naiveSQLBuffer = new StringBuilder(
                "SELECT m.subjectId,m.subjectName,m.subjectDesc,m.question,m.subjectType,m.answer,m.analysisText,m.analysisVideo,m.catelog,m.frequency,m.correctRate,m.note,m.isColl,m.collId,m.imageInfo,m.options,m.materailInfo,m.points from qb_subject_info" +
                        " as m inner join personal_answer_info as f on f.subjectId = m.subjectId");
        naiveSQLBuffer.append(" where f.paperId=? and f.subjectId in(" + subjectIds + ") ORDER BY f.sortId ASC");
        Cursor cursor = null;
        try {
            cursor = OnlineCourseApplication.getInstance().getSqliteInstance().rawQuery(naiveSQLBuffer.toString(), new String[]{paperId});
            while (cursor.moveToNext()) {
                SubjectInfoBean dbBean = new SubjectInfoBean();
                dbBean.setSubjectId(cursor.getString(0));
                dbBean.setSubjectName(defaultIfEmpty(cursor.getString(1)));
                dbBean.setSubjectDesc(defaultIfEmpty(cursor.getString(2)));
                dbBean.setQuestion(defaultIfEmpty(cursor.getString(3)));
                dbBean.setSubjectType(defaultIfEmpty(cursor.getString(4)));
                dbBean.setAnswer(defaultIfEmpty(cursor.getString(5)));
                dbBean.setAnalysisText(defaultIfEmpty(cursor.getString(6)));
                dbBean.setAnalysisVideo(defaultIfEmpty(cursor.getString(7)));
                dbBean.setCatelog(defaultIfEmpty(cursor.getString(8)));
                dbBean.setFrequency(defaultIfEmpty(cursor.getString(9)));
                dbBean.setCorrectRate(defaultIfEmpty(cursor.getString(10)));
                dbBean.setNote(defaultIfEmpty(cursor.getString(11)));
                dbBean.setIsColl(cursor.getInt(12));
                dbBean.setCollId(defaultIfEmpty(cursor.getString(13)));
                Gson gson = new Gson();
                dbBean.setImageInfo(gson.fromJson(defaultIfEmpty(cursor.getString(14)), new TypeToken<List<SubjectInfoBean.ImageInfoBean>>() {
                }.getType()));
                dbBean.setOptions(gson.fromJson(defaultIfEmpty(cursor.getString(15)), new TypeToken<List<SubjectInfoBean.OptionsBean>>() {
                }.getType()));
                dbBean.setMaterailInfo(gson.fromJson(defaultIfEmpty(cursor.getString(16)), new TypeToken<List<SubjectInfoBean.MaterailInfoBean>>() {
                }.getType()));
                dbBean.setPoints(gson.fromJson(defaultIfEmpty(cursor.getString(17)), new TypeToken<List<SubjectInfoBean.PointsBean>>() {
                }.getType()));
                list.add(dbBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                closeDB(cursor, null);
            }
        }
        // After a failure partway through the loop, the rows mapped before it are still returned;
        // the empty branch only hands back a new list.
        if (list.size() == 0) {
            return new ArrayList<>();
        } else {
            return list;
        }
    }

    /**
     * Returns the paper's answer rows limited to the given subjectIds, ordered by sortId, with the
     * id list placed into the SQL as given, as in getMyAnswerList. havePush is not selected, so
     * these beans leave it unset, unlike getMyAnswerByID.
     */
    public List<AnswerBean> getMyAnswerByPaperid(String paperId, String subjectIds) {
        List<AnswerBean> list = new ArrayList<>();
        StringBuilder naiveSQLBuffer = new StringBuilder(
                "SELECT m.catelog,m.subjectId,m.answer,m.useTime,m.paperId,m.sortId").append(
                " from personal_answer_info m where m.paperId=? and m.subjectId in(" + subjectIds + ") ORDER BY sortId ASC");
        Cursor cursor = null;
        try {
            cursor = OnlineCourseApplication.getInstance().getSqliteInstance().rawQuery(naiveSQLBuffer.toString(), new String[]{paperId});
            while (cursor.moveToNext()) {
                AnswerBean dbBean = new AnswerBean();
                dbBean.setCatelog(cursor.getString(0));
                dbBean.setSubjectId(defaultIfEmpty(cursor.getString(1)));
                dbBean.setAnswer(defaultIfEmpty(cursor.getString(2)));
                dbBean.setUseTime(cursor.getInt(3));
                dbBean.setPaperId(defaultIfEmpty(cursor.getString(4)));
                dbBean.setSortId(cursor.getInt(5));
                list.add(dbBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                closeDB(cursor, null);
            }
        }
        if (list.size() == 0) {
            return new ArrayList<>();
        } else {
            return list;
        }
    }

    /**
     * Removes every answer row of the paper, whereas cleanMyAnswerByPaperId keeps the rows and
     * only blanks them. Errors from the DELETE are printed and swallowed. Only a failure to get
     * the handle or begin the transaction reaches the caller.
     */
    public void deleteMyAnswerByPaperId(String paperId) throws Exception {
        SQLiteDatabase db = null;
        String tableName = "personal_answer_info";
        StringBuffer naiveSQLBuffer = new StringBuffer("DELETE FROM ").append(tableName);
        naiveSQLBuffer.append(" WHERE paperId =?");
        db = OnlineCourseApplication.getInstance().getSqliteInstance();
        db.beginTransaction();
        try {
            db.execSQL(naiveSQLBuffer.toString(), new Object[]{String.valueOf(paperId)});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
                closeDB(null, db);
            }
        }
    }

    //通过ID查询题目信息
    public SubjectInfoBeanV2 getSubjectInfoByIDV2(String subjectId, String catelogId1) {
        // Requires both subjectId and catelogId1 to match, so a row stored with another catelogId1
        // is not returned. The select list has 28 columns, but indices 6, 7, 12, 13, 17, 20 and 21
        // are fetched and not mapped, while 22 to 27 fill textList through labelName.
        List<SubjectInfoBeanV2> list = new ArrayList<>();
        StringBuffer naiveSQLBuffer = new StringBuffer(
                "SELECT m.subjectId,m.subjectName,m.subjectDesc,m.question,m.subjectType,m.answer,m.analysisText,m.analysisVideo,m.catelog,m.frequency,m.correctRate,m.note,m.isColl,m.collId," +
                        "imageInfo,options,materailInfo,points,fallibleOption,examPoint,bjyVideoId,token,textList,videoList,origSource,catelogId1,labelId,labelName from qb_subject_info m where m.subjectId=? and m.catelogId1=?");
        Cursor cursor = null;
        try {
            SQLiteDatabase db = OnlineCourseApplication.getInstance().getSqliteInstance();
            cursor = db.rawQuery(naiveSQLBuffer.toString(), new String[]{subjectId, catelogId1});
            while (cursor.moveToNext()) {
                SubjectInfoBeanV2 dbBean = new SubjectInfoBeanV2();
                dbBean.setSubjectId(cursor.getString(0));
                dbBean.setSubjectName(defaultIfEmpty(cursor.getString(1)));
                dbBean.setSubjectDesc(defaultIfEmpty(cursor.getString(2)));
                dbBean.setQuestion(defaultIfEmpty(cursor.getString(3)));
                dbBean.setSubjectType(defaultIfEmpty(cursor.getString(4)));
                dbBean.setAnswer(defaultIfEmpty(cursor.getString(5)));
                dbBean.setCatelog(defaultIfEmpty(cursor.getString(8)));
                dbBean.setFrequency(defaultIfEmpty(cursor.getString(9)));
                dbBean.setCorrectRate(defaultIfEmpty(cursor.getString(10)));
                dbBean.setNote(defaultIfEmpty(cursor.getString(11)));
                Gson gson = new Gson();
                dbBean.setImageInfo(gson.fromJson(defaultIfEmpty(cursor.getString(14)), new TypeToken<List<SubjectInfoBean.ImageInfoBean>>() {
                }.getType()));
                dbBean.setOptions(gson.fromJson(defaultIfEmpty(cursor.getString(15)), new TypeToken<List<SubjectInfoBean.OptionsBean>>() {
                }.getType()));
                dbBean.setMaterailInfo(gson.fromJson(defaultIfEmpty(cursor.getString(16)), new TypeToken<List<SubjectInfoBean.MaterailInfoBean>>() {
                }.getType()));
                dbBean.setFallibleOption(defaultIfEmpty(cursor.getString(18)));
                dbBean.setExamPoint(defaultIfEmpty(cursor.getString(19)));
                // textList and videoList decode into the SubjectInfoBeanV2 element types; the
                // image, option and material lists reuse the SubjectInfoBean types.
                dbBean.setTextList(gson.fromJson(defaultIfEmpty(cursor.getString(22)), new TypeToken<List<SubjectInfoBeanV2.TextListDTO>>() {
                }.getType()));
                dbBean.setVideoList(gson.fromJson(defaultIfEmpty(cursor.getString(23)), new TypeToken<List<SubjectInfoBeanV2.VideoListDTO>>() {
                }.getType()));
                dbBean.setOrigSource(defaultIfEmpty(cursor.getString(24)));
                dbBean.setCatelogId1(defaultIfEmpty(cursor.getString(25)));
                dbBean.setLabelId(defaultIfEmpty(cursor.getString(26)));
                dbBean.setLabelName(defaultIfEmpty(cursor.getString(27)));
                list.add(dbBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                closeDB(cursor, null);
            }
        }
        if (list.size() == 0) {
            return null;
        } else {
            return list.get(0);
        }
    }

    /**
     * Counterpart of getMyAnswerList for SubjectInfoBeanV2, with the same join, sortId ordering
     * and as-given subjectIds. Its select list differs from getSubjectInfoByIDV2, so the indices
     * differ: here textList is column 18 and labelName 23, and imageInfo and points are selected
     * but not mapped.
     */
    public List<SubjectInfoBeanV2> getMyAnswerListV2(String paperId, String subjectIds) {
        List<SubjectInfoBeanV2> list = new ArrayList<>();
        StringBuilder naiveSQLBuffer = new StringBuilder(
                "SELECT m.subjectId,m.subjectName,m.subjectDesc,m.question,m.subjectType,m.answer,m.analysisText,m.analysisVideo,m.catelog,m.frequency,m.correctRate,m.note,m.isColl,m.collId,m." +
                        "imageInfo,m.options,m.materailInfo,m.points,m.textList,m.videoList,m.origSource,m.catelogId1,labelId,labelName from qb_subject_info" +
                        " as m inner join personal_answer_info as f on f.subjectId = m.subjectId");
        naiveSQLBuffer.append(" where f.paperId=? and f.subjectId in(" + subjectIds + ") ORDER BY f.sortId ASC");
        Cursor cursor = null;
        try {
            cursor = OnlineCourseApplication.getInstance().getSqliteInstance().rawQuery(naiveSQLBuffer.toString(), new String[]{paperId});
            while (cursor.moveToNext()) {
                SubjectInfoBeanV2 dbBean = new SubjectInfoBeanV2();
                dbBean.setSubjectId(cursor.getString(0));
                dbBean.setSubjectName(defaultIfEmpty(cursor.getString(1)));
                dbBean.setSubjectDesc(defaultIfEmpty(cursor.getString(2)));
                dbBean.setQuestion(defaultIfEmpty(cursor.getString(3)));
                dbBean.setSubjectType(defaultIfEmpty(cursor.getString(4)));
                dbBean.setAnswer(defaultIfEmpty(cursor.getString(5)));
                dbBean.setCatelog(defaultIfEmpty(cursor.getString(8)));
                dbBean.setFrequency(defaultIfEmpty(cursor.getString(9)));
                dbBean.setCorrectRate(defaultIfEmpty(cursor.getString(10)));
                dbBean.setNote(defaultIfEmpty(cursor.getString(11)));
                Gson gson = new Gson();
                dbBean.setOptions(gson.fromJson(defaultIfEmpty(cursor.getString(15)), new TypeToken<List<SubjectInfoBean.OptionsBean>>() {
                }.getType()));
                dbBean.setMaterailInfo(gson.fromJson(defaultIfEmpty(cursor.getString(16)), new TypeToken<List<SubjectInfoBean.MaterailInfoBean>>() {
                }.getType()));
                dbBean.setTextList(gson.fromJson(defaultIfEmpty(cursor.getString(18)), new TypeToken<List<SubjectInfoBeanV2.TextListDTO>>() {
                }.getType()));
                dbBean.setVideoList(gson.fromJson(defaultIfEmpty(cursor.getString(19)), new TypeToken<List<SubjectInfoBeanV2.VideoListDTO>>() {
                }.getType()));
                dbBean.setOrigSource(defaultIfEmpty(cursor.getString(20)));
                dbBean.setCatelogId1(defaultIfEmpty(cursor.getString(21)));
                dbBean.setLabelId(defaultIfEmpty(cursor.getString(22)));
                dbBean.setLabelName(defaultIfEmpty(cursor.getString(23)));
                list.add(dbBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                closeDB(cursor, null);
            }
        }
        if (list.size() == 0) {
            return new ArrayList<>();
        } else {
            return list;
        }
    }
    //个人答题信息数据库--操作数据库--结束


    public synchronized void cleanMyAnswerByPaperId(String paperId) {
        // Resets a paper's answer rows without deleting them. catelog, answer, havePush and
        // useTime become empty text, while paperId, subjectId and sortId stay, so the rows and
        // their order remain for later updates. Afterwards getMyAnswerCountByID returns 0 for the
        // paper, because every answer is empty.
        SQLiteDatabase db = null;
        String tableName = "personal_answer_info";
        StringBuffer naiveSQLBuffer = new StringBuffer("UPDATE ").append(tableName);
        naiveSQLBuffer.append(" SET catelog ='', ");
        naiveSQLBuffer.append("answer ='', ");
        naiveSQLBuffer.append("havePush ='', ");
        naiveSQLBuffer.append("useTime =''");
        // The cleared values are literals, so the statement takes exactly one bound argument, the
        // paperId.
        naiveSQLBuffer.append(" WHERE paperId =?");
        db = OnlineCourseApplication.getInstance().getSqliteInstance();
        db.beginTransaction();
        try {
            db.execSQL(naiveSQLBuffer.toString(), new Object[]{String.valueOf(paperId)});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            // This is the only writer here that rethrows. endTransaction in finally still runs
            // first, rolling the update back before the exception leaves the method.
            throw e;
        } finally {
            if (db != null) {
                db.endTransaction();
                closeDB(null, db);
            }
        }
    }

    public synchronized void undateColl(int coll, String subjectsId, String collId) {
    }

    //查询所有试题信息
    public List<SubjectInfoBean> getSubjectInfo() {
        // Reads every question row but maps only the id, name, description, question text and
        // material list, leaving the other bean fields unset. The empty argument array matches a
        // query that has no placeholders.
        List<SubjectInfoBean> list = new ArrayList<>();
        StringBuffer naiveSQLBuffer = new StringBuffer(
                "SELECT m.subjectId,m.subjectName,m.subjectDesc,m.question,m.materailInfo from qb_subject_info m ");
        Cursor cursor = null;
        try {
            cursor = OnlineCourseApplication.getInstance().getSqliteInstance()
                    .rawQuery(naiveSQLBuffer.toString(),
                            new String[]{});
            while (cursor.moveToNext()) {
                SubjectInfoBean dbBean = new SubjectInfoBean();
                dbBean.setSubjectId(cursor.getString(0));
                dbBean.setSubjectName(defaultIfEmpty(cursor.getString(1)));
                dbBean.setSubjectDesc(defaultIfEmpty(cursor.getString(2)));
                dbBean.setQuestion(defaultIfEmpty(cursor.getString(3)));
                Gson gson = new Gson();
                dbBean.setMaterailInfo(gson.fromJson(defaultIfEmpty(cursor.getString(4)),
                        new TypeToken<List<SubjectInfoBean.MaterailInfoBean>>() {
                        }.getType()));
                list.add(dbBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                closeDB(cursor, null);
            }
        }
        if (list.size() == 0) {
            return new ArrayList<>();
        } else {
            return list;
        }
    }


    //根据id查询章节信息
    public CategoryBean getCatelogInfoById(String catelogId) {
        // Returns the category with the given catelogid, or null when none matches or the query
        // fails. allName and fatherName are not filled here.
        List<CategoryBean> list = new ArrayList<>();
        StringBuffer naiveSQLBuffer = new StringBuffer(
                "SELECT m.catelogid,m.catelogname,m.fatherid,m.hasSon,m.route,m.isColl,m.collId,m.catelogId1 from qb_catelog_info m where m.catelogid=?");
        Cursor cursor = null;
        try {
            cursor = OnlineCourseApplication.getInstance().getSqliteInstance().rawQuery(naiveSQLBuffer.toString(),
                    new String[]{catelogId});
            while (cursor.moveToNext()) {
                CategoryBean categoryBean = new CategoryBean();
                categoryBean.setCatelogId(cursor.getString(0));
                categoryBean.setCatelogName(defaultIfEmpty(cursor.getString(1)));
                categoryBean.setFatherId(defaultIfEmpty(cursor.getString(2)));
                categoryBean.setHasSon(defaultIfEmpty(cursor.getString(3)));
                categoryBean.setRoute(defaultIfEmpty(cursor.getString(4)));
                categoryBean.setIsColl(defaultIfEmpty(cursor.getString(5)));
                categoryBean.setCollId(defaultIfEmpty(cursor.getString(6)));
                categoryBean.setCatelogId1(defaultIfEmpty(cursor.getString(7)));
                list.add(categoryBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                closeDB(cursor, null);
            }
        }
        if (list.size() == 0) {
            return null;
        } else {
            return list.get(0);
        }
    }

    //根据fatherId查询子章节信息
    public List<CategoryBean> getChildCatelogInfoById(String fatherId) {
        // Returns only the direct children of fatherId, not deeper descendants. A category without
        // children gives an empty list.
        List<CategoryBean> list = new ArrayList<>();
        StringBuffer naiveSQLBuffer = new StringBuffer(
                "SELECT m.catelogid,m.catelogname,m.fatherid,m.hasSon,m.route,m.isColl,m.collId,m.catelogId1,m.allName from qb_catelog_info m where m.fatherid=?");
        Cursor cursor = null;
        try {
            cursor = OnlineCourseApplication.getInstance().getSqliteInstance().rawQuery(naiveSQLBuffer.toString(),
                    new String[]{fatherId});
            while (cursor.moveToNext()) {
                CategoryBean categoryBean = new CategoryBean();
                categoryBean.setCatelogId(cursor.getString(0));
                categoryBean.setCatelogName(defaultIfEmpty(cursor.getString(1)));
                categoryBean.setFatherId(defaultIfEmpty(cursor.getString(2)));
                categoryBean.setHasSon(defaultIfEmpty(cursor.getString(3)));
                categoryBean.setRoute(defaultIfEmpty(cursor.getString(4)));
                categoryBean.setIsColl(defaultIfEmpty(cursor.getString(5)));
                categoryBean.setCollId(defaultIfEmpty(cursor.getString(6)));
                categoryBean.setCatelogId1(defaultIfEmpty(cursor.getString(7)));
                categoryBean.setAllName(defaultIfEmpty(cursor.getString(8)));
                list.add(categoryBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                closeDB(cursor, null);
            }
        }
        if (list.size() == 0) {
            return new ArrayList<>();
        } else {
            return list;
        }
    }

    //获取同一父级目录下所有兄弟目录
    public List<CategoryBean> getBrotherCategoryList(String catelogId) {
        // Self-join in which f is the category named by catelogId and m is every row sharing its
        // fatherid, so the result includes the category itself. With A and B under parent P and C
        // under Q, asking for A returns A and B. A category whose fatherid is NULL matches
        // nothing, because NULL = NULL is not true in SQL.
        List<CategoryBean> list = new ArrayList<>();
        StringBuffer naiveSQLBuffer = new StringBuffer(
                "SELECT m.catelogid,m.catelogname,m.fatherid,m.hasSon,m.route,m.isColl,m.collId,f.catelogname,m.catelogId1 from qb_catelog_info" +
                        " as m inner join qb_catelog_info as f on f.fatherid = m.fatherid");
        naiveSQLBuffer.append(" where f.catelogid=?");
        Cursor cursor = null;
        try {
            cursor = OnlineCourseApplication.getInstance().getSqliteInstance().rawQuery(naiveSQLBuffer.toString(),
                    new String[]{catelogId});
            while (cursor.moveToNext()) {
                CategoryBean categoryBean = new CategoryBean();
                categoryBean.setCatelogId(cursor.getString(0));
                categoryBean.setCatelogName(defaultIfEmpty(cursor.getString(1)));
                categoryBean.setFatherId(defaultIfEmpty(cursor.getString(2)));
                categoryBean.setHasSon(defaultIfEmpty(cursor.getString(3)));
                categoryBean.setRoute(defaultIfEmpty(cursor.getString(4)));
                categoryBean.setIsColl(defaultIfEmpty(cursor.getString(5)));
                categoryBean.setCollId(defaultIfEmpty(cursor.getString(6)));
                // Index 7 holds f.catelogname, the requested category's own name, and is skipped;
                // catelogId1 is read from index 8.
                categoryBean.setCatelogId1(defaultIfEmpty(cursor.getString(8)));
                list.add(categoryBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                closeDB(cursor, null);
            }
        }
        if (list.size() == 0) {
            return new ArrayList<>();
        } else {
            return list;
        }
    }

    //获取所有收藏题目所在目录
    public List<CategoryBean> getAllCollcategoryList() {
        // Lists categories whose isColl equals "1", each joined to its parent row f so that
        // fatherName comes from the parent's name. The inner join drops any marked category whose
        // parent row is not in qb_catelog_info.
        List<CategoryBean> list = new ArrayList<>();
        StringBuffer naiveSQLBuffer = new StringBuffer(
                "SELECT m.catelogid,m.catelogname,m.fatherid,m.hasSon,m.route,m.isColl,m.collId,m.allName,f.catelogname,m.catelogId1 from qb_catelog_info" +
                        " as m inner join qb_catelog_info as f on f.catelogid = m.fatherid");
        naiveSQLBuffer.append(" where m.isColl=?");
        Cursor cursor = null;
        try {
            cursor = OnlineCourseApplication.getInstance().getSqliteInstance().rawQuery(naiveSQLBuffer.toString(),
                    new String[]{"1"});
            while (cursor.moveToNext()) {
                CategoryBean categoryBean = new CategoryBean();
                categoryBean.setCatelogId(cursor.getString(0));
                categoryBean.setCatelogName(defaultIfEmpty(cursor.getString(1)));
                categoryBean.setFatherId(defaultIfEmpty(cursor.getString(2)));
                categoryBean.setHasSon(defaultIfEmpty(cursor.getString(3)));
                categoryBean.setRoute(defaultIfEmpty(cursor.getString(4)));
                categoryBean.setIsColl(defaultIfEmpty(cursor.getString(5)));
                categoryBean.setCollId(defaultIfEmpty(cursor.getString(6)));
                categoryBean.setAllName(defaultIfEmpty(cursor.getString(7)));
                categoryBean.setFatherName(defaultIfEmpty(cursor.getString(8)));
                categoryBean.setCatelogId1(defaultIfEmpty(cursor.getString(9)));
                list.add(categoryBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                closeDB(cursor, null);
            }
        }
        if (list.size() == 0) {
            return new ArrayList<>();
        } else {
            return list;
        }
    }


    //执行插入方法
    private void execInset(String naiveSQL, List<String> list, String tableName) {
        // Turns the caller's value strings into one multi-row INSERT: the first element starts the
        // buffer from naiveSQL and each later one adds a comma. For the elements "1,'a'" and
        // "2,'b'", the statement ends in VALUES(1,'a'),(2,'b'). Elements are inserted as given, so
        // each must already be valid SQL literals with strings quoted and escaped.
        SQLiteDatabase db = null;
        try {
            db = OnlineCourseApplication.getInstance().getSqliteInstance();
            db.beginTransaction();
            StringBuffer sqlBuffer = null;
            for (int i = 0; i < list.size(); i++) {
                // A null buffer means no row has been added yet, which tells the loop whether a
                // separating comma is needed.
                if (sqlBuffer == null) {
                    sqlBuffer = new StringBuffer(naiveSQL);
                } else {
                    sqlBuffer.append(",");
                }
                sqlBuffer.append("(");
                sqlBuffer.append(list.get(i));
                sqlBuffer.append(")");
            }
            // With an empty list the buffer stays null, nothing is executed, and the empty
            // transaction still commits.
            if (sqlBuffer != null) {
                // All rows travel in one statement, so a single bad row fails the whole batch. The
                // catch prints the error, and endTransaction rolls everything back.
                db.execSQL(sqlBuffer.toString());
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
                closeDB(null, db);
            }
        }
    }

    //执行插入方法，subjectId冲突时改为更新
    private void execInset2(String naiveSQL, List<String> list, String tableName) {
        // Builds the same multi-row VALUES list as execInset, then adds an upsert clause. On a
        // subjectId conflict, the existing row is only updated by setting subjectId to the value
        // it already has, so every other stored column is kept instead of being replaced. SQLite
        // accepts this conflict target only when subjectId has a unique index or key.
        SQLiteDatabase db = null;
        try {
            db = OnlineCourseApplication.getInstance().getSqliteInstance();
            db.beginTransaction();
            StringBuffer sqlBuffer = null;
            for (int i = 0; i < list.size(); i++) {
                if (sqlBuffer == null) {
                    sqlBuffer = new StringBuffer(naiveSQL);
                } else {
                    sqlBuffer.append(",");
                }
                sqlBuffer.append("(");
                sqlBuffer.append(list.get(i));
                sqlBuffer.append(")");
            }
            sqlBuffer.append(" ON CONFLICT(subjectId) DO UPDATE SET subjectId=excluded.subjectId");
            if (sqlBuffer != null) {
                db.execSQL(sqlBuffer.toString());
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
                closeDB(null, db);
            }
        }
    }

    /**
     * 关闭游标，数据库连接保持打开
     *
     * @param cursor 游标对象
     * @param db     数据库操作对象（未使用）
     */
    public void closeDB(Cursor cursor, SQLiteDatabase db) {
        // Exceptions from close are swallowed, so a cursor that fails to close does not disturb
        // the caller's result.
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e) {
            }
        }
    }
}
