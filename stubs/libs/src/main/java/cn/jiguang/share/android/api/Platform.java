// Stand-in for JShare (cn.jiguang.sdk:jshare), which the registry doesn't serve.
package cn.jiguang.share.android.api;

public class Platform {
    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
