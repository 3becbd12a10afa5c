// A stand-in for the app's server, which can't be had here: the paths of network/PaperService.
package com.galnonia.newsapp.stub;

import static com.galnonia.newsapp.stub.Views.m;
import static com.galnonia.newsapp.stub.Views.map;

import com.galnonia.newsapp.stub.StubServer.Req;
import com.galnonia.newsapp.stub.Store.Art;
import com.galnonia.newsapp.stub.Store.Cmt;
import com.galnonia.newsapp.stub.Store.Node;
import com.galnonia.newsapp.stub.Store.Sub;
import com.galnonia.newsapp.stub.Store.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class Api {
    static final String BUCKET = "oss";

    private Api() {
    }

    static Map<String, Object> ok(Object data) {
        long now = System.currentTimeMillis();
        return m("code", 200, "desc", "", "time", now, "systemTime", String.valueOf(now), "data", data);
    }

    static Map<String, Object> err(int code, String desc) {
        long now = System.currentTimeMillis();
        return m("code", code, "desc", desc, "time", now, "systemTime", String.valueOf(now));
    }

    static Map<String, Object> noLogin() { return err(10304, "请先登录"); }

    static long num(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static Object noContent(Req r) { return err(404, "内容不存在: " + r.s("contId")); }

    static void register(StubServer s) {
        // ---- startup
        s.route("app/index/loading", Api::loading);

        // ---- nodes
        s.route("app/index/indexPageAllNodes", r -> ok(map(r.st.nodes.values().stream()
                .filter(n -> n.parentId == 0 && r.s("type", "2").equals(n.tab)).collect(Collectors.toList()), n -> Views.node(r, n))));
        s.route("nodeFollow/followPageAllNodes", r -> ok(map(followable(r), n -> Views.node(r, n))));
        s.route("nodeFollow/followNodeList", r -> r.me == null ? noLogin() : ok(map(followable(r).stream()
                .filter(n -> r.st.set("followNode:" + r.viewer).contains(n.nodeId)).collect(Collectors.toList()), n -> Views.node(r, n))));
        s.route("nodeFollow/followNode", r -> {
            if (r.me == null) return noLogin();
            if (r.st.node(r.l("nodeId", 0)) == null) return err(404, "节点不存在");
            return ok(r.st.toggle("followNode:" + r.viewer, r.l("nodeId", 0), r.b("cancel")));
        });
        s.route("nodeFollow/followStatus", r -> ok(r.st.set("followNode:" + r.viewer).contains(r.l("nodeId", 0))));

        // ---- feeds
        s.route("app/index/indexPage", r -> ok(Views.articleBody(r, r.st.list(Store::feed, r.viewer), r.st.node(1), null)));
        s.route("app/newsList/channelNewsList", Api::nodeNews);
        s.route("app/newsList/nodeNewsList", Api::nodeNews);
        s.route("app/news/hotNewsList", r -> ok(Views.articleBody(r, r.st.hot(r.viewer), null, null)));
        s.route("contentTag/contentList", r -> {
            long tagId = r.l("tagId", 0);
            Store.Tag t = r.st.tag(tagId);
            if (t == null) return err(404, "标签不存在");
            return ok(Views.articleBody(r, r.st.list(a -> a.tags.contains(tagId), r.viewer), null,
                    m("tagId", t.tagId, "tagType", t.tagType, "tagValue", t.name, "name", t.name)));
        });
        s.route("fastNews/page", Api::flash);
        s.route("nodeFollow/followNodeContentPage", r -> {
            if (r.me == null) return noLogin();
            Set<Long> nodes = new LinkedHashSet<>(r.st.set("followNode:" + r.viewer));
            r.st.set("followNode:" + r.viewer).forEach(id -> r.st.children(id).forEach(c -> nodes.add(c.nodeId)));
            Set<Long> users = r.st.set("follows:" + r.me.userId);
            List<Art> arts = r.st.list(a -> Store.feed(a) && (nodes.contains(a.nodeId) || users.contains(a.userId)), r.viewer);
            return ok(m("followNum", r.st.set("followNode:" + r.viewer).size() + users.size(), "pageInfo", Views.cards(r, arts)));
        });
        s.route("specialNews/specialNodePage", r -> {
            Sub sub = r.st.subs.get(r.l("nodeId", 0));
            // pages of 3, as the topic's first page (Views.detail)
            return sub == null ? err(404, "节点不存在") : ok(Views.page(r, Views.subArts(r, sub), 3, a -> Views.card(r, a)));
        });
        s.route("activity/activityDetailList", r -> {
            Sub sub = r.st.subs.get(r.l("subNodeId", 0));
            if (sub == null) return err(404, "节点不存在");
            List<Art> works = works(r, sub.nodeId);
            return ok(m("content", sub.content, "pageInfo", Views.cards(r, works),
                    "productionList", map(works.subList(0, Math.min(3, works.size())), a -> Views.card(r, a)),
                    "textInfo", m("content", sub.content, "images", List.of(), "videos", List.of(), "audios", List.of())));
        });
        s.route("app/activity/activitySubProductionList", r -> ok(Views.cards(r, works(r, r.l("subNodeId", 0)))));
        s.route("app/news/verticalVideo", r -> {
            long first = r.l("contId", 0);
            List<Art> videos = r.st.list(a -> a.kind.equals("video"), r.viewer);
            videos.sort(Comparator.comparing((Art a) -> a.contId != first));
            return ok(Views.page(r, videos, r.st.pageSize(), a -> Views.detail(r, a)));
        });
        s.route("app/liveNews/liveNewsList", r -> {
            Art a = r.st.art(r.l("contId", 0));
            if (a == null || !a.kind.equals("live")) return noContent(r);
            List<Store.Entry> entries = new ArrayList<>(a.timeline);
            entries.sort(Comparator.comparing((Store.Entry e) -> e.time).reversed());
            Map<String, Object> page = Views.page(r, entries, r.st.pageSize(), e -> e);
            page.put("list", liveGroups(r, a, (List<?>) page.get("list")));
            return ok(page);
        });
        s.route("inter/getMsgPushList", r -> ok(Views.cards(r, r.st.list(a -> a.push, r.viewer))));
        s.route("readHistory/myReadHisList", r -> r.me == null ? noLogin() : ok(Views.cards(r, ids(r, "history:" + r.me.userId))));
        s.route("favorite/myFavoriteList", r -> r.me == null ? noLogin() : ok(Views.cards(r, ids(r, "fav:" + r.me.userId))));
        s.route("userActivity/myActivity", r -> r.me == null ? noLogin()
                : ok(Views.articleBody(r, r.st.list(a -> a.kind.equals("works") && a.userId == r.me.userId, r.viewer), null, null)));
        s.route("app/hotSearch/news", r -> ok(map(r.st.hot(r.viewer).stream().limit(5).collect(Collectors.toList()), a -> Views.card(r, a))));
        s.route("app/hotSearch/stocks", r -> ok(map(r.st.seed.stocks, x -> Views.stockCard(r, x))));

        // ---- details
        s.route("app/news/newsDetails", r -> r.type.contains("form") ? Legacy.contDetail(r) : detail(r));
        s.route("app/news/videoDetails", Api::detail);
        s.route("app/news/imagesDetails", Api::detail);
        s.route("specialNews/details", Api::detail);
        s.route("activity/activityDetails", Api::detail);
        s.route("app/liveNews/liveNewsDetails", r -> r.method.equals("GET") ? Legacy.liveDetail(r) : detail(r));
        s.route("livePre/liveType", r -> {
            Art a = r.st.art(r.l("contId", 0));
            return a == null ? noContent(r) : ok(a.liveType);
        });
        s.route("app/news/detailsRelatedNews", r -> {
            Art a = r.st.art(r.l("contId", 0));
            if (a == null) return noContent(r);
            long nodeId = r.l("nodeId", a.nodeId);
            List<Art> rel = r.st.list(x -> Store.feed(x) && x.contId != a.contId && (x.nodeId == nodeId || x.nodeId == a.nodeId), r.viewer);
            return ok(m("relatedNews", map(rel.subList(0, Math.min(5, rel.size())), x -> Views.card(r, x))));
        });
        s.route("app/news/getContentVoice", r -> ok(map(r.list("contIds").stream().map(id -> r.st.art(num(id)))
                .filter(a -> a != null && a.voice).collect(Collectors.toList()),
                a -> m("contId", String.valueOf(a.contId), "voiceUrl", r.base + "/media/voice" + a.contId + ".mp3"))));
        s.route("app/activity/personalDetails", r -> {
            Art a = r.st.art(r.l("contId", 0));
            if (a == null) return noContent(r);
            boolean video = Views.hasVideo(a);
            return ok(m("contId", a.contId, "title", a.name, "author", a.author, "des", a.summary, "type", video ? 2 : 1,
                    "forwardType", 14, "productionId", a.contId, "images", video ? null : Views.images(r, a), "video", video ? Views.video(r, a) : null));
        });
        s.route("app/share/getEpaper", r -> {
            String u = r.s("newsUrl", "");
            String[] p = u.substring(u.indexOf("epaper/") + 7).split("[/?#]");
            Store.Paper paper = r.st.paper(u.contains("epaper/") ? p[0] : "");
            if (paper == null) return err(404, "电子报不存在");
            Store.Page page = paper.pages.stream().filter(x -> p.length > 1 && x.node.equals(p[1])).findFirst().orElse(paper.pages.get(0));
            String pic = r.base + "/img/600x900/p" + paper.date + page.node + ".png";
            return ok(m("title", "银河日报 " + paper.date, "subTitle", page.title, "summary", page.nodeName,
                    "shareUrl", r.base + "/epaper/" + paper.date + "/" + page.node, "coverPic", pic, "bigSharePic", pic));
        });
        s.route("favorite/hasFavorite", r -> ok(r.me != null && r.st.set("fav:" + r.me.userId).contains(r.l("contId", 0))));

        // ---- comments and messages
        s.route("comment/getCommentList", r -> {
            Art a = r.st.art(r.l("contId", 0));
            if (a == null) return noContent(r);
            return ok(Views.page(r, r.st.roots(a.contId), 20, c -> Views.comment(r, c, true, false)));
        });
        s.route("comment/addComment", r -> {
            if (r.me == null) return noLogin();
            Art a = r.st.art(r.l("contId", 0));
            String content = r.s("content", "").trim();
            if (a == null) return noContent(r);
            if (content.isEmpty()) return err(400, "评论内容不能为空");
            Cmt c = r.st.addComment(a.contId, r.me.userId, content, r.l("quoteId", r.l("commentId", 0)));
            return ok(Views.comment(r, c, true, false));
        });
        s.route("comment/delComment", r -> {
            if (r.me == null) return noLogin();
            return r.st.deleteComment(r.l("commentId", 0), r.me.userId) ? ok("删除成功") : err(403, "只能删除自己的评论");
        });
        s.route("comment/complainComment", r -> {
            if (r.st.comments.stream().noneMatch(c -> c.commentId == r.l("commentId", 0))) return err(404, "评论不存在");
            if (r.s("type", "").isEmpty()) return err(400, "请选择举报原因");
            r.st.reports.add(m("user", r.viewer, "time", Store.now(), "body", r.body.toString()));
            return ok(null);
        });
        s.route("comment/userCommentList", r -> r.method.equals("GET") ? Legacy.userComments(r) : ok(personal(r,
                r.st.byUser(r.l("userId", 0)), c -> Views.comment(r, c, false, true))));
        s.route("app/news/personalPage", r -> {
            long userId = r.l("userId", 0);
            return ok(personal(r, r.st.list(a -> a.userId == userId && !a.kind.equals("flash"), r.viewer), a -> m("commentId", 0, "objId", a.contId,
                    "content", a.summary, "pubTime", a.pubTime, "praiseTimes", String.valueOf(Views.likes(r, a)), "userInfo", Views.user(r, a.userId),
                    "objectType", 1, "childNum", "0", "contObject", Views.card(r, a))));
        });
        s.route("userMsg/replyMsgList", r -> {
            if (r.me == null) return noLogin();
            if (r.method.equals("GET")) return Legacy.replyMsgs(r);
            return ok(Views.page(r, r.st.repliesTo(r.me.userId), 20, c -> Views.msg(r, c)));
        });
        s.route("userMsg/redDot", r -> {
            if (r.me == null) return noLogin();
            long read = r.st.replyRead.getOrDefault(r.me.userId, 0L);
            return ok(m("replyMsgNums", r.st.repliesTo(r.me.userId).stream().filter(c -> c.commentId > read).count()));
        });
        s.route("userMsg/delRedDot", r -> {
            if (r.me == null) return noLogin();
            r.st.replyRead.put(r.me.userId, r.st.repliesTo(r.me.userId).stream().mapToLong(c -> c.commentId).max().orElse(0));
            return ok("");
        });

        // ---- praise, favourite, follow and other actions
        s.route("like/contLike", r -> {
            Art a = r.st.art(r.l("contId", 0));
            return a == null ? noContent(r) : ok(m("likeCount", String.valueOf(r.st.like("c" + a.contId, r.viewer, a.praise))));
        });
        s.route("like/commentLike", r -> {
            Cmt c = r.st.comment(r.l("commentId", 0));
            return c == null ? err(404, "评论不存在") : ok(m("likeCount", String.valueOf(r.st.like("m" + c.commentId, r.viewer, c.praise))));
        });
        s.route("favorite/addFavorite", r -> {
            if (r.me == null) return noLogin();
            Art a = r.st.art(r.l("contId", 0));
            if (a == null) return noContent(r);
            boolean on = r.st.toggle("fav:" + r.me.userId, a.contId, r.b("cancel"));
            if (on) { // newest favourite goes last in the set; the list shows it first
                r.st.set("fav:" + r.me.userId).remove(a.contId);
                r.st.set("fav:" + r.me.userId).add(a.contId);
            }
            return ok(on);
        });
        s.route("follow/followUser", r -> {
            if (r.me == null) return noLogin();
            long id = r.l("followUserId", r.l("userId", 0));
            User u = r.st.users.get(id);
            if (u == null || id == r.me.userId) return err(400, "不能关注该用户");
            boolean on = r.st.toggle("follows:" + r.me.userId, id, r.b("cancel"));
            r.st.toggle("fans:" + id, r.me.userId, !on);
            Map<String, Object> res = ok("1");
            res.put("isOrder", on ? "1" : "0");
            res.put("attendCount", String.valueOf(u.fans + r.st.set("fans:" + id).size()));
            return res;
        });
        s.route("livePre/bookLive", r -> {
            if (r.me == null) return noLogin();
            Art a = r.st.art(r.l("contentId", r.l("contId", 0)));
            return a == null ? noContent(r) : ok(r.st.toggle("book:" + r.viewer, a.contId, r.b("cancel")));
        });
        s.route("app/rcmd/dislike", r -> {
            Art a = r.st.art(r.l("contId", 0));
            return a == null ? noContent(r) : ok(r.st.set("dislike:" + r.viewer).add(a.contId));
        });
        s.route("inter/feedBack", r -> {
            Map<String, Object> f = m("user", r.viewer, "time", Store.now(), "body", r.body.toString());
            r.st.feedbacks.add(f);
            StubServer.log("feedback " + f);
            return ok(null);
        });
        s.route("app/activity/uploadActivity", Api::uploadActivity);
        s.route("app/msgPush/deviceReport", r -> ok(null));
        s.route("clt/v3/msgPushApn.msp", r -> ok(null));

        // ---- search
        s.route("app/hotSearch/words", r -> {
            List<Store.Word> words = r.st.hotWords();
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < words.size(); i++) out.add(m("word", words.get(i).word, "ranking", i + 1, "remark", words.get(i).remark, "type", words.get(i).type));
            return ok(out);
        });
        s.route("search/v2/news", r -> {
            int type = r.i("type", 0);
            if (type == 6) return ok(Views.page(r, r.st.searchStocks(r.s("word")), r.st.pageSize(), x -> Views.stockCard(r, x)));
            return ok(Views.cards(r, r.st.search(r.s("word"), type, r.viewer)));
        });

        Account.register(s);
    }

    // ---- helpers

    static Object loading(Req r) {
        Art ad = r.st.art(num(r.st.setting("bootAdContId")));
        String v = r.st.setting("versionName");
        return ok(m("aboutUs", r.base + "/html/about", "blackAndWhiteMode", (int) num(r.st.setting("blackAndWhiteMode")),
                "privacyPolicyUrl", r.base + "/html/privacy", "userAgreementUrl", r.base + "/html/user_agreement",
                "permanentLogoutAgreementUrl", r.base + "/html/logoff", "newsletterUrl", r.base + "/html/newsletter",
                "hqUrl", r.base + "/html/hq", "govWechatUrl", r.base + "/html/about", "distUrlAndroid", "",
                "activityVideoSize", 4096, "activityImageNum", 9, "activityImageSize", 20,
                "androidVersion", m("versionName", v, "updateVersion", r.st.setting("verCode"), "downloadAddress", r.base + "/media/newsapp.apk",
                        "forcedUpgrade", r.st.setting("forcedUpgrade").equals("1"), "updateInfo", r.st.setting("updateInfo")),
                "bootAd", ad == null ? null : m("contId", ad.contId, "forwardType", Views.forwardType(ad), "cardMode", Views.cardMode(ad),
                        "link", r.base + "/share/" + ad.contId, "mediaType", 1, "openType", 1, "showAdLabel", true, "buttonText", "查看详情",
                        "image", m("url", r.base + "/img/1080x1920/ad" + ad.contId + ".png", "width", 1080, "height", 1920))));
    }

    static List<Node> followable(Req r) {
        return r.st.nodes.values().stream().filter(n -> n.nodeType == 1 && r.st.children(n.nodeId).isEmpty()).collect(Collectors.toList());
    }

    static Object nodeNews(Req r) {
        Node n = r.st.node(r.l("nodeId", 0));
        return n == null ? err(404, "节点不存在") : ok(Views.articleBody(r, r.st.nodeList(n.nodeId, r.viewer), n, null));
    }

    static List<Art> works(Req r, long subNodeId) { return r.st.list(a -> a.kind.equals("works") && a.actNode == subNodeId, r.viewer); }

    /** Articles whose ids are in a set, last added first. */
    static List<Art> ids(Req r, String set) {
        List<Art> out = new ArrayList<>();
        for (long id : r.st.set(set)) if (r.st.art(id) != null) out.add(0, r.st.art(id));
        return out;
    }

    static Object detail(Req r) {
        Art a = r.st.art(r.l("contId", 0));
        if (a == null) return noContent(r);
        if (r.me != null) {
            Set<Long> h = r.st.set("history:" + r.me.userId);
            h.remove(a.contId);
            h.add(a.contId);
        }
        return ok(Views.detail(r, a));
    }

    static <T> Map<String, Object> personal(Req r, List<T> items, java.util.function.Function<T, Object> f) {
        long userId = r.l("userId", r.me == null ? 0 : r.me.userId);
        User u = r.st.users.get(userId);
        return m("pageInfo", Views.page(r, items, 20, f), "userInfo", Views.user(r, userId),
                "shareInfo", u == null ? null : m("title", u.nickname, "summary", u.perDesc, "shareUrl", r.base + "/html/about"));
    }

    /** fastNews/page: flash items, newest first, grouped by day (body/NewsFlashBody). */
    static Object flash(Req r) {
        List<Art> all = r.st.list(a -> a.kind.equals("flash"), r.viewer);
        Map<String, Object> page = Views.page(r, all, r.st.pageSize(), a -> a);
        Map<String, List<Object>> days = new java.util.LinkedHashMap<>();
        for (Object o : (List<?>) page.get("list")) {
            Art a = (Art) o;
            Map<String, Object> share = Views.share(r, a);
            if (!a.images.isEmpty()) share.put("quickPic", ((Map<?, ?>) Views.images(r, a).get(0)).get("url"));
            days.computeIfAbsent(a.pubTime.substring(0, 10), k -> new ArrayList<>()).add(m("contId", a.contId, "forwardType", 4,
                    "time", a.pubTime.substring(11), "title", a.name, "text", a.summary, "weight", a.red, "red", a.red,
                    "image", a.images.isEmpty() ? null : Views.images(r, a).get(0), "voiceUrl", a.voice ? r.base + "/media/voice" + a.contId + ".mp3" : null,
                    "interactionNum", String.valueOf(Views.comments(r, a)), "shareInfo", share,
                    "stockList", map(a.tags.stream().flatMap(t -> r.st.seed.stocks.stream().filter(x -> x.tagId == t)).collect(Collectors.toList()),
                            x -> m("contId", x.tagId, "forwardType", 44, "companyName", x.name, "increasePercent", Float.parseFloat(x.pct.replace("%", "")))),
                    "closeFrontComment", a.closeFrontComment));
        }
        String[] weeks = {"日", "一", "二", "三", "四", "五", "六"};
        List<Object> groups = new ArrayList<>();
        days.forEach((day, items) -> {
            java.time.LocalDate d = java.time.LocalDate.parse(day);
            groups.add(m("year", d.getYear(), "month", d.getMonthValue(), "day", d.getDayOfMonth(), "week", weeks[d.getDayOfWeek().getValue() % 7],
                    "timeList", items));
        });
        page.put("list", groups);
        return ok(page);
    }

    static List<Object> liveGroups(Req r, Art a, List<?> entries) {
        Map<String, List<Object>> days = new java.util.LinkedHashMap<>();
        for (Object o : entries) {
            Store.Entry e = (Store.Entry) o;
            List<Object> images = e.img ? List.of(m("url", r.base + "/img/640x360/l" + a.contId + e.time.replaceAll("\\D", "") + ".png", "width", "640", "height", "360"))
                    : List.of();
            days.computeIfAbsent(e.time.substring(0, 10), k -> new ArrayList<>()).add(m("name", e.name, "pubTime", e.time.substring(11),
                    "htmlList", List.of(m("text", e.text, "images", images))));
        }
        List<Object> out = new ArrayList<>();
        days.forEach((day, list) -> out.add(m("pubDate", day, "contentList", list)));
        return out;
    }

    static Object uploadActivity(Req r) {
        if (r.me == null) return noLogin();
        long id = r.l("contId", 0);
        Sub sub = r.st.subs.get(id);
        Art act = r.st.art(id);
        if (sub == null && act != null) sub = act.subs.stream().filter(x -> x.type != 1).findFirst().orElse(null);
        if (sub == null) return err(404, "活动不存在");
        Art w = new Art();
        w.contId = r.st.newId();
        w.kind = "works";
        w.actNode = sub.nodeId;
        w.nodeId = 8;
        w.userId = r.me.userId;
        w.author = r.me.nickname;
        w.source = "";
        w.body = "";
        w.pubTime = Store.now();
        w.name = r.s("title", r.s("content", r.me.nickname + "的作品"));
        w.summary = r.s("content", r.s("des", ""));
        JsonElement imgs = r.body.get("imgs");
        if (imgs != null && imgs.isJsonArray()) {
            w.imageUrls = new ArrayList<>();
            for (JsonElement e : imgs.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                String u = o.has("url") ? o.get("url").getAsString() : o.has("objectKey") ? o.get("objectKey").getAsString() : o.get("originSrc").getAsString();
                w.imageUrls.add(Account.ossUrl(r, u));
                w.images.add(w.name);
            }
        }
        JsonElement video = r.body.get("video");
        if (video != null && video.isJsonObject()) {
            JsonObject v = video.getAsJsonObject();
            w.videoUrl = v.has("url") ? Account.ossUrl(r, v.get("url").getAsString()) : null;
            w.coverUrl = v.has("coverUrl") ? Account.ossUrl(r, v.get("coverUrl").getAsString()) : null;
            w.duration = v.has("duration") ? v.get("duration").getAsInt() : 1;
        }
        r.st.arts.put(w.contId, w);
        return ok(m("contId", w.contId));
    }
}
