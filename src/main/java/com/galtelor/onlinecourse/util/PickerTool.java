/*
 * Builds wheel pickers and either shows them at once or keeps them in a static field for a later
 * show call. Single-choice pickers go through singlePicker, which maps the chosen index back to
 * its text. Date pickers go through datePicker, which sets which wheels appear, the allowed range,
 * the first selection and the title. Address pickers read the bundled JSON through readCityData
 * and turn it into index-aligned lists. Each static field holds only the most recently built
 * picker of its kind.
 */
package com.galtelor.onlinecourse.util;

import android.content.Context;

import com.galtelor.byrun.pickerview.builder.OptionsPickerBuilder;
import com.galtelor.byrun.pickerview.builder.TimePickerBuilder;
import com.galtelor.byrun.pickerview.view.OptionsPickerView;
import com.galtelor.byrun.pickerview.view.TimePickerView;
import com.galtelor.byrun.wheelview.ProvinceModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's pickers: dates (year-month-day, year-month, hour-minute, date and time), one list of
 * texts, provinces, and province-city-district from assets/cityData.json. The "init...Picker"
 * methods that take a listener show the picker at once; a single-choice picker built by
 * initSinglePicker, initSingleDialogPicker or initCustomSinglePicker without a listener waits for
 * showCustomSinglePicker(), the birthday picker of initLunarPicker(context) for showLunarPicker().
 */
public class PickerTool {

    /**
     * This asset is read through GetJsonDataUtil and parsed as a list of provinces, each with its
     * cities, each city with its districts.
     */
    private static final String CITY_DATA = "cityData.json";

    public interface onTimePickerListener {
        void onTimeSelect(Date date);
    }

    public interface onSelectListener {
        void onSelect(String text);
    }

    public interface onPlaceSelectListener {
        void onProvinceSelect(String province);
    }

    /**
     * Unlike onTimePickerListener, this reports the chosen moment as milliseconds since the epoch.
     */
    public interface onTimeSelectListener {
        void selectTime(long millisecond);
    }

    /**
     * Holds the last picker built by initCustomSinglePicker, initSinglePicker or
     * initSingleDialogPicker. Each call replaces it, so showCustomSinglePicker shows only the
     * latest one.
     */
    private static OptionsPickerView<String> customSinglePicker;
    /**
     * Set only by initLunarPicker(context), which builds its picker without a listener;
     * datePicker's null check lets that picker open and close without calling back.
     */
    private static TimePickerView lunarPicker;

    // ---------------- single choice ----------------

    public static void initCustomSinglePicker(Context context, String[] items) {
        customSinglePicker = singlePicker(context, Arrays.asList(items), null, false);
    }

    public static void initCustomSinglePicker(Context context, String[] items, onSelectListener listener) {
        customSinglePicker = singlePicker(context, Arrays.asList(items), listener, false);
        customSinglePicker.show();
    }

    public static void initSinglePicker(Context context, List<String> items, onSelectListener listener) {
        // The picker is stored but not shown; call showCustomSinglePicker() to open it.
        customSinglePicker = singlePicker(context, items, listener, false);
    }

    public static void initSingleDialogPicker(Context context, List<String> items, onSelectListener listener) {
        // Works like initSinglePicker, except that the picker is built in dialog form.
        customSinglePicker = singlePicker(context, items, listener, true);
    }

    public static void showCustomSinglePicker() {
        if (customSinglePicker != null) {
            customSinglePicker.show();
        }
    }

    public static void showStringsPickerView(Context context, List<String> items, onPlaceSelectListener listener) {
        // Adapts onPlaceSelectListener to the text callback, so any list of texts can be offered
        // through a province-style listener.
        singlePicker(context, items, text -> {
            if (listener != null) {
                listener.onProvinceSelect(text);
            }
        }, false).show();
    }

    public static void showProvincePickerView(Context context, onPlaceSelectListener listener) {
        List<String> provinces = new ArrayList<>();
        // When the asset is missing or empty, readCityData gives an empty list and the picker
        // shows no items.
        for (ProvinceModel province : readCityData(context)) {
            provinces.add(province.getName());
        }
        showStringsPickerView(context, provinces, listener);
    }

    private static OptionsPickerView<String> singlePicker(Context context, List<String> items, onSelectListener listener, boolean dialog) {
        // A null list becomes empty. The callback checks the index against this same list, so a
        // picker with no items reports nothing.
        final List<String> list = items == null ? new ArrayList<>() : items;
        // Only the first wheel is filled, and cycling is off on all three wheels.
        OptionsPickerView<String> picker = new OptionsPickerBuilder(context, (o1, o2, o3, v) -> {
            if (listener != null && o1 >= 0 && o1 < list.size()) {
                listener.onSelect(list.get(o1));
            }
        }).setCyclic(false, false, false).isDialog(dialog).build();
        picker.setPicker(list);
        return picker;
    }

    // ---------------- address ----------------

    /** Province names, and per province its cities, and per city its districts. */
    public static Map<String, Object> getCityParsedData(Context context) {
        List<String> provinces = new ArrayList<>();
        List<List<String>> cities = new ArrayList<>();
        List<List<List<String>>> areas = new ArrayList<>();
        // The three lists stay aligned by index: cities.get(i) holds the cities of
        // provinces.get(i), and areas.get(i).get(j) holds the districts of that province's city j.
        // A province without cities still adds an empty entry to both lists, so the indices never
        // shift.
        for (ProvinceModel province : readCityData(context)) {
            provinces.add(province.getName());
            List<String> cityNames = new ArrayList<>();
            List<List<String>> cityAreas = new ArrayList<>();
            if (province.getChilds() != null) {
                for (ProvinceModel.CityModel city : province.getChilds()) {
                    cityNames.add(city.getName());
                    List<String> areaNames = new ArrayList<>();
                    if (city.getChilds() != null) {
                        for (ProvinceModel.CityModel.DistrictModel district : city.getChilds()) {
                            areaNames.add(district.getName());
                        }
                    }
                    cityAreas.add(areaNames);
                }
            }
            cities.add(cityNames);
            areas.add(cityAreas);
        }
        // The map keys are "province", "city" and "area". The values must be cast back to the list
        // types above, for example to pass them to showCityPickerView.
        Map<String, Object> data = new HashMap<>();
        data.put("province", provinces);
        data.put("city", cities);
        data.put("area", areas);
        return data;
    }

    public static void showCityPickerView(Context context, List<String> provinces, List<List<String>> cities,
                                          List<List<List<String>>> areas) {
        OptionsPickerView<String> picker = new OptionsPickerBuilder(context, (o1, o2, o3, v) -> {
        }).setTitleText("城市选择").build();
        // The three lists must be index-aligned in the way getCityParsedData builds them.
        picker.setPicker(provinces, cities, areas);
        picker.show();
    }

    private static List<ProvinceModel> readCityData(Context context) {
        String json = new GetJsonDataUtil().getJson(context, CITY_DATA);
        // An empty read, or Gson returning null, both end as an empty list, so callers never get
        // null.
        List<ProvinceModel> list = json.isEmpty() ? null
                : new Gson().fromJson(json, new TypeToken<List<ProvinceModel>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    // ---------------- dates ----------------

    private static Calendar yearsFromNow(int years) {
        // Returns a Calendar moved by whole years from now; for example, -10 gives the same moment
        // ten years back. It is used as a range bound.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, years);
        return c;
    }

    private static TimePickerView datePicker(Context context, boolean[] type, Calendar start, Calendar end,
                                             Calendar date, boolean dialog, String title, onTimePickerListener listener) {
        // Wraps the listener so that a null one is allowed; the picker then simply closes on
        // selection.
        return new TimePickerBuilder(context, (d, v) -> {
            if (listener != null) {
                listener.onTimeSelect(d);
            }
        }).setType(type).setRangDate(start, end).setDate(date).isDialog(dialog)
                .setTitleText(title == null ? "" : title).isCenterLabel(false).build();
    }

    /**
     * The six flags choose which wheels show, in the order the four constants imply: year, month,
     * day, hour, minute, second.
     */
    private static final boolean[] YMD = {true, true, true, false, false, false};
    private static final boolean[] YM = {true, true, false, false, false, false};
    private static final boolean[] HM = {false, false, false, true, true, false};
    private static final boolean[] YMDHM = {true, true, true, true, true, false};

    /** Birthday: any day up to today; shown by showLunarPicker(). */
    public static void initLunarPicker(Context context) {
        Calendar start = Calendar.getInstance();
        start.set(1900, Calendar.JANUARY, 1);
        // The upper bound and the first selection are both the current moment, so no future day
        // can be picked.
        lunarPicker = datePicker(context, YMD, start, Calendar.getInstance(), Calendar.getInstance(), false, "", null);
    }

    public static void showLunarPicker() {
        if (lunarPicker != null) {
            lunarPicker.show();
        }
    }

    /** Birthday: any day up to today. */
    public static void initLunarPicker(Context context, onTimePickerListener listener) {
        Calendar start = Calendar.getInstance();
        start.set(1900, Calendar.JANUARY, 1);
        datePicker(context, YMD, start, Calendar.getInstance(), Calendar.getInstance(), false, "", listener).show();
    }

    /** A day from today on (an exam date). */
    public static void initLunarPicker2(Context context, onTimePickerListener listener) {
        // The range runs from now to ten years ahead, starting on today.
        datePicker(context, YMD, Calendar.getInstance(), yearsFromNow(10), Calendar.getInstance(), false, "", listener).show();
    }

    /** A day from today on. */
    public static void initLunarYMDPicker(Context context, onTimePickerListener listener) {
        datePicker(context, YMD, Calendar.getInstance(), yearsFromNow(10), Calendar.getInstance(), false, "", listener).show();
    }

    /** A day from today on, in a dialog. */
    public static void initLunarYMDDialogPicker(Context context, onTimePickerListener listener) {
        // Uses the same range as initLunarYMDPicker; only the dialog flag differs.
        datePicker(context, YMD, Calendar.getInstance(), yearsFromNow(10), Calendar.getInstance(), true, "", listener).show();
    }

    /** A day after startText (as shown: 2024年03月05日), e.g. the end of a plan. */
    public static void initLunarYMDPickerAddOne(Context context, String startText, onTimePickerListener listener) throws ParseException {
        Calendar start = Calendar.getInstance();
        try {
            // The text must match the year-month-day pattern with 年, 月 and 日 as separators. Text
            // that cannot be parsed, or null text, falls back to today, so the first selectable
            // day becomes tomorrow.
            start.setTime(new SimpleDateFormat("yyyy年MM月dd日").parse(startText));
        } catch (ParseException | NullPointerException e) {
            start = Calendar.getInstance();
        }
        start.add(Calendar.DAY_OF_MONTH, 1);
        // end is a clone, so moving it ten years later leaves start unchanged; start serves as
        // both the lower bound and the first selection. Example: a parsed day D gives a range from
        // D+1 to ten years after D+1.
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.YEAR, 10);
        datePicker(context, YMD, start, end, start, false, "", listener).show();
    }

    /** A month, from ten years back to ten years ahead. */
    public static void initLunarYearMonthPicker(Context context, onTimePickerListener listener) {
        // Only the year and month wheels show; the range runs ten years either side of now and
        // starts on this month.
        datePicker(context, YM, yearsFromNow(-10), yearsFromNow(10), Calendar.getInstance(), false, "", listener).show();
    }

    /** A month up to this one (a past highlight). */
    public static void initLunarYearMonthPicker1(Context context, onTimePickerListener listener) {
        Calendar start = Calendar.getInstance();
        // This is a fixed early lower bound. set() changes only year, month and day and keeps the
        // current time of day.
        start.set(1950, Calendar.JANUARY, 1);
        datePicker(context, YM, start, Calendar.getInstance(), Calendar.getInstance(), false, "", listener).show();
    }

    /** A time of day. */
    public static void initLunarHourAndMinPicker(Context context, onTimePickerListener listener) {
        // Start and end are passed as null. Only the hour and minute wheels show, starting at the
        // current time.
        datePicker(context, HM, null, null, Calendar.getInstance(), false, "", listener).show();
    }

    /** A time of day, in a dialog or at the bottom of the screen. */
    public static void initTimePicker2(Context context, boolean isDialog, onTimePickerListener listener) {
        // Uses the same wheels as initLunarHourAndMinPicker; isDialog chooses whether the picker
        // is built in dialog form.
        datePicker(context, HM, null, null, Calendar.getInstance(), isDialog, "", listener).show();
    }

    /**
     * A date (and with withTime the hour and minute) from now on, reported in milliseconds.
     */
    public static void initTimePicker(Context context, String title, boolean withTime, onTimeSelectListener listener) {
        Calendar now = Calendar.getInstance();
        // One Calendar serves as both the lower bound and the first selection, so the earliest
        // choice is the current moment. The range ends one year ahead, and withTime adds the hour
        // and minute wheels.
        datePicker(context, withTime ? YMDHM : YMD, now, yearsFromNow(1), now, false, title,
                date -> {
                    if (listener != null) {
                        // Date.getTime converts the pick to milliseconds since the epoch for
                        // onTimeSelectListener.
                        listener.selectTime(date.getTime());
                    }
                }).show();
    }
}
