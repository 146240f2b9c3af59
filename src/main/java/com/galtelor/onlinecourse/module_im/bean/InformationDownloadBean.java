package com.galtelor.onlinecourse.module_im.bean;

import java.io.Serializable;

/**
 * A downloaded information file in the download list; its row shows only the edit checkbox.
 */
public class InformationDownloadBean implements Serializable {
}
