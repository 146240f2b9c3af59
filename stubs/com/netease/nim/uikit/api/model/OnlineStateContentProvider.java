// Stand-in for the NetEase NIM legacy UIKit online state provider type (not served by any registry).
package com.netease.nim.uikit.api.model;

public interface OnlineStateContentProvider {
}
