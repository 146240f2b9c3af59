/*
 * Pair of a user id and a token, both plain strings with Lombok accessors.
 */
package com.galtelor.onlinecourse.data.user.bean;

import lombok.Data;

/**
 * The chat account to connect with again.
 */
@Data
public class IMRetryEntity {
    private String userId;
    private String token;
}
