package com.galtelor.onlinecourse.exam_match.Bean;

/**
 * The detail of a subject as the server sends it; no part of it is read yet.
 */
public class SubjectDetailRsp {
}
