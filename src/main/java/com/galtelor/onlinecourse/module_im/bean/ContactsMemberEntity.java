/*
 * Wraps a MemberEntity so it can sit in an indexed contact list: the member's name is the target
 * the index bar turns into pinyin, and equality and hashing follow the wrapped member.
 */
package com.galtelor.onlinecourse.module_im.bean;

import androidx.annotation.Nullable;

import com.netease.yunxin.kit.contactkit.ui.indexbar.bean.IndexPinyinBean;
import com.galtelor.onlinecourse.module_im.wf.indexbar.suspension.ISuspension;

import java.io.Serializable;
import java.util.Objects;

public class ContactsMemberEntity extends IndexPinyinBean implements ISuspension, Serializable {

    private MemberEntity entity;

    public ContactsMemberEntity(MemberEntity entity) {
        this.entity = entity;
    }


    @Override
    public String getTarget() {
        // Throws NullPointerException if this wrapper was built with a null entity.
        return entity.getMemberName();
    }

    @Override
    public boolean isNeedToPinyin() {
        return true;
    }

    public MemberEntity getEntity() {
        return entity;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ContactsMemberEntity that = (ContactsMemberEntity) obj;
        // Two wrappers are equal exactly when their members are equal under MemberEntity.equals,
        // which keeps this consistent with hashCode below.
        return entity.equals(that.entity);
    }

    @Override
    public int hashCode() {
        return Objects.hash(entity);
    }
}
