/*
 * Mutable parameter holder for the shop application request. Lombok @Data generates its getters,
 * setters, equals, hashCode and toString from the fields below.
 */
package com.galtelor.onlinecourse.net.params;

import lombok.Data;

/**
 * 开店接口 请求参数
 */
@Data
public class ApplyShopReqDTO {

    private String accountNo;

    private String bankName;
    private String bankPhone;
    private String businessLicenseCode;

    private String businessLicenseImage;
    private String cardBackImage;

    private String cardImage;

    private String cardNumber;
    /**
     * Numeric fields are boxed so they can stay null when unset. A default Gson, such as the
     * presenter's, then leaves them out of the JSON.
     */
    private Integer cardType;
    private String companyName;
    private String companyNickname;
    private String email;
    private Long id;
    private Integer institutionType;
    private String memberId;
    private String parentBankName;
    private String teachingProjects;
    private String uniCredit;
    private String unionBank;
    private String userName;
    private String userPhoneNumber;
    private String verificationCode;
    private String wx;
}
