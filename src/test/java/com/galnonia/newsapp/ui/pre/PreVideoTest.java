/*
 * Fetches the details of video 201 with a blocking call and opens the full-screen preview through
 * PageJumper with the returned VideoBody. It then checks the URL the view was given, waits for
 * playback, and expects the back view's click to finish the page.
 */
package com.galnonia.newsapp.ui.pre;

import com.galnonia.newsapp.body.VideoBody;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.host.StandIn;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.PaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertTrue;

/** A video shown full screen (a topic's video item opens it through PageJumper). */
@RunWith(RobolectricTestRunner.class)
public class PreVideoTest extends StandIn {

    @Test
    public void videoPreviewPlaysTheVideoAndBackCloses() throws Exception {
        Map<String, Object> params = new HashMap<>();
        // The id goes into the request parameters as an Integer key "contId".
        params.put("contId", 201);
        VideoBody video = ApiClient.getInstance().getGsonService(PaperService.class).getVideoDetails(params)
                .blockingFirst().getData().getVideo();
        PreVideoActivity page = open(() -> PageJumper.INSTANCE.openVideoPreview(video));
        assertTrue(page.getBinding().videoView.getUrl().endsWith("/media/v201.mp4"));
        // The method reference is polled until the view reports that it is playing.
        await(page.getBinding().videoView::isPlaying);
        page.getBinding().ivBack.performClick();
        assertTrue(page.isFinishing());
    }
}
