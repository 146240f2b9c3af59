package com.galtelor.onlinecourse;

import static org.junit.Assert.assertEquals;

import com.galtelor.onlinecourse.module_partner.bean.ExamPaperEntity;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.result.UpdateWxPrePayAppBean;
import com.galtelor.onlinecourse.view.widget.calendar.model.CalendarDate;
import com.google.gson.Gson;

import org.junit.Test;

/** Rules the models hold for the jobs: parsing the server's JSON and the values computed from it. */
public class ModelRulesTest {

    private final Gson gson = new Gson();

    @Test
    public void subjectParsesWithItsOptionsAndImages() {
        SubjectInfoBean subject = gson.fromJson("{\"subjectId\":\"12\",\"subjectType\":\"1\",\"answer\":\"A,C\",\"isColl\":1,"
                + "\"options\":[{\"optionName\":\"A\",\"optionDesc\":\"one\"},{\"optionName\":\"C\",\"optionDesc\":\"three\"}],"
                + "\"imageInfo\":[{\"imageType\":\"2\",\"imageUrl\":\"http://localhost/a.png\",\"timeLength\":\"30\"}]}", SubjectInfoBean.class);
        assertEquals("12", subject.getSubjectId());
        assertEquals(1, subject.getIsColl());
        assertEquals("three", subject.getOptions().get(1).getOptionDesc());
        assertEquals("30", subject.getImageInfo().get(0).getTimeLength());
    }

    @Test
    public void collectedStateFromTheCollectionId() {
        SubjectInfoBean subject = new SubjectInfoBean();
        subject.setIsColl("1");
        assertEquals(1, subject.getIsColl());
        subject.setIsColl("0");
        assertEquals(0, subject.getIsColl());
        subject.setIsColl("c83f02");
        assertEquals(1, subject.getIsColl());
        subject.setIsColl("");
        assertEquals(0, subject.getIsColl());
        subject.setIsColl((String) null);
        assertEquals(0, subject.getIsColl());
    }

    @Test
    public void examPaperFromBothPaperLists() {
        ExamPaperEntity shared = gson.fromJson("{\"exampaperId\":\"p1\",\"exampaperName\":\"Mock 1\"}", ExamPaperEntity.class);
        ExamPaperEntity listed = gson.fromJson("{\"examPaperId\":\"p2\",\"examPaperName\":\"Mock 2\",\"firstExamTypeId\":3,"
                + "\"completedPersonNum\":\"40\"}", ExamPaperEntity.class);
        assertEquals("p1", shared.getExamPaperId());
        assertEquals("Mock 2", listed.getExamPaperName());
        assertEquals(3, listed.getFirstExamTypeId());
    }

    @Test
    public void weChatPayParametersKeepThePackage() {
        UpdateWxPrePayAppBean pay = gson.fromJson("{\"appid\":\"wx1\",\"prepayid\":\"pp\",\"package\":\"Sign=WXPay\",\"timestamp\":1700000000}",
                UpdateWxPrePayAppBean.class);
        assertEquals("Sign=WXPay", pay.getPackageValue());
        assertEquals("1700000000", String.valueOf(pay.getTimestamp()));
    }

    @Test
    public void calendarDayKeysMatchTheServerDates() {
        CalendarDate day = new CalendarDate(2024, 3, 5);
        assertEquals("2024-03-05", day.toString());
        assertEquals("2024.03.05", day.toStringFormatTypeTwo());
        assertEquals("2024-03", day.getYYYYMM());
        assertEquals(new CalendarDate(2024, 3, 5), day);
    }
}
