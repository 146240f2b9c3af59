/*
 * Splits a login result into a top-level tokenId and a nested MemberInfoDTO. The nested object
 * holds its own tokenId next to the member id, phone number, wyToken and randomId. The two tokenId
 * fields are separate and nothing here makes them equal, so code must read the one it means.
 */
package com.galtelor.onlinecourse.result;

/**
 * Result of a login: the member with the chat token.
 */
public class LoginBean {
    private String tokenId;
    /**
     * Null until set, so code that reads memberInfo fields must check it first.
     */
    private MemberInfoDTO memberInfo;

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public MemberInfoDTO getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberInfoDTO memberInfo) {
        this.memberInfo = memberInfo;
    }

    /**
     * Static nested, so instances can be built and cached without an outer LoginBean.
     */
    public static class MemberInfoDTO {
        private String memberId;
        private String tokenId;
        private String phoneNum;
        /**
         * wyToken and randomId are opaque strings; this class never reads or checks them.
         */
        private String wyToken;
        private String randomId;
        // kept for the readers of the cached "current_userInfo" (ACacheDataUtil.getCurrentUserInfoBean)
        private String memberName;
        private String memberType;
        private String imageUrl;
        private String sex;
        private String age;
        private String detailAddress;

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getTokenId() {
            return tokenId;
        }

        public void setTokenId(String tokenId) {
            this.tokenId = tokenId;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public String getWyToken() {
            return wyToken;
        }

        public void setWyToken(String wyToken) {
            this.wyToken = wyToken;
        }

        public String getRandomId() {
            return randomId;
        }

        public void setRandomId(String randomId) {
            this.randomId = randomId;
        }
    }
}
