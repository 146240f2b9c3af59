package com.galtelor.onlinecourse.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBeanV2;
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBaseServiceTest {

    private static CategoryBean category(String id, String name, String fatherId) {
        CategoryBean bean = new CategoryBean();
        bean.setCatelogId(id);
        bean.setCatelogId1("bank-1");
        bean.setCatelogName(name);
        bean.setFatherId(fatherId);
        bean.setHasSon("0");
        bean.setIsColl("0");
        return bean;
    }

    /** The home screen stores the question-bank categories as rows; the question screens read them back. */
    @Test
    public void categoriesAreWrittenAndReadBackByIdAndByParent() throws Exception {
        DataBaseService db = DataBaseService.getInstance();
        db.inOrUpCatelogInfo(Arrays.asList(
                category("10", "法律职业资格", "0").toSqlString(),
                category("11", "刑法 'A' 卷", "10").toSqlString()));

        CategoryBean read = db.getCatelogInfoById("11");
        assertEquals("刑法 'A' 卷", read.getCatelogName());
        assertEquals("10", read.getFatherId());
        assertEquals("bank-1", read.getCatelogId1());

        // the same id written again replaces the row instead of adding one
        db.inOrUpCatelogInfo(Arrays.asList(category("11", "刑法", "10").toSqlString()));
        List<CategoryBean> children = db.getChildCatelogInfoById("10");
        assertEquals(1, children.size());
        assertEquals("刑法", children.get(0).getCatelogName());
        assertNull(db.getCatelogInfoById("12"));
    }

    /** A paper's progress counts only questions with a real answer ("," alone is no answer). */
    @Test
    public void answeredCountSkipsEmptyAnswers() throws Exception {
        DataBaseService db = DataBaseService.getInstance();
        db.insertMyAnswerInfos(Arrays.asList("'p1','s1',1", "'p1','s2',2", "'p1','s3',3"));
        db.upMyAnswerInfoNoTime(answer("s1", "A,C"));
        db.upMyAnswerInfoNoTime(answer("s2", ","));

        assertEquals(1, db.getMyAnswerCountByID("p1"));
        assertEquals("A,C", db.getMyAnswerByID("s1", "p1").getAnswer());
    }

    /** A question page left before its question loaded saves no answer (null) and leaves no transaction open for later saves. */
    @Test
    public void aFailedAnswerSaveEndsItsTransaction() {
        try {
            DataBaseService.getInstance().upMyAnswerInfo(null, true);
        } catch (Exception e) {
            // the question pages catch and print it
        }
        assertFalse(OnlineCourseApplication.getInstance().getSqliteInstance().inTransaction());
    }

    /** A question whose choices come as optionList (no options field) keeps them when stored and read back. */
    @Test
    public void choicesSentAsOptionListAreStored() throws Exception {
        SubjectInfoBeanV2 sent = new Gson().fromJson("{\"subjectId\":\"s1\",\"catelogId1\":\"b1\",\"subjectType\":\"1\","
                + "\"optionList\":[{\"optionName\":\"A\",\"optionDesc\":\"主观故意\"}]}", SubjectInfoBeanV2.class);
        DataBaseService db = DataBaseService.getInstance();
        db.inOrUpSubjectInfoV2(Arrays.asList(sent.toInsertSql()));

        List<SubjectInfoBean.OptionsBean> read = db.getSubjectInfoByIDV2("s1", "b1").getOptions();
        assertEquals(1, read.size());
        assertEquals("主观故意", read.get(0).getOptionDesc());
    }

    private static AnswerBean answer(String subjectId, String answer) {
        AnswerBean bean = new AnswerBean();
        bean.setSubjectId(subjectId);
        bean.setAnswer(answer);
        bean.setCatelog("1");
        return bean;
    }
}
