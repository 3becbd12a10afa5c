/*
 * Demo activity whose button builds a framed text image on a background thread, saves it as a JPEG
 * and shows it. ImageTask sets a waiting label on the UI thread, calls creatImage and saveBitmap
 * off it, then restores the label and shows the bitmap. creatImage reads its header and footer
 * from bundled assets and renders a fixed text list through BitmapUtil.
 */
package com.galnonia.newsapp.common.share.string2bitmap;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.galnonia.newsapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class MainActivity extends Activity implements View.OnClickListener {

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
        // Only the generate button starts a task; each click starts a new ImageTask.
        if (view.getId() == R.id.p_image) {
            new ImageTask().execute("");
        }
    }

    /**
     * Writes a quality-100 JPEG to one fixed file path, creating parent folders on first use.
     * Returns the absolute path, or null on an IOException.
     */
    private String saveBitmap(Bitmap bitmap) {
        File file = null;
        FileOutputStream fos = null;
        try {
            file = new File("/sdcard/11111.jpg");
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



    private class ImageTask extends AsyncTask<String, Integer, Bitmap> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread, so the button label can change here before the
            // background work starts.
            imageBtn.setText("正在生成 - 请等待 不要着急");
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap bitmap = creatImage();
            if (bitmap != null) {
                // Saving happens off the UI thread, and only when creation succeeded.
                saveBitmap(bitmap);
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            imageBtn.setText("生成");
            // A null result, after an IOException, clears the image view.
            mView.setImageBitmap(result);
        }
    }

    /**
     * Uses two bundled asset images as the header and footer instead of the cache lookup in
     * BitmapUtil.creatImage. It returns null if either asset cannot be opened.
     */
    private Bitmap creatImage() {

        try {
            Bitmap top = BitmapFactory.decodeStream(getAssets().open("res" + File.separator + "1.png"));
            Bitmap bottom = BitmapFactory.decodeStream(getAssets().open("res" + File.separator + "2.png"));

            ArrayList<StringBitmapParameter> list = new ArrayList<StringBitmapParameter>();
            // Entries of just a newline are counted by StringBitmapParameter-based rendering as
            // spacer rows of 25 pixels, which puts gaps around the article text.
            list.add(new StringBitmapParameter("\n"));
            list.add(new StringBitmapParameter("\n"));
            list.add(new StringBitmapParameter("央视网消息：全国教育大会10日上午在北京召开。中共中央总书记、国家主席、中央军委主席习近平出席会议并发表重要讲话。今天是我国第三十四个教师节，习近平代表党中央，向全国广大教师和教育工作者致以节日的热烈祝贺和诚挚问候。他强调，长期以来，广大教师贯彻党的教育方针，教书育人，呕心沥血，默默奉献，为国家发展和民族振兴作出了重大贡献。教师是人类灵魂的工程师，是人类文明的传承者，承载着传播知识、传播思想、传播真理，塑造灵魂、塑造生命、塑造新人的时代重任。全党全社会要弘扬尊师重教的社会风尚，努力提高教师政治地位、社会地位、职业地位，让广大教师享有应有的社会声望，在教书育人岗位上为党和人民事业作出新的更大的贡献。", BitmapUtil.IS_LEFT, BitmapUtil.IS_LARGE));
            list.add(new StringBitmapParameter("\n"));
            list.add(new StringBitmapParameter("\n"));

            ArrayList<StringBitmapParameter> list2 = new ArrayList<StringBitmapParameter>();
            list2.add(new StringBitmapParameter("\n"));
            list2.add(new StringBitmapParameter("\n"));

            Bitmap midle = BitmapUtil.StringListtoBitmap(list);
            Bitmap head = BitmapUtil.addBitmapInHead(top, midle);
            Bitmap bitmap = BitmapUtil.addBitmapInFoot(head, bottom);

            // The merged bitmap is a new object, so every input bitmap can be recycled and only
            // the result is kept.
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

}
