/*
 * All four values are strings. Because the class is Serializable, the whole object can travel in
 * an Intent or Bundle.
 */
package com.galtelor.onlinecourse.data.user.bean;

import java.io.Serializable;
import lombok.Data;

/**
 * The member's application state as shop admin; userStatus "2" rejected.
 */
@Data
public class AdminStatusEntity implements Serializable {
    private String userStatus;
    private String reasons;
    private String imageUrl;
    private String phoneNum;
}
