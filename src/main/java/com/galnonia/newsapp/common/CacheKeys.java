/*
 * Collects the string keys used to store and look up cached data. Each value whose name ends in
 * Prefix also ends with an underscore, and it forms a full key only after more text is joined on:
 * for example, key_all_nodes_ joined with 42 gives key_all_nodes_42. The private constructor
 * leaves INSTANCE as the only object of this class.
 */
package com.galnonia.newsapp.common;

import androidx.annotation.NonNull;

/**
 * 缓存的key
 */
public final class CacheKeys {

    private CacheKeys() {

    }

    /**
     * A single holder object that carries no state of its own, because every key is static.
     */
    public final static CacheKeys INSTANCE = new CacheKeys();

    @NonNull
    public static final String subjectNodeList = "key_subject_node_list";
    @NonNull
    public static final String searchHot = "key_search_hot";
    @NonNull
    public static final String allNodesPrefix = "key_all_nodes_";

    @NonNull
    public static final String allGovNodes = "key_all_gov_nodes";

    @NonNull
    public static final String sectionNodes = "key_section_nodes";

    @NonNull
    public static final String sectionNodesMore = "key_section_nodes_more";

    @NonNull
    public static final String loading = "key_loading";

    @NonNull
    public static final String channelNodesPrefix = "key_channel_nodes_";

    @NonNull
    public static final String channelContListPrefix = "key_channel_cont_list_";

    @NonNull
    public static final String govContListPrefix = "key_gov_cont_list_";

    @NonNull
    public static final String userInfoPrefix = "key_user_info_";
    @NonNull
    public static final String userSeashellPrefix = "key_user_seashell_";
    @NonNull
    public static final String minePopularize = "key_mine_popularize";

    @NonNull
    public static final String userRedMarkPrefix = "key_user_red_mark_";

    @NonNull
    public static final String regionList = "key_region_list";

    @NonNull
    public static final String provinceList = "key_province_list";
}
