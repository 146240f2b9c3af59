package com.galtelor.onlinecourse.result;

/**
 * Response of the member's address lookup (app/logistic/getAddressByMemberId); no screen reads its fields.
 */
public class GetAddressByMemberIdBean {
}
