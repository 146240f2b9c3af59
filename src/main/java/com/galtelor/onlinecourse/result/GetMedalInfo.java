package com.galtelor.onlinecourse.result;

/**
 * Response of the creator centre medal info; no screen reads its fields.
 */
public class GetMedalInfo {
}
