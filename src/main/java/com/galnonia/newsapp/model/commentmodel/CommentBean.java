/*
 * Comment list answer: BaseBean's code and msg plus list, one page of CommentDataBean entries.
 */
package com.galnonia.newsapp.model.commentmodel;

import com.galnonia.newsapp.model.BaseBean;
import java.util.List;

/**
 * Answer of a comment list page.
 */
public class CommentBean extends BaseBean {
    private List<CommentDataBean> list;

    public List<CommentDataBean> getList() {
        return list;
    }

    public void setList(List<CommentDataBean> list) {
        this.list = list;
    }
}
