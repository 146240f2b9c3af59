/*
 * Lets a presenter hand its list adapter to the screen and show a message.
 */
package com.galtelor.onlinecourse.vip.view;

import androidx.recyclerview.widget.RecyclerView;

public interface ICenterMoreView {
    void setAdapter(RecyclerView.Adapter mAdapter);
    void ShowToast(String str);
}
