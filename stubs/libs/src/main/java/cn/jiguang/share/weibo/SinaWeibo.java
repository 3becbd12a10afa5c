// Stand-in for JShare (cn.jiguang.sdk:jshare), which the registry doesn't serve: the platform's name.
package cn.jiguang.share.weibo;

public class SinaWeibo {
    public static final String Name = "SinaWeibo";
}
