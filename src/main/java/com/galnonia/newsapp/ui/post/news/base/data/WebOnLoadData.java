/*
 * Pairs two lists, vote info objects and VoteOptionBean entries, stored by reference with no
 * copying; each stays null until its setter is called.
 */
package com.galnonia.newsapp.ui.post.news.base.data;

import com.galnonia.newsapp.bean.VoteObject;

import java.util.ArrayList;

public class WebOnLoadData {
    private ArrayList<VoteObject> allVoteInfo;
    private ArrayList<VoteOptionBean> votedList;

    public ArrayList<VoteObject> getAllVoteInfo() {
        return this.allVoteInfo;
    }

    public ArrayList<VoteOptionBean> getVotedList() {
        return this.votedList;
    }

    public void setAllVoteInfo(ArrayList<VoteObject> allVoteInfo) {
        this.allVoteInfo = allVoteInfo;
    }

    public void setVotedList(ArrayList<VoteOptionBean> votedList) {
        this.votedList = votedList;
    }
}
