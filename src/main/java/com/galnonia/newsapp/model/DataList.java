package com.galnonia.newsapp.model;

/**
 * Shared keys of the old line. m_fullVideoTicket: the extras FullVideoActivity reads (video
 * address, start position).
 */
public class DataList {
    public static final String[] m_fullVideoTicket = {"url", "position"};
}
