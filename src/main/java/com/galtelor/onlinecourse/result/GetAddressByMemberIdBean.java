/*
 * Wraps the list of AddressList entries in one field, so the whole list arrives as one object; the
 * list is null, not empty, until it is set.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.beans.AddressList;

import java.util.List;

/**
 * Response of the member's address lookup (app/logistic/getAddressByMemberId): the saved
 * shipping addresses under "addressList".
 */
public class GetAddressByMemberIdBean {
    private List<AddressList> addressList;

    public List<AddressList> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<AddressList> addressList) {
        this.addressList = addressList;
    }
}
