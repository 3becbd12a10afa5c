// A stand-in for the app's server, which can't be had here: the JSON shapes the app's beans read.
package com.galnonia.newsapp.stub;

import com.galnonia.newsapp.stub.StubServer.Req;
import com.galnonia.newsapp.stub.Store.Art;
import com.galnonia.newsapp.stub.Store.Cmt;
import com.galnonia.newsapp.stub.Store.Node;
import com.galnonia.newsapp.stub.Store.Stock;
import com.galnonia.newsapp.stub.Store.Sub;
import com.galnonia.newsapp.stub.Store.User;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

final class Views {
    private Views() {
    }

    /** An ordered JSON object from key/value pairs; null values are left out. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i + 1] != null) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    static <T> List<Object> map(List<T> list, Function<T, Object> f) { return list.stream().map(f).collect(Collectors.toList()); }

    static String url(Req r, String s) { return s == null ? null : s.replace("{base}", r.base); }

    static int forwardType(Art a) {
        return switch (a.kind) {
            case "video" -> 5;
            case "atlas" -> 7;
            case "link" -> 6;
            case "special" -> 9;
            case "activity" -> 13;
            case "works" -> 14;
            case "live" -> 8;
            case "epaper" -> 45;
            case "citizens" -> 31;
            default -> 4;
        };
    }

    static int cardMode(Art a) { return a.kind.equals("video") ? 117 : a.kind.equals("special") ? 114 : 102; }

    static boolean hasVideo(Art a) { return a.kind.equals("video") || a.kind.equals("live") || a.duration > 0 || a.videoUrl != null; }

    static String pic(Req r, Art a) {
        if (a.coverUrl != null) return a.coverUrl;
        if (a.imageUrls != null && !a.imageUrls.isEmpty()) return a.imageUrls.get(0);
        return r.base + "/img/640x360/c" + a.contId + ".png";
    }

    static String avatar(Req r, User u) { return u.pic != null ? u.pic : r.base + "/img/120x120/u" + u.userId + ".png"; }

    static int likes(Req r, Art a) { return r.st.likeCount("c" + a.contId, a.praise); }

    static int comments(Req r, Art a) { return r.st.commentsOf(a.contId).size(); }

    static String duration(int s) { return String.format("%02d:%02d", s / 60, s % 60); }

    // ---- current-UI bodies (body/*.kt)

    static Map<String, Object> node(Req r, Node n) {
        List<Object> children = map(r.st.children(n.nodeId), c -> node(r, c));
        return m("nodeId", n.nodeId, "id", n.nodeId, "name", n.name, "nodeType", n.nodeType, "isChannel", n.isChannel || !children.isEmpty(),
                "childList", children, "forwardType", n.forwardType, "link", url(r, n.link), "contId", n.contId,
                "pic", r.base + "/img/120x120/n" + n.nodeId + ".png", "desc", n.desc == null ? "" : n.desc, "parentId", n.parentId,
                "channelId", n.parentId != 0 ? n.parentId : n.nodeId, "follow", r.st.set("followNode:" + r.viewer).contains(n.nodeId));
    }

    static Map<String, Object> user(Req r, long userId) {
        User u = r.st.users.get(userId);
        if (u == null) return m("userId", userId, "nickname", "网友", "name", "网友", "pic", r.base + "/img/120x120/u0.png");
        boolean follow = r.me != null && r.st.set("follows:" + r.me.userId).contains(userId);
        return m("userId", u.userId, "nickname", u.nickname, "name", u.nickname, "pic", avatar(r, u), "userType", u.userType,
                "isFollow", follow, "sex", u.sex, "userArea", u.area, "userIntro", u.perDesc);
    }

    static Map<String, Object> share(Req r, Art a) {
        String pic = pic(r, a);
        LocalDate d = LocalDate.parse(a.pubTime.substring(0, 10));
        Map<String, Object> date = m("year", d.getYear(), "month", String.format("%02d", d.getMonthValue()),
                "day", String.format("%02d", d.getDayOfMonth()), "week", d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.CHINA),
                "hour", a.pubTime.substring(11, 13), "minute", a.pubTime.substring(14, 16));
        return m("title", a.name, "subTitle", a.summary, "summary", a.summary, "shareUrl", r.base + "/share/" + a.contId,
                "qrCodeShareUrl", r.base + "/share/" + a.contId, "dateInfo", date,
                "coverPic", pic, "sharePic", pic, "bigSharePic", pic, "nodeName", nodeName(r, a));
    }

    static String nodeName(Req r, Art a) { Node n = r.st.node(a.nodeId); return n == null ? "" : n.name; }

    static Map<String, Object> nodeRef(Req r, Art a) {
        Node n = r.st.node(a.nodeId);
        return n == null ? null : m("nodeId", n.nodeId, "name", n.name, "nodeType", n.nodeType, "forwardType", n.forwardType, "childList", List.of());
    }

    static Map<String, Object> video(Req r, Art a) {
        return m("url", a.videoUrl != null ? a.videoUrl : r.base + "/media/v" + a.contId + ".mp4", "coverUrl", pic(r, a),
                "duration", a.duration, "durationFormat", duration(a.duration), "width", 640, "height", 360,
                "videoId", String.valueOf(a.contId), "fileSize", 16384, "desc", a.summary);
    }

    static List<Object> tags(Req r, Art a) {
        List<Object> out = new ArrayList<>();
        for (long id : a.tags) {
            Store.Tag t = r.st.tag(id);
            if (t != null) out.add(m("tagId", t.tagId, "tagType", t.tagType, "tagValue", t.name, "name", t.name));
        }
        return out;
    }

    static Map<String, Object> card(Req r, Art a) {
        String pic = pic(r, a);
        int cm = comments(r, a);
        List<Object> tags = tags(r, a);
        return m("contId", a.contId, "name", a.name, "summary", a.summary, "pubTime", a.pubTime, "author", a.author,
                "forwardType", forwardType(a), "cardMode", cardMode(a), "pic", pic, "picWidth", 640, "picHeight", 360,
                "image", m("url", pic, "width", 640, "height", 360), "nodeInfo", nodeRef(r, a), "nodeName", nodeName(r, a),
                "userInfo", user(r, a.userId), "interactionNum", String.valueOf(cm), "commentNum", String.valueOf(cm),
                "praiseTimes", String.valueOf(likes(r, a)), "video", hasVideo(a) ? video(r, a) : null,
                "waterMark", !hasVideo(a) ? null : a.kind.equals("live") ? m("type", 4, "value", "直播") : m("type", 3, "value", duration(a.duration)),
                "recTags", tags, "tagInfo", tags.isEmpty() ? null : tags.get(0), "shareInfo", share(r, a),
                "link", a.link == null ? null : url(r, a.link), "closeFrontComment", a.closeFrontComment);
    }

    static Map<String, Object> stockCard(Req r, Stock s) {
        Map<String, Object> tag = m("tagId", s.tagId, "tagType", 2, "tagValue", s.name, "name", s.name);
        return m("contId", s.tagId, "name", s.name, "codeNum", s.code, "nowPrice", s.price, "increasePrice", s.change,
                "increasePercent", s.pct.replace("%", ""), "cardMode", 154, "forwardType", 44, "tagInfo", tag, "recTags", List.of(tag));
    }

    static List<Object> images(Req r, Art a) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < a.images.size(); i++) {
            String u = a.imageUrls != null && i < a.imageUrls.size() ? a.imageUrls.get(i) : r.base + "/img/800x600/c" + a.contId + "-" + i + ".png";
            out.add(m("url", u, "desc", a.images.get(i), "width", 800, "height", 600, "id", a.contId + "-" + i));
        }
        return out;
    }

    static boolean expired(Art a) { return a.expireTime != null && a.expireTime.compareTo(Store.now()) < 0; }

    static Map<String, Object> detail(Req r, Art a) {
        String pic = pic(r, a);
        int cm = comments(r, a);
        boolean fav = r.me != null && r.st.set("fav:" + r.me.userId).contains(a.contId);
        Map<String, Object> d = m("contId", a.contId, "name", a.name, "title", a.name, "summary", a.summary, "source", a.source,
                "author", a.author, "pubTime", a.pubTime, "contType", forwardType(a), "sign", "", "originalText", "",
                "link", url(r, a.link), "tags", tags(r, a), "coverPic", pic, "createUserName", a.author,
                "textInfo", m("content", url(r, a.body), "images", images(r, a), "videos", hasVideo(a) ? List.of(video(r, a)) : List.of(),
                        "audios", a.voice ? List.of(m("url", r.base + "/media/voice" + a.contId + ".mp3", "duration", 60)) : List.of()),
                "nodeInfo", nodeRef(r, a), "userInfo", user(r, a.userId), "shareInfo", share(r, a),
                "praiseTimes", String.valueOf(likes(r, a)), "interactionNum", String.valueOf(cm), "favorite", fav,
                "closeFrontComment", a.closeFrontComment, "isExpire", expired(a), "video", hasVideo(a) ? video(r, a) : null,
                "voiceInfo", m("hasVoice", a.voice, "imgSrc", r.base + "/img/64x64/voice.png"), "reply", a.reply);
        if (a.kind.equals("atlas") || a.kind.equals("works")) d.put("imageSet", images(r, a));
        if (a.kind.equals("live")) {
            d.put("liveInfo", m("liveType", a.liveType, "liveUrl", r.base + "/media/live" + a.contId + ".mp4", "livePreTime", a.livePreTime,
                    "bookLive", r.st.set("book:" + r.viewer).contains(a.contId)));
        }
        if (a.kind.equals("special")) {
            d.put("specialChildList", map(a.subs, s -> {
                List<Art> arts = subArts(r, s);
                return m("nodeInfo", m("nodeId", s.nodeId, "name", s.name, "childList", List.of()), "hasMore", arts.size() > 3,
                        "specialNodeType", s.type, "pageInfo", m("list", map(arts.subList(0, Math.min(3, arts.size())), x -> card(r, x)),
                                "hasNext", arts.size() > 3, "pageNum", 1, "nextPageNum", 2, "pageSize", 3, "total", arts.size()));
            }));
        }
        if (a.kind.equals("activity")) {
            d.put("activityType", 1);
            d.put("activityNodeText", expired(a) ? "活动已结束" : "我要参加");
            d.put("expireTime", a.expireTime);
            d.put("activityNodeDetailList", map(a.subs, s -> m("nodeId", s.nodeId, "nodeName", s.name, "type", s.type, "content", s.content,
                    "link", s.type == 4 ? r.base + "/share/" + a.contId : null)));
        }
        return d;
    }

    static List<Art> subArts(Req r, Sub s) {
        List<Art> out = new ArrayList<>();
        for (long id : s.contIds) if (r.st.art(id) != null) out.add(r.st.art(id));
        return out;
    }

    static Map<String, Object> comment(Req r, Cmt c, boolean children, boolean withCont) {
        Cmt q = r.st.comment(c.quoteId);
        List<Cmt> replies = c.parentId == 0 ? r.st.replies(c.commentId) : List.of();
        Art a = r.st.art(c.contId);
        return m("commentId", c.commentId, "content", c.content, "pubTime", c.pubTime,
                "praiseTimes", String.valueOf(r.st.likeCount("m" + c.commentId, c.praise)), "userInfo", user(r, c.userId),
                "quoteUserInfo", q == null ? null : user(r, q.userId), "childList", children ? map(replies, x -> comment(r, x, false, false)) : null,
                "childNum", String.valueOf(replies.size()), "parentId", String.valueOf(c.parentId), "objId", c.contId, "objectType", 1,
                "ipLocation", r.st.users.containsKey(c.userId) ? r.st.users.get(c.userId).area : null, "contObject", withCont && a != null ? card(r, a) : null);
    }

    static Map<String, Object> msg(Req r, Cmt c) {
        Cmt q = r.st.comment(c.quoteId);
        Art a = r.st.art(c.contId);
        User u = r.st.users.get(c.userId);
        return m("commentId", String.valueOf(c.commentId), "content", c.content, "createTime", c.pubTime, "pubTime", c.pubTime,
                "floor", "1", "objInfo", a == null ? null : card(r, a), "objectType", 1, "userName", u == null ? "网友" : u.nickname,
                "userInfo", user(r, c.userId), "quoteInfo", q == null ? null : m("commentId", String.valueOf(q.commentId), "content", q.content,
                        "pubTime", q.pubTime, "objectType", 1, "userName", r.me == null ? "" : r.me.nickname, "userInfo", user(r, q.userId)));
    }

    /** The full bean/UserInfo the login calls return; all values are strings. */
    static Map<String, Object> userInfo(Req r, User u, String token, boolean isNew) {
        int fans = u.fans + r.st.set("fans:" + u.userId).size();
        return m("userId", String.valueOf(u.userId), "token", token, "mobile", u.mobile, "sname", u.nickname, "nickname", u.nickname,
                "name", u.nickname, "pic", avatar(r, u), "perDesc", u.perDesc, "sex", String.valueOf(u.sex), "area", u.area,
                "userArea", u.area, "isNewUser", isNew ? "1" : "0", "isSetPwd", u.pwd == null || u.pwd.isEmpty() ? "0" : "1",
                "loginType", "1", "userType", String.valueOf(u.userType), "fansNum", String.valueOf(fans),
                "attentionNum", String.valueOf(r.st.set("follows:" + u.userId).size()),
                "praiseTimes", String.valueOf(r.st.arts.values().stream().filter(a -> a.userId == u.userId).mapToInt(a -> likes(r, a)).sum()),
                "isLogin", "1");
    }

    /**
     * body/PageBody: pageNum (1-based) and pageSize from the request; startTime is fixed on page 1
     * and echoed after; never an empty list with hasNext.
     */
    static <T> Map<String, Object> page(Req r, List<T> all, int size, Function<T, Object> f) {
        int pageNum = Math.max(1, r.i("pageNum", 1));
        int pageSize = r.i("pageSize", size) > 0 ? r.i("pageSize", size) : size;
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        List<Object> list = map(all.subList(from, to), f);
        boolean hasNext = to < all.size() && !list.isEmpty();
        long startTime = pageNum == 1 || r.l("startTime", 0) == 0 ? System.currentTimeMillis() : r.l("startTime", 0);
        return m("list", list, "hasNext", hasNext, "pageNum", pageNum, "nextPageNum", hasNext ? pageNum + 1 : pageNum,
                "prevPageNum", Math.max(1, pageNum - 1), "pageSize", pageSize, "pages", (all.size() + pageSize - 1) / pageSize,
                "total", all.size(), "startTime", startTime, "filterIdArray", r.list("filterIdArray"), "filterIds", "", "contentCount", to);
    }

    static Map<String, Object> cards(Req r, List<Art> arts) { return page(r, arts, r.st.pageSize(), a -> card(r, a)); }

    static Map<String, Object> articleBody(Req r, List<Art> arts, Node n, Object tag) {
        return m("pageInfo", cards(r, arts), "nodeInfo", n == null ? null : node(r, n), "tagInfo", tag);
    }
}
