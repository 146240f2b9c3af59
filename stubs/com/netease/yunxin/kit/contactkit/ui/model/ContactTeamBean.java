// Stand-in for the team row model of NetEase IM UIKit contactkit-ui (not on Maven Central);
// its callers only hold it in lists.
package com.netease.yunxin.kit.contactkit.ui.model;

public class ContactTeamBean {
}
