/*
 * Wraps the list of CollectionListBean entries from the album package; the list is the bean's only
 * state and is null until set.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.album.bean.CollectionListBean;
import java.util.List;

/**
 * The member's collections.
 */
public class GetMemberCourseCollectionInfoBean {
    private List<CollectionListBean> collectionList;

    public List<CollectionListBean> getCollectionList() {
        return collectionList;
    }

    public void setCollectionList(List<CollectionListBean> collectionList) {
        this.collectionList = collectionList;
    }
}
