/*
 * Builds the HTML wrapper for pages shown from strings and prepares saved page files read from
 * disk. When the parts are concatenated in order, htmlhead1 leaves the html class attribute open,
 * and each head string starts with the quote that closes it before the head and body open.
 * getHtmlHead2 picks stylesheets and scripts either from files listed in the "html_js" preference
 * under SDPATH or from the bundled asset copies. getHtmlContent reads a saved page and strips
 * "url=" and http URL prefixes so images refer to bare file names.
 */
package com.galnonia.newsapp.util;

import android.os.Environment;
import android.text.TextUtils;

import cn.bratetia.android.util.PreferenceStore;

import java.io.File;
import java.io.FileReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlUtil {

    public static final String encoding = "utf-8";
    public static final String mimeType = "text/html";
    public static final String htmlhead1 = "<html class='day Pic";
    public static final String HTMLHEAD2 = "'><head><meta charset='utf-8'><meta http-equiv='X-UA-Compatible' content='IE=edge,chrome=1'><meta name='viewport' content='width=device-width'>"
            + "<link rel='stylesheet' href='file:///android_asset/www/css/normalize.css'>"
            + "<link rel='stylesheet' href='file:///android_asset/www/css/main.css'>"
            + "<link rel='stylesheet' href='file:///android_asset/www/css/style.css'>"
            + "<script src='file:///android_asset/www/js/jq.mobi.js'></script>"
            + "<script src='file:///android_asset/www/js/index.js'></script>"
            + "<script src='file:///android_asset/www/js/jquery-min.js'></script>"
            + "<script src='file:///android_asset/www/js/jquery.lazyload.js'></script>"
            + "</head><body>";
    /**
     * Alternative ending that adds a banner telling the reader to keep dragging up for more
     * content before closing body and html.
     */
    public static final String htm2End = "<div style='width:100%; height:60px; margin-top:15px; background:#EDEDED; line-height:60px;" +
            " text-align:center; overflow: hidden;white-space: nowrap;font-size:15px; color:#3579CC;'>------- 继续向上拖动，查看更多精彩内容 -------</div></body></html>";

    public static final String htmlEnd = "</body></html>";

    /**
     * Evaluated once when the class loads; every file name from the preference is resolved against
     * this directory.
     */
    private static final String SDPATH = Environment.getExternalStorageDirectory() + "/XinhuaNews/";


    /**
     * Shared result of the latest getHtmlHead2 call, overwritten on each call.
     */
    private static String htmlhead2;

    public static String getHtmlHead2() {
        // 拼接htmlhead2字符串
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            // External files are used only when the preference list is non-empty and every listed
            // file exists; any other case uses the same bundled asset head as HTMLHEAD2.
            String link = "";
            String jscss = PreferenceStore.readString("html_js", "");
            if (!TextUtils.isEmpty(jscss)) {
                String[] jsArr = jscss.split(",");
                if (checkFileExists(jsArr)) {
                    for (String js : jsArr) {
                        // The extension is the text after the last dot: "a.css,b.js" yields a
                        // stylesheet link for a.css and a script tag for b.js, each under SDPATH,
                        // and names with other extensions are skipped.
                        String type = js.substring(js.lastIndexOf(".") + 1);
                        if ("css".equals(type)) {
                            link += "<link rel='stylesheet' href='file://" + SDPATH + js + "'>";
                        } else if ("js".equals(type)) {
                            link += "<script src='file://" + SDPATH + js + "'></script>";
                        }
                    }
                    htmlhead2 = "'><head><meta charset='utf-8'><meta http-equiv='X-UA-Compatible' content='IE=edge,chrome=1'><meta name='viewport' content='width=device-width'>"
                            + link
                            + "</head><body>";
                } else {
                    htmlhead2 = "'><head><meta charset='utf-8'><meta http-equiv='X-UA-Compatible' content='IE=edge,chrome=1'><meta name='viewport' content='width=device-width'>"
                            + "<link rel='stylesheet' href='file:///android_asset/www/css/normalize.css'>"
                            + "<link rel='stylesheet' href='file:///android_asset/www/css/main.css'>"
                            + "<link rel='stylesheet' href='file:///android_asset/www/css/style.css'>"
                            + "<script src='file:///android_asset/www/js/jq.mobi.js'></script>"
                            + "<script src='file:///android_asset/www/js/index.js'></script>"
                            + "<script src='file:///android_asset/www/js/jquery-min.js'></script>"
                            + "<script src='file:///android_asset/www/js/jquery.lazyload.js'></script>"
                            + "</head><body>";
                }
            } else {
                htmlhead2 = "'><head><meta charset='utf-8'><meta http-equiv='X-UA-Compatible' content='IE=edge,chrome=1'><meta name='viewport' content='width=device-width'>"
                        + "<link rel='stylesheet' href='file:///android_asset/www/css/normalize.css'>"
                        + "<link rel='stylesheet' href='file:///android_asset/www/css/main.css'>"
                        + "<link rel='stylesheet' href='file:///android_asset/www/css/style.css'>"
                        + "<script src='file:///android_asset/www/js/jq.mobi.js'></script>"
                        + "<script src='file:///android_asset/www/js/index.js'></script>"
                        + "<script src='file:///android_asset/www/js/jquery-min.js'></script>"
                        + "<script src='file:///android_asset/www/js/jquery.lazyload.js'></script>"
                        + "</head><body>";
            }
        } else {
            htmlhead2 = "'><head><meta charset='utf-8'><meta http-equiv='X-UA-Compatible' content='IE=edge,chrome=1'><meta name='viewport' content='width=device-width'>"
                    + "<link rel='stylesheet' href='file:///android_asset/www/css/normalize.css'>"
                    + "<link rel='stylesheet' href='file:///android_asset/www/css/main.css'>"
                    + "<link rel='stylesheet' href='file:///android_asset/www/css/style.css'>"
                    + "<script src='file:///android_asset/www/js/jq.mobi.js'></script>"
                    + "<script src='file:///android_asset/www/js/index.js'></script>"
                    + "<script src='file:///android_asset/www/js/jquery-min.js'></script>"
                    + "<script src='file:///android_asset/www/js/jquery.lazyload.js'></script>"
                    + "</head><body>";
        }
        return htmlhead2;
    }

    /**
     * Stops at the first missing file; an empty array returns true.
     */
    public static boolean checkFileExists(String[] files) {
        for (String name : files) {
            File file = new File(SDPATH + name);
            if (!file.exists()) {
                return false;
            }
        }
        return true;
    }


    /**
     * Reads the file in 4096-char chunks with the platform default charset; if opening or reading
     * fails the result is an empty string.
     */
    public static String getHtmlContent(String urlpath) {
        String content = "";
        try {
            File file = new File(urlpath);
            FileReader reader = new FileReader(file);
            char[] bb = new char[1024 * 4];
            int nn;
            StringBuilder buffer = new StringBuilder();
            while ((nn = reader.read(bb)) != -1) {
                buffer.append(new String(bb, 0, nn));
            }
            reader.close();
            content = buffer.toString();
            content = replaceImageUrl(content);
        } catch (Exception e) {
        }
        return content;
    }

    // 替换html中img标签的src地址
    private static String replaceImageUrl(String html) {
        // Both lazy parts of this pattern match nothing, so every match is just "url=" and the
        // loop removes every occurrence of that text.
        Pattern pa = Pattern.compile("url=(.*?)[^>]*?");
        Matcher ma = pa.matcher(html);
        // The matcher keeps scanning the original string while replacements go into html, so
        // repeated matches are harmless no-ops.
        while (ma.find()) {
            html = html.replace(ma.group(), "");
        }
        // Matches from "http:" up to the first quote, > or whitespace, then removes everything
        // through the last slash wherever it appears, so an http image source ending in /a.jpg
        // becomes a.jpg; https addresses do not match.
        Pattern patt = Pattern.compile("http:\"?(.*?)(\"|>|\\s+)");
        Matcher mat = patt.matcher(html);
        while (mat.find()) {
            String imgstr = mat.group();
            int xieindex = imgstr.lastIndexOf("/");
            String replacestr = imgstr.substring(0, xieindex + 1);
            html = html.replace(replacestr, "");
        }
        return html;
    }
}
