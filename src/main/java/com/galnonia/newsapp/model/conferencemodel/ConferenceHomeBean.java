/*
 * Conference page answer: BaseBean's code and msg plus a Data object with the tabs, banner
 * articles, a video address and picture entries.
 */
package com.galnonia.newsapp.model.conferencemodel;

import com.galnonia.newsapp.model.BaseBean;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;

import java.util.List;
import java.util.Map;

/**
 * Answer of a conference page: its tabs, top pictures and video or pictures.
 */
public class ConferenceHomeBean extends BaseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Exposes getters only, so its fields are filled by deserialization rather than by setters.
     */
    public static class Data {
        private List<ConferenceChannelsInfor> channels;
        private List<NewsContentSection> banners;
        private String mp4;
        /**
         * Each picture is a string-to-string map, and this class reads none of its keys.
         */
        private List<Map<String, String>> imgArr;

        public List<ConferenceChannelsInfor> getChannels() {
            return channels;
        }

        public List<NewsContentSection> getBanners() {
            return banners;
        }

        public String getMp4() {
            return mp4;
        }

        public List<Map<String, String>> getImgArr() {
            return imgArr;
        }
    }
}
