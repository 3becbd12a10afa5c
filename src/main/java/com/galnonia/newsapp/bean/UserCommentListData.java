package com.galnonia.newsapp.bean;

/**
 * One page of a user's comments (comment/userCommentList).
 */
public class UserCommentListData extends BaseInfo {
    public UserCommentList data;
}
