/*
 * Turns the article body fragment from a detail-page response into a complete HTML document for a
 * WebView. applyContentHtml takes the content object out of the page, passes its HTML through
 * wrapPage and stores the result back. Running it twice on the same page would therefore nest one
 * document inside another. wrapPage reads the font size, network type, web bundle state and debug
 * flag at call time, so the markup reflects those settings only as they were at that moment.
 */
package app.html;

import android.webkit.WebView;

import com.galnonia.newsapp.App;
import com.galnonia.newsapp.bean.ContDetailPage;
import com.galnonia.newsapp.bean.ContDetailPageData;
import com.galnonia.newsapp.bean.ContentObject;
import com.galnonia.newsapp.lib.web.WebDistManager;
import com.google.gson.Gson;

import app.cache.CacheManager;
import app.prefs.AppPrefs;

import java.util.HashMap;
import java.util.Map;

public class DetailHtml {

    /**
     * Only isSize affects the result; the other flags are ignored. When isSize is false the output
     * is "{}", and with isSize true and a stored font size of 3 it is {"text_size":"3"}.
     */
    public static String buildSettings(boolean isSize, boolean isFont, boolean isNight, boolean isNet) {
        Map<String, String> tmpMap = new HashMap<>(1);
        if (isSize) {
            tmpMap.put("text_size", String.valueOf(AppPrefs.getFontSize()));
        }

        Gson gson = new Gson();
        return gson.toJson(tmpMap);
    }


    public static void applyContentHtml(ContDetailPage contDetailPage) {
        ContDetailPageData contDetail = contDetailPage.getData();
        if (contDetail != null) {
            ContentObject content = contDetail.getContent();
            if (content != null) {
                String tmpHtml = wrapPage(content.getHtml());
                // Overwrites the body in place, so afterwards the page object holds the full
                // wrapped document rather than the bare fragment.
                contDetailPage.getData().getContent().setHtml(tmpHtml);
            }
        }
    }


    /**
     * Wraps the article body in a full HTML page that loads the detail styles and scripts
     * from the downloaded web bundle, the debug directory or the bundled assets.
     */
    public static String wrapPage(String strHtml) {
        int fontSize = AppPrefs.getFontSize();

        // Sizes 1, 3, 4 and 5 each map to their own class; 2 and any other value, including
        // out-of-range ones, fall back to "fontml".
        String fontSizeStyle= "fontml";
        if (fontSize == 1) {
            fontSizeStyle = "fontsm";
        } else if (fontSize == 3) {
            fontSizeStyle = "fontbig";
        } else if (fontSize == 4) {
            fontSizeStyle = "fontexbig";
        } else if (fontSize == 5) {
            fontSizeStyle = "fontlabig";
        }

        String networkStyle = App.is4GConnected() ? "netfourg" : "netwifi";

        String baseUrl;
        if (WebDistManager.getInstance().isReady()) {
            baseUrl = "file://" + WebDistManager.getInstance().getRootDir() + "/android_dist";
        } else {
            baseUrl = "file:///android_asset";
        }

        // Checked after the bundle choice, so debug mode overrides both the downloaded bundle and
        // the bundled assets.
        if (AppPrefs.isDebugWebMode()) {
            baseUrl = "file://" + CacheManager.htmlDebugDir() + "/android_dist";
        }

        // The first six placeholders take baseUrl for the stylesheet and script paths, the next
        // five fill the wrapper div's class list, and the last inserts the body as-is inside that
        // div.
        return String.format("<!DOCTYPE html>\n" +
                "<html lang=\"cn\">\n" +
                "    <head>\n" +
                "        <meta charset=\"UTF-8\">\n" +
                "        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                "        <link rel=\"stylesheet\" href=\"%s/dist/css/font.css\">\n" +
                "        <link rel=\"stylesheet\" href=\"%s/dist/css/app_new_detail.min.css\">\n" +
                "        <script src=\"%s/dist/js/jquery-1.8.3.min.js\"></script>\n" +
                "        <script src=\"%s/dist/js/audioplayer.min.js\"></script>\n" +
                "        <script src=\"%s/dist/js/app_new_detail.min.js\"></script>\n" +
                "        <script src=\"%s/dist/js/lazyload.min.js\"></script>\n" +
                "   </head>\n" +
                "   <body>\n" +
                "        <div class=\"app_new_detail %s %s %s %s %s\">%s</div>\n" +
                "   </body>\n" +
                "</html>",
                baseUrl,
                baseUrl,
                baseUrl,
                baseUrl,
                baseUrl,
                baseUrl,
                fontSizeStyle,
                "defultft",
                "modelbai",
                networkStyle,
                "hasimgs",
                strHtml);
    }

    public static float getWebScale(WebView webView) {
        return webView.getScale();
    }
}
