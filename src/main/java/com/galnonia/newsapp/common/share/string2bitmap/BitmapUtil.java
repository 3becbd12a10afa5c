/*
 * Renders a list of styled text entries into a white bitmap 1080 pixels wide, places it between a
 * header and a footer image, and can shrink the result for sharing. StringListtoBitmap first wraps
 * each entry into rows that fit between 68-pixel margins. It then sizes the bitmap from the row
 * counts and draws the rows from top to bottom. addBitmapInHead and addBitmapInFoot stack two
 * bitmaps vertically on a white canvas, and creatImage chains these steps with header and footer
 * images loaded from cached files or bundled assets. The static x and y fields hold the pen
 * position and are shared by every call to StringListtoBitmap.
 */
package com.galnonia.newsapp.common.share.string2bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

import com.galnonia.newsapp.AppApplication;
import com.galnonia.newsapp.util.PathUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class BitmapUtil {

    /**
     * Extra vertical pixels added below every text row, on top of the font height taken from the
     * paint metrics.
     */
    private static final int RowSpacing = 26;
    /**
     * 屏幕宽度
     */
    private static final int WIDTH = 1080;
    /**
     * Left margin; the wrap width used below is 1080 - 2*68 = 944 pixels.
     */
    private static final int START_LEFT = 68;
    private static final int START_CENTER = 540;
    private static final int START_RIGHT = 1012;
    /**
     * Text sizes in pixels, passed straight to Paint.setTextSize.
     */
    public static final int LARGE_TEXT = 46;
    public static final int SMALL_TEXT = 40;
    /**
     * 标题居右
     */
    public static final int IS_RIGHT = 100;
    /**
     * 标题居左
     */
    public static final int IS_LEFT = 101;
    /**
     * 标题居中
     */
    public static final int IS_CENTER = 102;
    /**
     * 大段前空行
     */
    public static final int IS_LARGE = 10;
    public static final int IS_SMALL = 11;
    /**
     * 微信限制的图片大小
     */
    public static final int WEIXIN_PIC_MAX_SIZE = 128; //kb
    /* 画笔起始点的x坐标 */
    private static float x = START_LEFT;
    /* 画笔起始点的y坐标 */
    private static float y;


    /**
     * 长文本转成Bitmap
     * @param stringList
     * @return
     */
    public static Bitmap StringListtoBitmap(ArrayList<StringBitmapParameter> stringList) {

        Bitmap bitmap = null;

        int fontHeight = 0;// 行高

        int lineCount = 0;// 空行数

        // An empty list gives a blank 1080x270 bitmap that is never filled white, so its pixels
        // stay transparent.
        if (stringList.size() <= 0 ) {
            bitmap = Bitmap.createBitmap(1080, 270, Bitmap.Config.ARGB_8888);
            return bitmap;
        }

        // 解决折行问题
        int restlen;
        int breakint;

        String newstring;
        ArrayList<StringBitmapParameter> stringList1 = new ArrayList<>();

        Paint paint = new Paint();
        paint.setAntiAlias(false);

        for (StringBitmapParameter s: stringList) {
            paint.setTextSize(s.getFontSize());
            String tempString = s.getText();
            // breakText measures forwards and returns how many leading characters fit in 944
            // pixels at this entry's size.
            breakint = paint.breakText(tempString, true, (float)(1080-68*2), null);

            // Each pass cuts one row off the front of tempString, until the rest fits on a single
            // row.
            while (breakint < tempString.length()) {
                newstring = tempString.substring(0, breakint);
                // 标点不放在行首，并入上一行
                if (!(tempString.substring(breakint,breakint+1).equals("，") || tempString.substring(breakint,breakint+1).equals("。")
                || tempString.substring(breakint,breakint+1).equals("、") || tempString.substring(breakint,breakint+1).equals("】")||tempString.substring(breakint,breakint+1).equals("”"))) {

                        StringBitmapParameter newstrPara = new StringBitmapParameter( newstring, s.getIsRightOrLeft(), s.getFontSize(), s.getFontColor());
                        stringList1.add(newstrPara);
                        tempString = tempString.substring(breakint);

                } else {

                        // If the first character that did not fit is one of the listed closing
                        // punctuation marks, it is appended to the current row, so that row can
                        // run slightly past 944 pixels.
                        StringBitmapParameter newstrPara = new StringBitmapParameter(newstring+tempString.substring(breakint,breakint+1), s.getIsRightOrLeft(), s.getFontSize(), s.getFontColor());
                        stringList1.add(newstrPara);
                        tempString = tempString.substring(breakint+1);

                }

                breakint = paint.breakText(tempString, true, (float)(1080-68*2), null);
            }
            // The part that fits becomes the last row, so every input entry, even an empty one,
            // adds at least one row.
            StringBitmapParameter newstrPara = new StringBitmapParameter(tempString, s.getIsRightOrLeft(), s.getFontSize(),  s.getFontColor());
            stringList1.add(newstrPara);
        }

        // 计算图片的高度（屏幕像素宽为1080）
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The paint still holds the last input entry's text size here, so one row height from that
        // size is used for every text row.
        fontHeight = (int) Math.abs(fm.leading) + (int) Math.abs(fm.ascent) + (int) Math.abs(fm.descent);
        // The first baseline sits one ascent plus leading below the top edge.
        y = (int)Math.abs(fm.leading) + (int)Math.abs(fm.ascent);


        for (StringBitmapParameter s: stringList1) {

            // These rows count as spacer rows, which take a fixed 25 pixels instead of a full row
            // height.
            if(s.getText().isEmpty() || s.getText().contains("\n") || s.getFontSize() == BitmapUtil.IS_LARGE){

                lineCount = lineCount + 1;
            }
        }
        int lineSpace = RowSpacing;

        // Example: 10 rows with 3 spacers and fontHeight 60 gives (60+26)*7 + (3-1)*25 - 10 = 642
        // pixels of height.
        bitmap = Bitmap.createBitmap(1080,(fontHeight+lineSpace)*(stringList1.size()-lineCount)+((lineCount-1)*25)-10, Bitmap.Config.ARGB_8888);

        // A new ARGB_8888 bitmap starts transparent, so every pixel is set to white before any
        // text is drawn.
        for(int i = 0; i < bitmap.getWidth(); i++){
            for(int j = 0; j < bitmap.getHeight(); j++){
                bitmap.setPixel(i, j, Color.WHITE);
            }
        }

        Canvas canvas = new Canvas(bitmap);
        paint.setAntiAlias(true);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));//抗锯齿
        boolean isFirst = true;

        for (StringBitmapParameter s: stringList1) {
            String content = s.getText();
            paint.setTextSize(s.getFontSize());
            // 当前基准线
            if (s.getIsRightOrLeft() == BitmapUtil.IS_RIGHT) {
                // Right alignment ignores the margin, so the text ends at the bitmap edge; any
                // other alignment value leaves x where the previous row set it.
                x = 1080 - paint.measureText(content);
            } else if( s.getIsRightOrLeft() == BitmapUtil.IS_LEFT){
                x = START_LEFT;
            } else if( s.getIsRightOrLeft() == BitmapUtil.IS_CENTER){
                x = (1080 - paint.measureText(content))/2;;
            }
            paint.setColor(s.getFontColor());

            // Spacer rows still draw their text but move the baseline down only 25 pixels, which
            // matches the (lineCount-1)*25 term in the height.
            if(content.isEmpty() || content.contains("\n") || s.getFontSize() == BitmapUtil.IS_LARGE){
                canvas.drawText(content, x, y, paint);
                y = y + 25;
            }else{
                if (isFirst) {
                    // The first text row is raised 7 pixels, and only once per call, because
                    // isFirst is then cleared.
                    y = y - 7;
                    isFirst = false;
                }
                canvas.drawText(content, x, y, paint);
                y += fontHeight + lineSpace;
            }

        }
        canvas.save();
        canvas.restore();

        return bitmap;
    }

    /**
     * 把两个位图垂直合并
     *
     * @param first
     * @param second
     * @return
     */
    public static Bitmap addBitmapInHead(Bitmap first, Bitmap second) {
        // The top bitmap is centred over the wider one. Example: a 720-pixel top above a
        // 1080-pixel body gives position (1080-720)/2 = 180.
        int width = Math.max(first.getWidth(), second.getWidth());
        int position = (width - first.getWidth()) / 2;
        int height = first.getHeight()+second.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for(int i = 0; i < result.getWidth(); i++){
            for(int j = 0; j < result.getHeight(); j++){
                result.setPixel(i, j, Color.WHITE);
            }
        }
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(first, position, 0, null);
        // The second bitmap is drawn at x 0, directly under the first.
        canvas.drawBitmap(second, 0, first.getHeight(), null);
        return result;
    }

    public static Bitmap addBitmapInFoot(Bitmap first, Bitmap second) {
        int width = Math.max(first.getWidth(), second.getWidth());
        // This is the mirror of addBitmapInHead: the first bitmap is drawn at the left edge and
        // the lower one is centred.
        int position = (width - second.getWidth()) / 2;
        int height = first.getHeight()+second.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for(int i = 0; i < result.getWidth(); i++){
            for(int j = 0; j < result.getHeight(); j++){
                result.setPixel(i, j, Color.WHITE);
            }
        }
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(first, 0, 0, null);
        canvas.drawBitmap(second, position, first.getHeight(), null);
        return result;
    }


    /**
     * Writes JPEG at quality 100 to one fixed file in the app's external files directory,
     * replacing it on every call. Returns its absolute path, or null on an IOException.
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        File file = null;
        FileOutputStream fos = null;
        try {
            file = new File(context.getExternalFilesDir(""), "temp.jpg");
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }


    /**
     * scale stays 1, so the second decode reads the file at full resolution; the first pass fills
     * o only with the image bounds.
     */
    public static Bitmap decodeFile(String fileName) throws IOException {
        File file = new File(fileName);
        Bitmap b = null;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        FileInputStream fis = new FileInputStream(file);
        BitmapFactory.decodeStream(fis, null, o);
        fis.close();

        int scale = 1;

        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = scale;
        fis = new FileInputStream(file);
        b = BitmapFactory.decodeStream(fis, null, o2);
        fis.close();

        return b;
    }


    public static Bitmap creatImage(Context context, ArrayList<StringBitmapParameter> stringList) {
        return creatImage(context, stringList, false);
    }

    public static Bitmap creatImage(Context context, ArrayList<StringBitmapParameter> stringList, boolean isWeixin) {
        try {
            Bitmap top = null;
            Bitmap bottom = null;

            // Cached files whose names contain header_ or footer_ replace the default images, and
            // a later match overrides an earlier one.
            for (String fileName : PathUtil.getFilesAllName(AppApplication.getInstance().getExternalCacheDir())) {
                if (fileName.contains("header_")) {
                    top = BitmapUtil.decodeFile(fileName);
                } else if (fileName.contains("footer_")) {
                    bottom = decodeFile(fileName);
                }
            }

            // If no cached header or footer was found, the default image is read from the bundled
            // assets.
            if (top == null){
                top = BitmapFactory.decodeStream(context.getAssets().open("res" + File.separator + "top.png"));
            }
            if (bottom == null){
                bottom = BitmapFactory.decodeStream(context.getAssets().open("res" + File.separator + "bottom.png"));
            }


            // The final image is the header, then the rendered text, then the footer; widths
            // differ only by centring, and heights add up.
            Bitmap midle = StringListtoBitmap(stringList);
            Bitmap head = BitmapUtil.addBitmapInHead(top, midle);
            Bitmap bitmap = BitmapUtil.addBitmapInFoot(head, bottom);

            if (isWeixin) {

                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                byte[] imageByte = out.toByteArray();
                // Integer division truncates before the value becomes a double, so 131071 bytes
                // gives 127 KB and passes the limit check.
                double imageSize = imageByte.length / 1024;
                if(imageSize > WEIXIN_PIC_MAX_SIZE){

                    // Dividing both sides by sqrt(size/128) cuts the pixel area by size/128.
                    // Example: 512 KB gives a factor of 2, half the width and height, a quarter of
                    // the area, before re-encoding at quality 50.
                    double yasuoBain = Math.sqrt(imageSize/WEIXIN_PIC_MAX_SIZE );
                    Bitmap zoomed = zoomBitmap(bitmap, bitmap.getWidth()/yasuoBain, bitmap.getHeight()/yasuoBain);
                    ByteArrayOutputStream out1 = new ByteArrayOutputStream();
                    zoomed.compress(Bitmap.CompressFormat.JPEG, 50, out1);
                    imageByte = out1.toByteArray();
                    imageSize = imageByte.length / 1024;

                    // All intermediate bitmaps are released because only the zoomed copy is
                    // returned.
                    top.recycle();
                    bottom.recycle();
                    midle.recycle();
                    head.recycle();
                    bitmap.recycle();

                    return zoomed;
                }

            }

            // The combined bitmap is returned, so only the parts it was built from are recycled.
            top.recycle();
            bottom.recycle();
            midle.recycle();
            head.recycle();

            return bitmap;

        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 把图片缩放到指定宽高
     *
     * @param bitmap
     * @param newWidth
     * @param newHeight
     * @return
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, double newWidth, double newHeight) {

        // The scale ratios come from the requested size over the current size, for example
        // 540/1080 = 0.5, and filtering is on while resampling.
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / width, (float) newHeight / height);
        return Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
    }



}
