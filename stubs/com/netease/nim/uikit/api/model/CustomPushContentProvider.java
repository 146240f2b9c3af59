// Stand-in for the NetEase NIM legacy UIKit push content provider type (not served by any registry).
package com.netease.nim.uikit.api.model;

public interface CustomPushContentProvider {
}
