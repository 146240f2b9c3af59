/*
 * WheelView.textOf uses this text before falling back to toString.
 */
package com.galtelor.byrun.wheelview.interfaces;

/**
 * An item that gives the text a wheel shows for it.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
