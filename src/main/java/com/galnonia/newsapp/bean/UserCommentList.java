package com.galnonia.newsapp.bean;

import java.util.ArrayList;

/**
 * A user's comments and the URL of the next page.
 */
public class UserCommentList {
    public String nextUrl;
    public ArrayList<CommentObject> commentList;
}
