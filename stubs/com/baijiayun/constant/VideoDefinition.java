// Stand-in for the Baijiayun video definitions (com.baijiayun.constant.VideoDefinition).
package com.baijiayun.constant;

public enum VideoDefinition {
    Audio, SD, HD, SHD, _720P, _1080P
}
