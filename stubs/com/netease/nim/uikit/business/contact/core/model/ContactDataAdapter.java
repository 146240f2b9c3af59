// Stand-in for the NetEase NIM legacy UIKit contact list adapter type (not served by any registry);
// the app only declares a field of this type.
package com.netease.nim.uikit.business.contact.core.model;

import android.widget.BaseAdapter;

public abstract class ContactDataAdapter extends BaseAdapter {
}
