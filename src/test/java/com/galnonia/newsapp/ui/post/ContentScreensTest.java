package com.galnonia.newsapp.ui.post;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.host.AppLauncher;
import com.galnonia.newsapp.ui.post.atlas.comment.ImageAtlasCommentActivity;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The other content screens a card opens: gallery, topic, activity, works, citizens' call, e-paper, web pages. */
public class ContentScreensTest extends ContentTest {

    @Test
    public void gallerySwipesThroughItsImagesAndOpensItsComments() throws Exception {
        Activity gallery = open(7, "key_cont_id", "301");
        assertNotNull(withText(root(gallery), "1/3"));
        ((ViewPager) gallery.findViewById(R.id.ul)).setCurrentItem(1);
        AppLauncher.runFor(300);
        assertNotNull(withText(root(gallery), "2/3"));
        assertNotNull(withText(root(gallery), "新品发布现场"));
        click(gallery.findViewById(R.id.m6));
        Activity comments = next();
        assertTrue(comments instanceof ImageAtlasCommentActivity);
        assertNotNull(withText(root(comments), "现场很热闹。"));
    }

    @Test
    public void topicShowsItsColumnsAsTabs() throws Exception {
        Activity topic = open(9, "key_cont_id", "501");
        assertNotNull(withText(root(topic), "专题：2024降准观察"));
        assertNotNull(withText(root(topic), "深度解读"));
        assertNotNull(withText(root(topic), "一季度GDP同比增长5.3%"));
    }

    @Test
    public void activityShowsItsIntroductionAndItsWorks() throws Exception {
        Activity act = open(13, "key_cont_id", "601");
        assertNotNull(withText(root(act), "2099-12-31 23:59"));
        ((ViewPager2) act.findViewById(R.id.viewPager2)).setCurrentItem(1);
        AppLauncher.runFor(1500);
        assertNotNull(withText(root(act), "夜景延时"));
    }

    @Test
    public void worksShowTheirAuthorAndTitle() throws Exception {
        Activity works = open(14, "key_cont_id", "602");
        assertNotNull(withText(root(works), "作者：张三"));
        assertNotNull(withText(root(works), "清晨的江边"));
    }

    @Test
    public void citizensCallShowsTheOfficialReplyAndComments() throws Exception {
        Activity call = open(31, "key_cont_id", "1101");
        RecyclerView list = call.findViewById(R.id.qe);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppLauncher.runFor(300);
        assertNotNull(withText(root(call), "已通知市政部门，将于三日内修复。"));
        assertNotNull(withText(root(call), "我家附近也是。"));
    }
}
