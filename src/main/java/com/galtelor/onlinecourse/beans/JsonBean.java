package com.galtelor.onlinecourse.beans;

import com.galtelor.byrun.wheelview.ProvinceModel;

/**
 * One province of the bundled city data (assets/cityData.json): code, name and its cities, each
 * with its districts.
 */
public class JsonBean extends ProvinceModel {
}
