/*
 * Demo activity that splits a sample article into paragraphs, renders them under a grey date line
 * through BitmapUtil.creatImage, saves the image with BitmapUtil.saveBitmap and shows it. The
 * button click starts an ImageTask that does the rendering and saving off the UI thread and shows
 * the result in onPostExecute.
 */
package com.galnonia.newsapp.common.share.string2bitmap;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.galnonia.newsapp.R;

import java.util.ArrayList;
import java.util.Arrays;

public class TestActivity extends Activity implements View.OnClickListener {

    private Button imageBtn;
    private ImageView mView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);
        imageBtn = (Button) findViewById(R.id.p_image);
        mView = (ImageView) findViewById(R.id.s_image);

        imageBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.p_image) {
            new ImageTask().execute("");
        }
    }

    private class ImageTask extends AsyncTask<String, Integer, Bitmap> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            imageBtn.setText("正在生成 - 请等待 不要着急");
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap bitmap = creatImage();
            // The bitmap goes to BitmapUtil.saveBitmap, which overwrites a single JPEG in the
            // app's external files directory.
            BitmapUtil.saveBitmap(TestActivity.this, bitmap);
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            imageBtn.setText("生成");
            mView.setImageBitmap(result);
        }
    }

    private Bitmap creatImage() {

        ArrayList<StringBitmapParameter> list = new ArrayList<StringBitmapParameter>();

        ArrayList<String> list2 = new ArrayList<String>();

        String test = "【中国海防拟回购1500万元-2300万元 控股股东拟增持1亿-6亿元】中国海防公告，公司拟回购股份，回购金额不低于1,500万元，不超过2,300万元；回购价格不超40元/股，回购期限为自股东大会审议通过回购股份预案之日起6个月内。公司股票将于2018年10月17日开市起复牌。\n" +
                "\n" +
                "　　公司控股股东中国船舶重工集团及其一致行动人，计划自2018年10月17日起6个月内，择机增持公司股份，拟增持金额不低于1亿元，不超过6亿元。（作者 李华）";

        // The sample has no carriage returns, so this split gives one piece; the split on newline
        // that follows does the paragraph breaking.
        String test1[] = test.split("\r\n");

        for (String tmp: test1) {

            String test2[] = tmp.split("\n");

            list2.addAll(Arrays.asList(test2));

        }


        list.add(new StringBitmapParameter("2018年8月15日 星期三 07:28", BitmapUtil.IS_LEFT, BitmapUtil.SMALL_TEXT, Color.parseColor("#888888")));
        list.add(new StringBitmapParameter("\n"));


        for (String tmp : list2) {

            // Empty pieces from blank lines are skipped. trim only strips characters up to U+0020,
            // so leading ideographic spaces are kept.
            if (tmp.length() > 0){
                list.add(new StringBitmapParameter(tmp.trim(), BitmapUtil.IS_LEFT, BitmapUtil.LARGE_TEXT));
                list.add(new StringBitmapParameter("\n"));
            }
        }

        // Drops the spacer added after the last paragraph, so the text ends right above the
        // footer.
        list.remove(list.size()-1);

        return BitmapUtil.creatImage(this,list);
    }

}
