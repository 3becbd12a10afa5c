// A stand-in for the app's server, which can't be had here: the in-memory data, loaded from seed.json.
package com.galnonia.newsapp.stub;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Store {
    static final class Node { long nodeId, parentId; String tab, name, desc, link, contId, code; int nodeType, forwardType; boolean isChannel; }
    static final class Sub { long nodeId; String name, content; int type; List<Long> contIds = new ArrayList<>(); }
    static final class Entry { String time, name, text; boolean img; int duration; }
    static final class Art {
        long contId, nodeId, userId, actNode;
        String kind, name, summary, source, author, pubTime, body, link, expireTime, livePreTime, videoUrl, coverUrl, reply;
        int praise, duration, liveType;
        boolean hot, push, voice, red, closeFrontComment;
        List<Long> tags = new ArrayList<>();
        List<String> images = new ArrayList<>(), imageUrls;
        List<Sub> subs = new ArrayList<>();
        List<Entry> timeline = new ArrayList<>();
    }
    static final class User { long userId; int sex, userType, fans; String mobile, pwd, nickname, perDesc, area, pic; }
    static final class Cmt { long commentId, contId, userId, quoteId, parentId; String content, pubTime; int praise; }
    static final class Tag { long tagId; int tagType; String name; }
    static final class Stock { long tagId; String code, name, price, change, pct; }
    static final class Word { String word, remark; int type; }
    static final class Page { String node, nodeName, title; List<Long> contIds = new ArrayList<>(); }
    static final class Paper { String date; List<Page> pages = new ArrayList<>(); }
    static final class Seed {
        Map<String, String> settings; Map<String, List<String>> pages;
        List<Node> nodes; List<Tag> tags; List<Stock> indexes, stocks; List<User> users; List<Art> articles;
        List<Cmt> comments; List<Word> hotWords; List<Paper> papers;
    }
    static final class Upload { final String type; final byte[] data; Upload(String type, byte[] data) { this.type = type; this.data = data; } }

    final Seed seed;
    final Map<Long, Node> nodes = new LinkedHashMap<>();
    final Map<Long, Art> arts = new LinkedHashMap<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<Long, Sub> subs = new HashMap<>();
    final List<Cmt> comments = new ArrayList<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<String, Set<String>> likes = new HashMap<>();
    final Map<String, Set<Long>> sets = new HashMap<>();
    final Map<Long, Long> replyRead = new HashMap<>();
    final Map<String, Integer> searches = new HashMap<>();
    final Map<String, Upload> files = new HashMap<>();
    final Map<String, Map<Integer, byte[]>> multiparts = new HashMap<>();
    final List<Map<String, Object>> feedbacks = new ArrayList<>(), reports = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 10000;

    Store() {
        try (InputStreamReader in = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(in, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
        seed.nodes.forEach(n -> nodes.put(n.nodeId, n));
        seed.users.forEach(u -> users.put(u.userId, u));
        for (Art a : seed.articles) {
            arts.put(a.contId, a);
            a.subs.forEach(s -> subs.put(s.nodeId, s));
        }
        for (Cmt c : seed.comments) {
            Cmt q = comment(c.quoteId);
            c.parentId = q == null ? 0 : (q.parentId != 0 ? q.parentId : q.commentId);
            comments.add(c);
        }
    }

    String setting(String k) { return seed.settings.getOrDefault(k, ""); }

    int pageSize() { return Integer.parseInt(setting("pageSize")); }

    long newId() { return ++nextId; }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()); }

    static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    // ---- users and sessions

    User userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    User userByMobile(String mobile) {
        return users.values().stream().filter(u -> u.mobile != null && u.mobile.equals(mobile)).findFirst().orElse(null);
    }

    String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.userId);
        return token;
    }

    User newUser(String mobile) {
        User u = new User();
        u.userId = newId();
        u.mobile = mobile;
        u.pwd = "";
        u.nickname = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        u.perDesc = "";
        u.area = "";
        users.put(u.userId, u);
        return u;
    }

    void dropUser(User u) {
        users.remove(u.userId);
        tokens.values().removeIf(id -> id == u.userId);
    }

    String issueCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        sms.put(mobile, code);
        return code;
    }

    // ---- per-user / per-device sets ("fav:u1", "followNode:d<uuid>", "followUser:<id>", ...)

    Set<Long> set(String name) { return sets.computeIfAbsent(name, k -> new LinkedHashSet<>()); }

    boolean toggle(String name, long id, boolean cancel) {
        Set<Long> s = set(name);
        if (cancel) s.remove(id); else s.add(id);
        return !cancel;
    }

    int likeCount(String what, int base) { return base + likes.getOrDefault(what, Set.of()).size(); }

    int like(String what, String who, int base) {
        likes.computeIfAbsent(what, k -> new LinkedHashSet<>()).add(who);
        return likeCount(what, base);
    }

    // ---- content

    Art art(long id) { return arts.get(id); }

    Node node(long id) { return nodes.get(id); }

    List<Node> children(long id) {
        return nodes.values().stream().filter(n -> n.parentId == id && id != 0).collect(Collectors.toList());
    }

    /** Newest first, filtered; the viewer's dislikes are dropped. */
    List<Art> list(Predicate<Art> p, String viewer) {
        Set<Long> disliked = set("dislike:" + viewer);
        return arts.values().stream().filter(p).filter(a -> !disliked.contains(a.contId))
                .sorted(Comparator.comparing((Art a) -> a.pubTime).reversed()).collect(Collectors.toList());
    }

    static boolean feed(Art a) { return !a.kind.equals("flash") && !a.kind.equals("works"); }

    List<Art> nodeList(long nodeId, String viewer) {
        Set<Long> ids = new LinkedHashSet<>();
        ids.add(nodeId);
        children(nodeId).forEach(n -> ids.add(n.nodeId));
        return list(a -> ids.contains(a.nodeId) && (a.kind.equals("flash") || feed(a)), viewer);
    }

    int hotScore(Art a) { return likeCount("c" + a.contId, a.praise) + commentsOf(a.contId).size() * 2 + (a.hot ? 10 : 0); }

    List<Art> hot(String viewer) {
        List<Art> all = list(Store::feed, viewer);
        all.sort(Comparator.comparingInt(this::hotScore).reversed());
        return all;
    }

    static String text(Art a) { return (a.name + " " + a.summary + " " + a.body).replaceAll("<[^>]*>", " ").toLowerCase(); }

    List<Art> search(String word, int type, String viewer) {
        String w = word == null ? "" : word.trim().toLowerCase();
        if (!w.isEmpty()) searches.merge(w, 1, Integer::sum);
        return list(a -> !a.kind.equals("works") && (w.isEmpty() || text(a).contains(w)) && switch (type) {
            case 1 -> a.kind.equals("news") || a.kind.equals("atlas") || a.kind.equals("link") || a.kind.equals("flash");
            case 2 -> a.kind.equals("video");
            case 3 -> a.kind.equals("special");
            case 4 -> a.kind.equals("activity");
            case 5 -> a.kind.equals("live");
            default -> true;
        }, viewer);
    }

    List<Stock> searchStocks(String word) {
        String w = word == null ? "" : word.trim().toLowerCase();
        return seed.stocks.stream().filter(s -> (s.name + s.code).toLowerCase().contains(w)).collect(Collectors.toList());
    }

    List<Word> hotWords() {
        List<Word> words = new ArrayList<>(seed.hotWords);
        words.sort(Comparator.comparingInt((Word x) -> -searches.getOrDefault(x.word.toLowerCase(), 0)));
        return words;
    }

    Tag tag(long id) {
        for (Tag t : seed.tags) if (t.tagId == id) return t;
        for (Stock s : seed.stocks) {
            if (s.tagId == id) {
                Tag t = new Tag();
                t.tagId = id;
                t.tagType = 2;
                t.name = s.name;
                return t;
            }
        }
        return null;
    }

    Paper paper(String date) {
        for (Paper p : seed.papers) if (date == null || date.isEmpty() || p.date.equals(date)) return p;
        return null;
    }

    // ---- comments

    Cmt comment(long id) {
        if (id == 0) return null;
        for (Cmt c : comments) if (c.commentId == id) return c;
        return null;
    }

    List<Cmt> commentsOf(long contId) {
        return comments.stream().filter(c -> c.contId == contId).collect(Collectors.toList());
    }

    static <T> List<T> newest(List<T> list, Comparator<T> order) {
        list.sort(order.reversed());
        return list;
    }

    static final Comparator<Cmt> BY_ID = Comparator.comparingLong(c -> c.commentId);

    List<Cmt> roots(long contId) {
        return newest(comments.stream().filter(c -> c.contId == contId && c.parentId == 0).collect(Collectors.toList()), BY_ID);
    }

    List<Cmt> replies(long parentId) {
        return comments.stream().filter(c -> c.parentId == parentId).sorted(BY_ID).collect(Collectors.toList());
    }

    List<Cmt> byUser(long userId) {
        return newest(comments.stream().filter(c -> c.userId == userId).collect(Collectors.toList()), BY_ID);
    }

    /** Comments that quote one of this user's comments, newest first. */
    List<Cmt> repliesTo(long userId) {
        return newest(comments.stream().filter(c -> {
            Cmt q = comment(c.quoteId);
            return q != null && q.userId == userId && c.userId != userId;
        }).collect(Collectors.toList()), BY_ID);
    }

    Cmt addComment(long contId, long userId, String content, long quoteId) {
        Cmt c = new Cmt();
        c.commentId = newId();
        c.contId = contId;
        c.userId = userId;
        c.content = content;
        c.pubTime = now();
        Cmt q = comment(quoteId);
        if (q != null) {
            c.quoteId = q.commentId;
            c.parentId = q.parentId != 0 ? q.parentId : q.commentId;
        }
        comments.add(c);
        return c;
    }

    boolean deleteComment(long id, long userId) {
        Cmt c = comment(id);
        if (c == null || c.userId != userId) return false;
        comments.removeIf(x -> x.commentId == id || x.parentId == id);
        return true;
    }
}
