// Stand-in for the NetEase player's private settings (com.netease.neliveplayer.proxy.config.NEPlayerConfig):
// the app sets none of them.
package com.netease.neliveplayer.proxy.config;

public class NEPlayerConfig {
}
