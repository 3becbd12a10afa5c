// A stand-in for the app's server, which can't be had here: legacy-model calls (data.nextUrl) and the old line's Volley URLs.
package com.galnonia.newsapp.stub;

import static com.galnonia.newsapp.stub.Api.ok;
import static com.galnonia.newsapp.stub.Views.m;
import static com.galnonia.newsapp.stub.Views.map;

import com.galnonia.newsapp.stub.StubServer.Req;
import com.galnonia.newsapp.stub.Store.Art;
import com.galnonia.newsapp.stub.Store.Cmt;
import com.galnonia.newsapp.stub.Store.Node;
import com.galnonia.newsapp.stub.Store.Stock;
import com.galnonia.newsapp.stub.Store.Sub;
import com.galnonia.newsapp.stub.Store.User;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

final class Legacy {
    private Legacy() {
    }

    // ---- legacy-model shapes (bean/ListContObject, ContentObject, CommentObject, NodeObject, UserInfo)

    static Map<String, Object> userLite(Req r, long userId) {
        User u = r.st.users.get(userId);
        String pic = u == null ? r.base + "/img/120x120/u0.png" : Views.avatar(r, u);
        String name = u == null ? "网友" : u.nickname;
        return m("userId", String.valueOf(userId), "sname", name, "nickname", name, "name", name, "pic", pic,
                "userType", u == null ? "0" : String.valueOf(u.userType), "perDesc", u == null ? "" : u.perDesc);
    }

    static Map<String, Object> nodeObj(Req r, Node n) {
        return n == null ? null : m("nodeId", String.valueOf(n.nodeId), "name", n.name, "nodeType", String.valueOf(n.nodeType),
                "pic", r.base + "/img/120x120/n" + n.nodeId + ".png", "description", n.desc);
    }

    static Map<String, Object> videoObj(Req r, Art a) {
        String url = (String) Views.video(r, a).get("url");
        return m("url", url, "url2", url, "name", a.name, "duration", Views.duration(a.duration), "coverPic", Views.pic(r, a),
                "videoPic", Views.pic(r, a), "width", "640", "height", "360", "contId", String.valueOf(a.contId));
    }

    static Map<String, Object> shareObj(Req r, Art a) {
        return m("title", a.name, "summary", a.summary, "shareUrl", r.base + "/share/" + a.contId, "sharePic", Views.pic(r, a),
                "pic", Views.pic(r, a), "coverPic", Views.pic(r, a));
    }

    static Map<String, Object> listCont(Req r, Art a) {
        String cm = String.valueOf(Views.comments(r, a));
        return m("contId", String.valueOf(a.contId), "name", a.name, "title", a.name, "summary", a.summary, "pubTime", a.pubTime,
                "pic", Views.pic(r, a), "forwardType", String.valueOf(Views.forwardType(a)), "forwordType", String.valueOf(Views.forwardType(a)),
                "cardMode", String.valueOf(Views.cardMode(a)), "interactionNum", cm, "commentNum", cm,
                "praiseTimes", String.valueOf(Views.likes(r, a)), "nodeInfo", nodeObj(r, r.st.node(a.nodeId)), "nodeId", String.valueOf(a.nodeId),
                "link", Views.url(r, a.link), "video", Views.hasVideo(a) ? videoObj(r, a) : null, "shareUrl", r.base + "/share/" + a.contId,
                "userInfo", userLite(r, a.userId), "source", a.source, "shareInfo", shareObj(r, a));
    }

    static Map<String, Object> contentObj(Req r, Art a) {
        boolean fav = r.me != null && r.st.set("fav:" + r.me.userId).contains(a.contId);
        String cm = String.valueOf(Views.comments(r, a));
        return m("contId", String.valueOf(a.contId), "name", a.name, "summary", a.summary, "html", Views.url(r, a.body), "pubTime", a.pubTime,
                "source", a.source, "author", a.author, "coverPic", Views.pic(r, a), "video", Views.hasVideo(a) ? videoObj(r, a) : null,
                "images", Views.images(r, a), "imageNum", String.valueOf(a.images.size()), "shareInfo", shareObj(r, a),
                "shareUrl", r.base + "/share/" + a.contId, "praiseTimes", String.valueOf(Views.likes(r, a)), "commentNum", cm,
                "interactionNum", cm, "nodeInfo", nodeObj(r, r.st.node(a.nodeId)), "userInfo", userLite(r, a.userId),
                "isFavorited", fav ? "1" : "0", "forwordType", String.valueOf(Views.forwardType(a)));
    }

    static Map<String, Object> commentObj(Req r, Cmt c, boolean quote) {
        Cmt q = r.st.comment(c.quoteId);
        Art a = r.st.art(c.contId);
        return m("commentId", String.valueOf(c.commentId), "content", c.content, "pubTime", c.pubTime, "contId", String.valueOf(c.contId),
                "contName", a == null ? null : a.name, "parentId", String.valueOf(c.parentId), "floor", String.valueOf(c.commentId),
                "praiseTimes", String.valueOf(r.st.likeCount("m" + c.commentId, c.praise)), "userInfo", userLite(r, c.userId),
                "objectType", "1", "quoteInfo", quote && q != null ? commentObj(r, q, false) : null,
                "objInfo", a == null ? null : listCont(r, a));
    }

    /** One page of a legacy list, with a relative nextUrl that carries the request's query. */
    static <T> Map<String, Object> lpage(Req r, String listKey, List<T> all, Function<T, Object> f) {
        int pageNum = Math.max(1, r.i("pageNum", 1));
        int size = r.st.pageSize();
        int from = Math.min(all.size(), (pageNum - 1) * size);
        int to = Math.min(all.size(), from + size);
        StringBuilder next = new StringBuilder(r.path).append('?');
        r.query.forEach((k, v) -> {
            if (!k.equals("pageNum") && !k.equals("c")) next.append(k).append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8)).append('&');
        });
        return m(listKey, map(all.subList(from, to), f), "nextUrl", to < all.size() ? next + "pageNum=" + (pageNum + 1) : "",
                "recordTotal", String.valueOf(all.size()));
    }

    static Object contDetail(Req r) {
        Art a = r.st.art(r.l("contId", 0));
        if (a == null) return Api.noContent(r);
        List<Art> rec = r.st.list(x -> Store.feed(x) && x.nodeId == a.nodeId && x.contId != a.contId, r.viewer);
        return ok(m("content", contentObj(r, a), "recommendConts", map(rec.subList(0, Math.min(4, rec.size())), x -> listCont(r, x)),
                "coverPic", Views.pic(r, a)));
    }

    static Object liveDetail(Req r) {
        Art a = r.st.art(r.l("contId", 0));
        if (a == null || !a.kind.equals("live")) return Api.noContent(r);
        List<Store.Entry> entries = new ArrayList<>(a.timeline);
        entries.sort(Comparator.comparing((Store.Entry e) -> e.time).reversed());
        Map<String, Object> page = lpage(r, "list", entries, e -> e);
        Map<String, List<Object>> days = new java.util.LinkedHashMap<>();
        for (Object o : (List<?>) page.get("list")) {
            Store.Entry e = (Store.Entry) o;
            String stem = "l" + a.contId + e.time.replaceAll("\\D", "");
            List<Object> images = new ArrayList<>();
            if (e.img) images.add(m("url", r.base + "/img/640x360/" + stem + ".png", "width", "640", "height", "360"));
            // an entry with a video: the video and its cover, the image tagged "www_video"
            if (e.duration > 0) images.add(m("url", r.base + "/img/640x360/" + stem + "v.png", "width", "640", "height", "360", "tags", "www_video"));
            days.computeIfAbsent(e.time.substring(0, 10), k -> new ArrayList<>()).add(m("contId", String.valueOf(a.contId), "name", e.name,
                    "text", e.text, "pubTime", e.time.substring(11), "pubDate", e.time.substring(0, 10), "images", images,
                    "videos", e.duration > 0 ? List.of(m("name", e.text, "url", r.base + "/media/" + stem + ".mp4", "duration", Views.duration(e.duration))) : List.of()));
        }
        List<Object> list = new ArrayList<>();
        days.forEach((d, items) -> list.add(m("pubDate", d, "pubTime", d, "contentList", items)));
        page.put("list", list);
        String cm = String.valueOf(Views.comments(r, a));
        page.put("liveInfo", m("contId", String.valueOf(a.contId), "name", a.name, "liveType", String.valueOf(a.liveType),
                "liveUrl", r.base + "/media/live" + a.contId + ".mp4", "pic", Views.pic(r, a), "coverPic", Views.pic(r, a),
                "commentNum", cm, "interactionNum", cm, "praiseTimes", String.valueOf(Views.likes(r, a)), "nodeId", String.valueOf(a.nodeId),
                "shareUrl", r.base + "/share/" + a.contId, "shareInfo", shareObj(r, a), "liveStartTime", a.livePreTime,
                "bookingStatus", r.st.set("book:" + r.viewer).contains(a.contId) ? "1" : "0"));
        page.put("topList", List.of());
        return ok(page);
    }

    static Object userComments(Req r) { return ok(lpage(r, "commentList", r.st.byUser(r.l("userId", 0)), c -> commentObj(r, c, true))); }

    static Object replyMsgs(Req r) {
        return ok(lpage(r, "replyMsgList", r.st.repliesTo(r.me.userId), c -> {
            Map<String, Object> o = commentObj(r, c, false);
            Cmt q = r.st.comment(c.quoteId);
            o.put("createTime", c.pubTime);
            o.put("quoteInfo", m("content", q.content, "userName", r.me.nickname));
            return o;
        }));
    }

    static Object special(Req r) {
        long id = r.l("nodeId", 0);
        Sub sub = r.st.subs.get(id);
        if (sub == null) return Api.err(404, "节点不存在");
        Map<String, Object> page = lpage(r, "contList", Views.subArts(r, sub), a -> listCont(r, a));
        page.put("list", page.get("contList"));
        page.put("nodeInfo", m("nodeId", String.valueOf(sub.nodeId), "name", sub.name));
        return ok(page);
    }

    // ---- Volley (old line): {code:"200", msg, data}

    static Map<String, Object> vok(Object data) { return m("code", "200", "msg", "", "data", data); }

    static Map<String, Object> section(Req r, Art a) {
        List<Object> stocks = new ArrayList<>();
        for (long t : a.tags) for (Stock s : r.st.seed.stocks) if (s.tagId == t) stocks.add(stock(s));
        String pic = Views.pic(r, a);
        List<Object> imgs = map(Views.images(r, a), i -> ((Map<?, ?>) i).get("url"));
        return m("id", String.valueOf(a.contId), "cid", String.valueOf(a.nodeId), "title", a.name, "date", a.pubTime.substring(0, 10),
                "time", String.valueOf(Store.millis(a.pubTime)), "desc", a.summary, "url", r.base + "/a/column/content/" + a.contId,
                "shareUrl", r.base + "/share/" + a.contId, "imgS", pic, "imgM", pic, "imgL", pic, "imgArr", imgs,
                "mp4", Views.hasVideo(a) ? Views.video(r, a).get("url") : null, "author", a.author, "source", a.source,
                "commentsNo", String.valueOf(Views.comments(r, a)), "typeId", typeId(a), "typeName", a.kind,
                "isHot", a.hot ? "1" : "0", "stock", stocks);
    }

    /** The older line's own type codes (NewsContentSection.getDetailPageIntent): 002 images, 003 video, 004 link, 100 topic, 102 flash. */
    static String typeId(Art a) {
        return switch (a.kind) {
            case "atlas" -> "002";
            case "video", "live" -> "003";
            case "link" -> "004";
            case "special" -> "100";
            case "flash" -> "102";
            default -> "001";
        };
    }

    /**
     * The old line's topic page (ConferenceHomeBean): a tab per child node of the topic (type 203, a news list read
     * from url, paged by pageNo/pageSize), the first item of each as a banner, and the video cover and mp4 if it has one.
     */
    static Map<String, Object> conference(Req r, Art a) {
        List<Object> channels = map(a.subs, sub -> m("name", sub.name, "type", "203", "url", r.base + "/a/column/getSpecialList?nodeId=" + sub.nodeId));
        List<Art> banners = a.subs.stream().map(sub -> Views.subArts(r, sub)).filter(l -> !l.isEmpty()).map(l -> l.get(0))
                .distinct().collect(Collectors.toList());
        boolean video = Views.hasVideo(a);
        return vok(m("channels", channels, "banners", map(banners, x -> section(r, x)),
                "mp4", video ? Views.video(r, a).get("url") : null, "imgArr", video ? List.of(m("imgM", Views.pic(r, a))) : null));
    }

    static Map<String, Object> stock(Stock s) {
        return m("code", s.code, "name", s.name, "zxj", s.price, "zde", s.change, "zdf", s.pct, "flag", s.change.startsWith("-") ? "-1" : "1");
    }

    /** pageNo (1-based) / pageSize paging over a list. */
    static <T> List<Object> vpage(Req r, List<T> all, Function<T, Object> f) {
        int size = Math.max(1, r.i("pageSize", r.st.pageSize()));
        int from = Math.min(all.size(), (Math.max(1, r.i("pageNo", 1)) - 1) * size);
        return map(all.subList(from, Math.min(all.size(), from + size)), f);
    }

    static Map<String, Object> vcomment(Req r, Cmt c) {
        User u = r.st.users.get(c.userId);
        return m("id", String.valueOf(c.commentId), "articleId", String.valueOf(c.contId), "content", c.content, "date", c.pubTime,
                "nickname", u == null ? "网友" : u.nickname, "pic", u == null ? null : Views.avatar(r, u),
                "praise", String.valueOf(r.st.likeCount("m" + c.commentId, c.praise)));
    }

    static Node byCode(Req r) {
        String code = r.s("channel", "");
        return r.st.nodes.values().stream().filter(n -> code.equals(n.code) || code.equals(String.valueOf(n.nodeId))).findFirst().orElse(null);
    }

    static void register(StubServer s) {
        s.route("content/detail", Legacy::contDetail);
        s.route("jptnews-client-content-server/content/detail", r -> {
            Art a = r.st.art(r.l("contId", 0));
            return a == null ? Api.noContent(r) : ok(m("content", contentObj(r, a)));
        });
        s.route("comment/commentList", r -> {
            Art a = r.st.art(r.l("contId", 0));
            if (a == null) return Api.noContent(r);
            Map<String, Object> page = lpage(r, "commentList", r.st.roots(a.contId), c -> commentObj(r, c, true));
            List<Cmt> hot = r.st.commentsOf(a.contId).stream().filter(c -> r.st.likeCount("m" + c.commentId, c.praise) > 0)
                    .sorted(Comparator.comparingInt((Cmt c) -> r.st.likeCount("m" + c.commentId, c.praise)).reversed()).limit(3).collect(Collectors.toList());
            page.put("hotCommentList", map(hot, c -> commentObj(r, c, true)));
            page.put("recordTotal", String.valueOf(r.st.commentsOf(a.contId).size()));
            page.put("objInfo", listCont(r, a));
            return ok(page);
        });
        s.route("jptnews-client-content-server/specialNodeSingle", Legacy::special);
        s.route("jptnews-client-content-server/specialChildNode", Legacy::special);
        s.route("jptnews-client-content-server/specialNode", r -> {
            long id = r.l("nodeId", 0);
            Node n = r.st.node(id);
            Art a = r.st.art(n != null && n.contId != null ? Api.num(n.contId) : id);
            if (a == null || !a.kind.equals("special")) return Api.err(404, "专题不存在");
            return ok(m("nodeInfo", m("nodeId", String.valueOf(a.contId), "name", a.name, "pic", Views.pic(r, a), "description", a.summary,
                    "shareUrl", r.base + "/share/" + a.contId), "childList", map(a.subs, sub -> {
                        List<Art> arts = Views.subArts(r, sub);
                        return m("nodeId", String.valueOf(sub.nodeId), "name", sub.name, "hasMore", arts.size() > 3 ? "1" : "0",
                                "contList", map(arts.subList(0, Math.min(3, arts.size())), x -> listCont(r, x)));
                    })));
        });
        s.route("nodeContList", r -> {
            Node n = r.st.node(r.l("nodeId", 0));
            if (n == null) return Api.err(404, "节点不存在");
            Map<String, Object> page = lpage(r, "list", r.st.nodeList(n.nodeId, r.viewer), a -> listCont(r, a));
            page.put("nodeId", String.valueOf(n.nodeId));
            page.put("nodeInfo", nodeObj(r, n));
            return ok(page);
        });
        s.route("follow/jptList", r -> {
            if (r.me == null) return Api.noLogin();
            java.util.Set<Long> ids = r.st.set("follows:" + r.me.userId);
            Map<String, Object> page = lpage(r, "list", r.st.list(a -> Store.feed(a) && ids.contains(a.userId), r.viewer), a -> listCont(r, a));
            page.put("userList", map(new ArrayList<>(ids), id -> userLite(r, id)));
            return ok(page);
        });
        s.route("jptnews-client-content-server/userContList", r -> {
            long userId = r.l("userId", 0);
            Map<String, Object> page = lpage(r, "list", r.st.list(a -> a.userId == userId && !a.kind.equals("flash"), r.viewer), a -> listCont(r, a));
            page.put("userInfo", userLite(r, userId));
            return ok(page);
        });

        // ---- Volley
        s.route("a/app/getStartUpMessage", r -> vok(m("hasadv", true, "tophq", true, "abouturl", r.base + "/html/about",
                "yinsiurl", r.base + "/html/privacy", "welcome", List.of(r.base + "/img/1080x1920/welcome.png"),
                "update", m("verCode", r.st.setting("verCode"), "verName", r.st.setting("versionName"), "forceUpdateVerCode", "0",
                        "versionUrl", r.base + "/media/newsapp.apk", "updateMessage", "已是最新版本"),
                "autoCreatePic", m("header", r.base + "/img/750x200/header.png", "footer", r.base + "/img/750x200/footer.png"),
                "advertisement", m("adPicUrl", r.base + "/img/1080x1920/ad.png", "adTitle", "银河新闻", "adWapUrl", r.base + "/html/about",
                        "adData", r.st.art(101) == null ? null : section(r, r.st.art(101))),
                "stockData", m("stockDataUrl", r.base + "/a/hq/getStockIndex", "latesttime", Store.now(),
                        "stockwapurl_start", r.base + "/html/hq?code=", "stockwapurl_end", "",
                        "stocksharewapurl_start", r.base + "/html/hq?code=", "stocksharewapurl_end", ""))));
        s.route("a/app/home", r -> {
            List<Object> channels = map(r.st.nodes.values().stream().filter(n -> n.code != null).collect(Collectors.toList()),
                    n -> m("name", n.name, "sign", n.code, "channel", n.code, "url", r.base + "/a/column/getList?channel=" + n.code,
                            "imgon", r.base + "/img/48x48/on" + n.code + ".png", "imgoff", r.base + "/img/48x48/off" + n.code + ".png"));
            return vok(m("buttons", List.of(), "labels", channels, "channels", channels));
        });
        s.route("a/column/getList", r -> {
            Node n = byCode(r);
            if (n == null) return m("code", "404", "msg", "no such channel");
            List<Art> arts = r.st.nodeList(n.nodeId, r.viewer);
            boolean first = r.i("pageNo", 1) <= 1;
            return vok(m("list", vpage(r, arts, a -> section(r, a)), "banners", first ? map(arts.subList(0, Math.min(2, arts.size())), a -> section(r, a)) : List.of(),
                    "topline", first && !arts.isEmpty() ? List.of(section(r, arts.get(0))) : List.of(),
                    "toplinebanner", m("header", r.base + "/img/750x100/tlh.png", "header_ratio", 7.5, "bottom", r.base + "/img/750x100/tlb.png", "bottom_ratio", 7.5)));
        });
        s.prefix("a/column/content/", r -> {
            Art a = r.st.art(Api.num(r.path.substring(17)));
            if (a != null && a.kind.equals("special") && String.valueOf(r.ex.getRequestHeaders().getFirst("User-Agent")).contains("_JPushRegIdtest")) {
                return conference(r, a); // the topic page asks through net/JsonObjectRequest (its user agent); a page or StringRequest gets the HTML
            }
            return a == null ? new StubServer.Raw(404, "text/plain", "no such content".getBytes())
                    : new StubServer.Raw(200, "text/html;charset=utf-8", Views.url(r, a.body.isEmpty() ? "<p>" + a.summary + "</p>" : a.body).getBytes(StandardCharsets.UTF_8));
        });
        s.route("a/column/getSpecialList", r -> {
            Sub sub = r.st.subs.get(r.l("nodeId", 0));
            return sub == null ? m("code", "404", "msg", "节点不存在") : vok(m("list", vpage(r, Views.subArts(r, sub), a -> section(r, a))));
        });
        StubServer.Handler related = r -> {
            Art a = r.st.art(Api.num(r.path.substring(r.path.lastIndexOf('/') + 1)));
            if (a == null) return m("code", "404", "msg", "no such content");
            List<Art> same = r.st.list(x -> Store.feed(x) && x.contId != a.contId && x.nodeId == a.nodeId, r.viewer);
            List<Art> hot = r.st.hot(r.viewer).stream().filter(x -> x.contId != a.contId).limit(3).collect(Collectors.toList());
            return vok(m("column", List.of(m("cname", "相关新闻", "list", map(same.subList(0, Math.min(3, same.size())), x -> section(r, x))),
                    m("cname", "推荐新闻", "list", map(hot, x -> section(r, x))))));
        };
        s.prefix("a/column/getContentJson/", related);
        s.prefix("a/paper/getContentJson/", related);
        s.prefix("a/column/getFourHour/", r -> {
            Art a = r.st.art(Api.num(r.path.substring(r.path.lastIndexOf('/') + 1)));
            return a == null ? m("code", "404", "msg", "no such content") : vok(m("article", section(r, a), "content", Views.url(r, a.body)));
        });
        s.route("a/column/getComment", r -> {
            List<Cmt> list = Store.newest(r.st.commentsOf(r.l("id", 0)), Store.BY_ID);
            return m("code", "200", "msg", "", "list", vpage(r, list, c -> vcomment(r, c)), "total", String.valueOf(list.size()));
        });
        s.route("a/column/setComment", r -> {
            Art a = r.st.art(r.l("id", 0));
            String content = r.s("content", "").trim();
            if (a == null || content.isEmpty()) return m("code", "400", "msg", "参数错误");
            return vok(vcomment(r, r.st.addComment(a.contId, r.me == null ? 0 : r.me.userId, content, 0)));
        });
        s.route("getCommentsList.xhtm", r -> {
            List<Cmt> list = Store.newest(new ArrayList<>(r.st.comments), Store.BY_ID);
            return m("code", "200", "msg", "", "list", vpage(r, list, c -> vcomment(r, c)), "total", String.valueOf(list.size()));
        });
        s.route("a/column/search", r -> {
            List<Art> found = r.st.search(r.s("keyword", ""), 0, r.viewer);
            return m("code", "200", "msg", "", "list", vpage(r, found, a -> section(r, a)), "total", String.valueOf(found.size()));
        });
        s.route("a/paper/getNode", r -> {
            Store.Paper p = r.st.paper(r.s("date", ""));
            if (p == null) return m("code", "404", "msg", "当日无报纸");
            return vok(m("date", p.date, "dateStr", p.date.replaceFirst("(\\d+)-(\\d+)-(\\d+)", "$1年$2月$3日"), "list", vpage(r, p.pages, pg -> m(
                    "cover", r.base + "/img/600x900/p" + p.date + pg.node + ".png", "node", pg.node, "nodeName", pg.nodeName, "nodeTitle", pg.title,
                    "nodeOrder", String.valueOf(p.pages.indexOf(pg) + 1), "shareUrl", r.base + "/epaper/" + p.date + "/" + pg.node))));
        });
        s.route("a/paper/getList", r -> {
            Store.Paper p = r.st.paper(r.s("date", ""));
            String node = r.s("node", "");
            Store.Page pg = p == null ? null : p.pages.stream().filter(x -> x.node.equals(node)).findFirst().orElse(node.isEmpty() ? p.pages.get(0) : null);
            if (pg == null) return m("code", "404", "msg", "版面不存在");
            int i = p.pages.indexOf(pg);
            List<Art> arts = pg.contIds.stream().map(r.st::art).filter(java.util.Objects::nonNull).collect(Collectors.toList());
            return vok(m("list", map(arts, a -> section(r, a)), "dateStr", p.date, "cover", r.base + "/img/600x900/p" + p.date + pg.node + ".png",
                    "nodeName", pg.nodeName, "nodeTitle", pg.title, "nodeOrder", String.valueOf(i + 1),
                    "nextNode", i + 1 < p.pages.size() ? p.pages.get(i + 1).node : "", "prevNode", i > 0 ? p.pages.get(i - 1).node : ""));
        });
        s.route("a/hq/getHq", r -> {
            List<String> codes = r.list("stock");
            return vok(m("stockList", map(r.st.seed.stocks.stream().filter(x -> codes.isEmpty() || codes.contains(x.code)).collect(Collectors.toList()), Legacy::stock)));
        });
        s.route("a/hq/getStockIndex", r -> {
            List<Stock> all = new ArrayList<>(r.st.seed.stocks);
            all.sort(Comparator.comparingDouble((Stock x) -> Double.parseDouble(x.pct.replace("%", ""))).reversed());
            return vok(m("rectime", Store.now(), "stockIndex", map(r.st.seed.indexes, Legacy::stock),
                    "rising", map(all.stream().filter(x -> !x.change.startsWith("-")).collect(Collectors.toList()), Legacy::stock),
                    "declining", map(all.stream().filter(x -> x.change.startsWith("-")).collect(Collectors.toList()), Legacy::stock)));
        });
        s.route("a/statistics/event", r -> vok(null));
        s.route("a/app/uploadCrashFile", r -> {
            StubServer.Part f = r.parts.get("file");
            if (f == null) return m("code", "400", "msg", "缺少文件");
            String key = "crash/" + r.st.newId() + "-" + f.filename;
            r.st.files.put(key, new Store.Upload("text/plain", f.data));
            StubServer.log("stored oss/" + key + " (" + f.data.length + " bytes)");
            return vok(m("url", Account.ossUrl(r, key)));
        });
    }
}
