package com.galtelor.onlinecourse.request_bean;

/**
 * Request body for creating an IM group (imCreateGroup); no screen builds it yet.
 */
public class ImCreateGroupReq {
}
