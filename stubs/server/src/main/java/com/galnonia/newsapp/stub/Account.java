// A stand-in for the app's server, which can't be had here: accounts, SMS codes and upload credentials.
package com.galnonia.newsapp.stub;

import static com.galnonia.newsapp.stub.Api.noLogin;
import static com.galnonia.newsapp.stub.Api.err;
import static com.galnonia.newsapp.stub.Api.ok;
import static com.galnonia.newsapp.stub.Views.m;

import com.galnonia.newsapp.stub.StubServer.Req;
import com.galnonia.newsapp.stub.Store.User;

final class Account {
    private Account() {
    }

    /** A URL for an OSS object key; absolute URLs are kept. */
    static String ossUrl(Req r, String key) {
        if (key == null || key.startsWith("http://") || key.startsWith("https://")) return key;
        return r.base + "/" + Api.BUCKET + "/" + key.replaceFirst("^/*(" + Api.BUCKET + "/)?", "");
    }

    static Object user(Req r, User u, boolean isNew) {
        return ok(m("userInfo", Views.userInfo(r, u, r.st.login(u), isNew)));
    }

    static boolean codeOk(Req r) {
        String code = r.st.sms.get(r.s("mobile", ""));
        return code != null && code.equals(r.s("verCode", ""));
    }

    static void register(StubServer s) {
        s.route("user/verifyCode", r -> {
            String mobile = r.s("mobile", "");
            if (!mobile.matches("1\\d{10}")) return err(400, "手机号格式不正确");
            String code = r.st.issueCode(mobile);
            StubServer.log("SMS code for " + mobile + " (verType " + r.s("verType", "") + "): " + code);
            return ok(null);
        });
        s.route("user/loginByCode", r -> {
            String mobile = r.s("mobile", "");
            if (!codeOk(r)) return err(400, "验证码错误");
            r.st.sms.remove(mobile);
            User u = r.st.userByMobile(mobile);
            boolean isNew = u == null;
            if (isNew) u = r.st.newUser(mobile);
            return user(r, u, isNew);
        });
        s.route("user/loginByPwd", r -> {
            User u = r.st.userByMobile(r.s("mobile", ""));
            if (u == null) return err(400, "账号不存在");
            if (u.pwd == null || u.pwd.isEmpty()) return err(8, "未设置密码，请用验证码登录");
            if (!u.pwd.equals(r.s("pwd", ""))) return err(400, "密码错误");
            return user(r, u, false);
        });
        s.route("user/changeMobile", r -> {
            User u = r.me != null ? r.me : r.st.users.get(r.l("userId", 0));
            if (u == null) return noLogin();
            if (!codeOk(r)) return err(400, "验证码错误");
            String mobile = r.s("mobile", "");
            User other = r.st.userByMobile(mobile);
            if (other != null && other != u) return err(400, "该手机号已绑定其他账号");
            r.st.sms.remove(mobile);
            u.mobile = mobile;
            return ok(m("userInfo", Views.userInfo(r, u, r.token, false)));
        });
        s.route("user/resetPwd", r -> {
            if (r.me == null) return noLogin();
            String pwd = r.s("pwd", "");
            if (pwd.length() < 6) return err(400, "密码至少6位");
            r.me.pwd = pwd;
            return ok(null);
        });
        s.route("user/logout", r -> {
            if (r.token != null) r.st.tokens.remove(r.token);
            return ok(null);
        });
        s.route("user/userInfo", r -> r.me == null ? noLogin() : ok(m("userInfo", Views.userInfo(r, r.me, r.token, false))));
        s.route("user/userEdit", r -> {
            if (r.me == null) return noLogin();
            String name = r.s("sname", r.s("nickname"));
            if (name != null && !name.isBlank()) r.me.nickname = name.trim();
            if (r.s("perDesc") != null) r.me.perDesc = r.s("perDesc");
            if (r.s("area") != null) r.me.area = r.s("area");
            if (r.s("sex") != null) r.me.sex = r.i("sex", r.me.sex);
            return ok(m("userInfo", Views.userInfo(r, r.me, r.token, false)));
        });
        s.route("user/changePic", r -> {
            if (r.me == null) return noLogin();
            String pic = r.s("pic", "");
            if (pic.isEmpty()) return err(400, "缺少头像");
            r.me.pic = ossUrl(r, pic);
            return ok(m("pic", r.me.pic));
        });
        s.route("user/cancellationNotice", r -> {
            java.util.List<String> p = r.st.seed.pages.get("logoff");
            return ok(m("title", p.get(0), "introduction", p.get(1)));
        });
        s.route("user/checkCancellation", r -> r.me == null ? noLogin() : ok(null));
        s.route("user/logoff", r -> {
            if (r.me == null) return noLogin();
            r.st.dropUser(r.me);
            return ok(null);
        });
        StubServer.Handler thirdParty = r -> err(501, "第三方登录不可用");
        for (String p : new String[]{"user/loginByOauth", "user/accountBind", "user/loginByOneClick", "user/bindByOauth"}) s.route(p, thirdParty);

        s.route("file/getOssInfo", r -> {
            if (r.me == null) return noLogin();
            // A host name, as a custom domain: the SDK sends to http://host:port/{key} (an IP endpoint needs a Host
            // header the app doesn't configure), so the keys begin with the OSS route's oss/.
            String end = r.base.replace("://127.0.0.1", "://localhost");
            String expires = java.time.Instant.now().plusSeconds(3600).toString();
            return ok(m("ossInfo", m("bucket", Api.BUCKET, "endPoint", end, "imgNamePre", "oss/img/", "videoNamePre", "oss/video/"),
                    "credentials", m("accessKeyId", "STUB", "accessKeySecret", "stub-secret", "securityToken", "stub-token", "expiration", expires)));
        });
    }
}
