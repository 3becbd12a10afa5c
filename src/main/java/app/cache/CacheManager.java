/*
 * Resolves the app's storage folders under a cache root and a files root, creating each folder
 * lazily, and converts beans to and from JSON text with Gson. Typed getters pair a fixed file name
 * with readFromFile; some names carry a user id, topic id or display name suffix. Stores for ad,
 * privacy, share, article and temp data are each opened once and shared through volatile fields,
 * using double-checked locking on the class. Clearing and size reporting are handed to
 * CacheCleaner.
 */
package app.cache;

import android.os.Environment;

import cn.bratetia.android.util.AppContext;
import cn.bratetia.android.util.IoUtils;
import cn.bratetia.android.util.PosterFileStore;

import com.galnonia.newsapp.bean.AllNodes;
import com.galnonia.newsapp.bean.ChannelContList;
import com.galnonia.newsapp.bean.CommentList;
import com.galnonia.newsapp.bean.MinePopularize;
import com.galnonia.newsapp.bean.MineUsers;
import com.galnonia.newsapp.bean.ProvinceList;
import com.galnonia.newsapp.bean.RedMark;
import com.galnonia.newsapp.bean.RegionList;
import com.galnonia.newsapp.bean.SearchHotInfo;
import com.galnonia.newsapp.bean.Seashell;
import com.galnonia.newsapp.bean.SubjectNodeList;
import com.galnonia.newsapp.bean.WelcomeInfo;
import com.galnonia.newsapp.bean.parse.CacheInfo;
import com.google.gson.Gson;

import user.UserManager;

import java.io.File;

public class CacheManager {

    /**
     * Size arguments for the stores opened below. The multiplications give 20,971,520, 31,457,280
     * and 104,857,600, all within int range.
     */
    public static final int AD_CACHE_SIZE = 20 * 1024 * 1024;
    public static final int SHARE_CACHE_SIZE = 30 * 1024 * 1024;
    public static final int DEFAULT_CACHE_SIZE = 100 * 1024 * 1024;
    /**
     * Passed as the third argument when the article store is opened; the other stores pass
     * Integer.MAX_VALUE or 1 there.
     */
    public static final int MAX_ARTICLE_COUNT = 500;
    private static File jsonDir; // 缓存数据目录
    private static File crashDir;// 崩溃日志目录
    private static File privacyDir; // 隐私目录
    private static File adDir;// 广告缓存目录
    private static File articleDir;// 文章缓存
    private static File htmlDir;
    private static File htmlDebugDir;
    private static File tempDir;
    private static File shareDir;
    private static File offlineDir;
    private static File sortDir;
    private static File cacheRoot;
    private static File filesRoot;
    /**
     * The double-checked locking below opens each store at most once per process. volatile lets
     * threads that read the field without the lock see the fully built instance.
     */
    private static volatile PosterFileStore shareCache;
    private static volatile PosterFileStore privacyCache;
    private static volatile PosterFileStore adCache;
    private static volatile PosterFileStore articleCache;
    private static volatile PosterFileStore tempCache;
    static {
        cacheRoot = AppContext.getContext().getCacheDir();
        filesRoot = AppContext.getContext().getFilesDir();
        // External folders replace the internal ones only when storage reports MEDIA_MOUNTED and
        // the returned folder is non-null and already exists. Each root is decided on its own, so
        // the cache root can be external while the files root stays internal.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File externalCache = AppContext.getContext().getExternalCacheDir();
            if (externalCache != null && externalCache.exists()) {
                cacheRoot = externalCache;
            }

            File externalFiles = AppContext.getContext().getExternalFilesDir(null);
            if (externalFiles != null && externalFiles.exists()) {
                filesRoot = externalFiles;
            }
        }
    }


    /**
     * 删除缓存目录
     */
    public static void clearJsonDir() {
        // Only the json folder is removed; the section and channel node files sit in the sort
        // folder under the files root and survive this call. The next getJsonDir call recreates
        // the folder.
        CacheCleaner.deleteDir(getJsonDir());
    }

    /**
     * 清空缓存
     */
    public static void clearAppCache() {
        CacheCleaner.clearAppCache(AppContext.getContext());
    }

    public static CacheInfo getSectionNodesMore() {
        return readFromFile(getSectionNodesMoreFile(), CacheInfo.class);
    }


    public static File getSectionNodesMoreFile() {
        return new File(getSortDir(), "key_section_nodes_more");
    }

    public static CacheInfo getSectionNodes() {
        return readFromFile(getSectionNodesFile(), CacheInfo.class);
    }


    public static File getSectionNodesFile() {
        return new File(getSortDir(), "key_section_nodes");
    }


    /**
     * Every folder getter follows this pattern: build the File once, then check on each call that
     * it exists and recreate it with mkdirs if not. A folder deleted by a cache clear therefore
     * comes back the next time it is requested.
     */
    public static File getTempDir() {
        if (tempDir == null) {
            tempDir = new File(cacheRoot, "temp");
        }
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        return tempDir;
    }

    public static File getShareDir() {
        if (shareDir == null) {
            shareDir = new File(cacheRoot, "share");
        }
        if (!shareDir.exists()) {
            shareDir.mkdirs();
        }
        return shareDir;
    }

    public static File getOfflineDir() {
        if (offlineDir == null) {
            offlineDir = new File(cacheRoot, "offline");
        }
        if (!offlineDir.exists()) {
            offlineDir.mkdirs();
        }
        return offlineDir;
    }

    public static File getJsonDir() {
        if (jsonDir == null) {
            jsonDir = new File(cacheRoot, "json");
        }
        if (!jsonDir.exists()) {
            jsonDir.mkdirs();
        }
        return jsonDir;
    }

    /**
     * Privacy data is kept under the files root, not the cache root.
     */
    public static File getPrivacyDir() {
        if (privacyDir == null) {
            privacyDir = new File(filesRoot, "privacy");
        }
        if (!privacyDir.exists()) {
            privacyDir.mkdirs();
        }
        return privacyDir;
    }

    public static File getAdDir() {
        if (adDir == null) {
            adDir = new File(cacheRoot, "ad");
        }
        if (!adDir.exists()) {
            adDir.mkdirs();
        }
        return adDir;
    }

    public static File getArticleDir() {
        if (articleDir == null) {
            articleDir = new File(cacheRoot, "article");
        }
        if (!articleDir.exists()) {
            articleDir.mkdirs();
        }
        return articleDir;
    }

    public static File getCrashDir() {
        if (crashDir == null) {
            crashDir = new File(cacheRoot, "crash");
        }
        if (!crashDir.exists()) {
            crashDir.mkdirs();
        }
        return crashDir;
    }


    /**
     * Keyed by the current user id, so an id of 42 gives key_user_seashell_42 and each account
     * reads its own copy. Switching users changes which file is read but does not delete the old
     * one.
     */
    public static File getSeashellFile() {
        return new File(getJsonDir(), "key_user_seashell_" + UserManager.getUserId());
    }

    public static File getRedMarkFile() {
        return new File(getJsonDir(), "key_user_red_mark_" + UserManager.getUserId());
    }

    public static File getMineUsersFile() {
        return new File(getJsonDir(), "key_user_info_" + UserManager.getUserId());
    }


    public static File getMinePopularizeFile() {
        return new File(getJsonDir(), "key_mine_popularize");
    }


    public static File getWelcomeInfoFile() {
        return new File(getJsonDir(), "key_loading");
    }


    public static File getRegionListFile() {
        return new File(getJsonDir(), "key_region_list");
    }


    public static File getProvinceListFile() {
        return new File(getJsonDir(), "key_province_list");
    }


    public static File getSearchHotFile() {
        return new File(getJsonDir(), "key_search_hot");
    }

    /**
     * The topic id is appended verbatim, so a null id yields the suffix null by Java string
     * concatenation.
     */
    public static File getChannelContListFile(String topicId) {
        return new File(getJsonDir(), "key_channel_cont_list_" + topicId);
    }


    public static File getSubjectNodeListFile() {
        return new File(getJsonDir(), "key_subject_node_list");
    }


    public static File getGovNodesFile() {
        return new File(getJsonDir(), "key_all_gov_nodes");
    }


    public static File getAllNodesFile(String displayName) {
        return new File(getJsonDir(), "key_all_nodes_" + displayName);
    }

    /**
     * Unlike the other per-topic files, this one goes in the sort folder, not the json folder.
     */
    public static File getChannelNodesFile(String topicId) {
        return new File(getSortDir(), "key_channel_nodes_" + topicId);
    }

    public static File getGovContListFile(String displayName) {
        return new File(getJsonDir(), "key_gov_cont_list_" + displayName);
    }


    /**
     * This method is also static synchronized, which holds the same CacheManager.class monitor, so
     * every call is serialised and the inner block simply re-enters that monitor. The store opens
     * on the ad folder with 20,971,520 and Integer.MAX_VALUE.
     */
    public static synchronized PosterFileStore getAdCache() {
        if (adCache == null) {
            synchronized (CacheManager.class) {
                if (adCache == null) {
                    adCache = PosterFileStore.Companion.open(getAdDir(), AD_CACHE_SIZE,
                            Integer.MAX_VALUE);
                }
            }
        }
        return adCache;
    }

    /**
     * Opened on the privacy folder under the files root, with 104,857,600 and 1 as its size
     * arguments.
     */
    public synchronized static PosterFileStore getPrivacyCache() {
        if (privacyCache == null) {
            synchronized (CacheManager.class) {
                if (privacyCache == null) {
                    privacyCache = PosterFileStore.Companion.open(getPrivacyDir(), DEFAULT_CACHE_SIZE,
                            1);
                }
            }
        }
        return privacyCache;
    }

    /**
     * Unlike the ad and privacy getters, this method reads the volatile field without locking and
     * synchronises only while the store is still null.
     */
    public static PosterFileStore getShareCache() {
        if (shareCache == null) {
            synchronized (CacheManager.class) {
                if (shareCache == null) {
                    shareCache = PosterFileStore.Companion.open(getShareDir(), SHARE_CACHE_SIZE,
                            Integer.MAX_VALUE);
                }
            }
        }
        return shareCache;
    }

    public static PosterFileStore getArticleCache() {
        if (articleCache == null) {
            synchronized (CacheManager.class) {
                if (articleCache == null) {
                    // Passes Integer.MAX_VALUE second and MAX_ARTICLE_COUNT third, the reverse of
                    // the other stores' pattern.
                    articleCache = PosterFileStore.Companion.open(getArticleDir(), Integer.MAX_VALUE,
                            MAX_ARTICLE_COUNT);
                }
            }
        }
        return articleCache;
    }

    public static PosterFileStore getTempCache() {
        if (tempCache == null) {
            synchronized (CacheManager.class) {
                if (tempCache == null) {
                    tempCache = PosterFileStore.Companion.open(getTempDir(), DEFAULT_CACHE_SIZE,
                            Integer.MAX_VALUE);
                }
            }
        }
        return tempCache;
    }

    /**
     * Always uses the context's internal files folder and ignores the external root chosen at
     * class load. The File is rebuilt on every call instead of being kept in a field.
     */
    public static File getSkinDir() {
        final File root = new File(
                AppContext.getContext().getFilesDir(),
                "skin");
        if (!root.exists()) {
            root.mkdirs();
        }
        return root;
    }

    public static File getSortDir() {
        if (sortDir == null) {
            sortDir = new File(filesRoot, "sort");
        }
        if (!sortDir.exists()) {
            sortDir.mkdirs();
        }
        return sortDir;
    }

    public static File getHtmlDir() {
        if (htmlDir == null) {
            htmlDir = new File(filesRoot, "html");
        }
        if (!htmlDir.exists()) {
            htmlDir.mkdirs();
        }
        return htmlDir;
    }

    public static File getHtmlDebugDir() {
        if (htmlDebugDir == null) {
            htmlDebugDir = new File(filesRoot, "html_debug");
        }
        if (!htmlDebugDir.exists()) {
            htmlDebugDir.mkdirs();
        }
        return htmlDebugDir;
    }

    /**
     * Creates nothing: this returns true only if getHtmlDebugDir has already run in this process
     * and the folder still exists, because the field stays null until then.
     */
    public static boolean hasHtmlDebugDir() {
        return htmlDebugDir != null && htmlDebugDir.exists();
    }


    public static MinePopularize getMinePopularize() {
        return readFromFile(getMinePopularizeFile(), MinePopularize.class);
    }

    public static Seashell getSeashell() {
        return readFromFile(getSeashellFile(), Seashell.class);
    }


    public static RedMark getRedMark() {
        return readFromFile(getRedMarkFile(), RedMark.class);
    }

    public static MineUsers getMineUsers() {
        return readFromFile(getMineUsersFile(), MineUsers.class);
    }


    public static WelcomeInfo getWelcomeInfo() {
        return readFromFile(getWelcomeInfoFile(), WelcomeInfo.class);
    }

    public static RegionList getRegionList() {
        return readFromFile(getRegionListFile(), RegionList.class);
    }

    public static ProvinceList getProvinceList() {
        return readFromFile(getProvinceListFile(), ProvinceList.class);
    }


    public static SearchHotInfo getSearchHotInfo() {
        return readFromFile(getSearchHotFile(), SearchHotInfo.class);
    }

    public static ChannelContList getChannelContList(String topicId) {
        return readFromFile(getChannelContListFile(topicId), ChannelContList.class);
    }


    public static CacheInfo getChannelNodes(String topicId) {
        return readFromFile(getChannelNodesFile(topicId), CacheInfo.class);
    }


    public static AllNodes getAllNodes(String displayName) {
        return readFromFile(getAllNodesFile(displayName), AllNodes.class);
    }

    /**
     * The gov nodes file is parsed as a ChannelContList, unlike getAllNodes, which parses
     * AllNodes.
     */
    public static ChannelContList getGovNodes() {
        return readFromFile(getGovNodesFile(), ChannelContList.class);
    }


    public static SubjectNodeList getSubjectNodeList() {
        return readFromFile(getSubjectNodeListFile(), SubjectNodeList.class);
    }

    // File -> object
    public static <T> T readFromFile(File file, Class<T> clazz) {
        // Builds a new Gson on every call. Gson returns null for null text and throws
        // JsonSyntaxException for malformed text, so the result depends on what IoUtils.readText
        // returns for the file.
        return new Gson().fromJson(IoUtils.readText(file),
                clazz);
    }

    // cache -> object
    public static <T> T readFromCache(PosterFileStore cache, String key, Class<T> clazz) {
        // The stored value comes from cache.getString(key) and is parsed in the same way as file
        // text.
        return new Gson().fromJson(cache.getString(key), clazz);
    }

    // object -> cache
    public static <T> void writeToCache(PosterFileStore cache, String key, T object) {
        // Serialises using the object's runtime class, so subclass fields are kept. A null object
        // throws NullPointerException at getClass before anything is stored.
        cache.put(key, new Gson().toJson(object, object.getClass()));
    }

    // object -> File
    public static <T> void writeToFile(File file, T object) {
        // Serialises the same way as writeToCache, then writes the text through IoUtils.writeText.
        IoUtils.writeText(file, new Gson().toJson(object, object.getClass()));
    }


    /**
     * Comments are stored in the article store under the bare topic id, not as a file in the json
     * folder.
     */
    public static CommentList getCommentList(String topicId) {
        return readFromCache(getArticleCache(), topicId, CommentList.class);
    }

    // 获取缓存大小
    public static String getCacheSizeText() {
        return CacheCleaner.getCacheSizeText(AppContext.getContext());
    }

    // The same files, folders and stores under the shorter names callers use.
    public static File tempDir() {
        return getTempDir();
    }

    public static File htmlDir() {
        return getHtmlDir();
    }

    public static File htmlDebugDir() {
        return getHtmlDebugDir();
    }

    /**
     * Both user-info names resolve to the per-user key_user_info_ file.
     */
    public static File userInfoFile() {
        return getMineUsersFile();
    }

    public static File getUserInfoFile() {
        return getMineUsersFile();
    }

    public static File welcomeFile() {
        return getWelcomeInfoFile();
    }

    public static File channelNodesFile(String topicId) {
        return getChannelNodesFile(topicId);
    }

    public static PosterFileStore adCache() {
        return getAdCache();
    }

    public static PosterFileStore privacyCache() {
        return getPrivacyCache();
    }

    public static PosterFileStore shareCache() {
        return getShareCache();
    }

    public static PosterFileStore tempCache() {
        return getTempCache();
    }

    /**
     * Only forwards the call, so behaviour, including the failure on a null object, matches
     * writeToFile and writeToCache.
     */
    public static <T> void writeJson(File file, T object) {
        writeToFile(file, object);
    }

    public static <T> void writeCache(PosterFileStore cache, String key, T object) {
        writeToCache(cache, key, object);
    }

    public static void clearCache() {
        clearAppCache();
    }

    public static String getCacheSize() {
        return getCacheSizeText();
    }
}
