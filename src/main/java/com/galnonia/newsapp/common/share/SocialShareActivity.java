/*
 * Shows a panel of share buttons and sends a news item's title, summary and link to a chosen
 * social platform through JShare, or to the system email and SMS apps. onResume copies the
 * launching intent's extras into fields and a ShareInfo, so a button is expected to be pressed
 * only after a resume. For platform shares, text mode sends the link with a bundled logo image.
 * Image mode instead renders the title and summary lines into a bitmap on a background thread and
 * shares that bitmap. The target field, set when a button is chosen, drives the image renderer,
 * the share call and the statistics event. Successful platform shares, email and SMS post that
 * event via Volley, tagged with the item id, text or image subtype, and a per-target type code.
 */
package com.galnonia.newsapp.common.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galnonia.newsapp.util.VolleyUtil;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.common.share.string2bitmap.BitmapUtil;
import com.galnonia.newsapp.common.share.string2bitmap.StringBitmapParameter;
import com.galnonia.newsapp.bean.ShareInfo;
import com.galnonia.newsapp.net.JsonObjectRequest;
import com.galnonia.newsapp.util.StringUtil;
import cn.bratetia.android.toast.ToastUtil;
import com.galnonia.newsapp.view.CustomLoadView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

public class SocialShareActivity extends Activity implements View.OnClickListener{
    private TextView mBtWeinxin;
    private TextView mBtWeinxinCircle;
    private TextView mBtSinaWeibo;
    private TextView mBtEmail;
    private TextView mBtQQ;
    private TextView mBtSms;
    private TextView mBtQQSpace;
    
    private ShareInfo mShareInfo;
    private View emptyView;

    private Context mContext;
    private LinearLayout mLayoutPop;

    /**
     * Name of the current destination, either a JShare platform constant or SMS_NAME / EMAIL_NAME;
     * written by share, shareEmail and sendSms and read later by ImageTask, creatImage and
     * upload_event.
     */
    private String target;
    public static final String SMS_NAME = "sms";
    public static final String EMAIL_NAME = "email";
    /**
     * Set by the email and SMS paths just before finish(); being static, hasWork and the kind,
     * subject and body of the handed-off message stay readable after this activity is gone.
     */
    public static boolean hasWork = false;
    public static String type;
    public static String subject;
    public static String content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            finish();
        }
        
        mContext = this;

        // requestWindowFeature must run before setContentView, because Android rejects window
        // features requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pop_share);
        initView();
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    	// Resets the "innerJump" extra on the current intent on every focus change, gained or
    	// lost.
    	getIntent().putExtra("innerJump",false);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        getIntent().getBooleanExtra("innerJump", false);
        // Extras are read here rather than in onCreate so an intent replaced through onNewIntent
        // is picked up on the next resume.
        ContentSectionTitle = getIntent().getStringExtra("Title");
        ContentSectionSummary = getIntent().getStringExtra("Summary");
        ContentSectionShareUrl = getIntent().getStringExtra("ShareUrl");
        shareImg = getIntent().getBooleanExtra("shareImg", false);
        fontColor = getIntent().getStringExtra("textColor");

        nid = getIntent().getStringExtra("nid");
        // mShareInfo is rebuilt on every resume and stays null until the first one, while every
        // share path below dereferences it.
        mShareInfo = new ShareInfo();
        mShareInfo.setTitle(ContentSectionTitle);
        mShareInfo.setSummary(ContentSectionSummary);
        mShareInfo.setShareUrl(ContentSectionShareUrl);


    }
    
    private void initView() {
        emptyView = findViewById(R.id.action_share_empty);
        mLayoutPop = (LinearLayout) findViewById(R.id.layout_pop);
        mBtWeinxin = (TextView) findViewById(R.id.bt_weixin);
        mBtWeinxinCircle = (TextView) findViewById(R.id.bt_weixin_circle);
        mBtSinaWeibo = (TextView) findViewById(R.id.bt_sina_weibo);
        mBtEmail = (TextView) findViewById(R.id.bt_email);
        mBtQQ = (TextView) findViewById(R.id.bt_qq);
        mBtSms = (TextView) findViewById(R.id.bt_sms);
        mBtQQSpace = (TextView) findViewById(R.id.bt_qq_space);

        // The empty area around the panel is clickable and closes the activity through onClick.
        emptyView.setOnClickListener(this);
        mBtWeinxin.setOnClickListener(this);
        mBtWeinxinCircle.setOnClickListener(this);
        mBtSinaWeibo.setOnClickListener(this);
        mBtEmail.setOnClickListener(this);
        mBtQQ.setOnClickListener(this);
        mBtSms.setOnClickListener(this);
        mBtQQSpace.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    private int mainTaskId;
    @Override
    public void onClick(View v) {
        // The four JShare platforms all go through share(); email and SMS build system intents
        // directly; any other id is ignored.
        switch (v.getId()) {
            case R.id.bt_weixin:
            	share(Wechat.Name);
                break;
            case R.id.bt_weixin_circle:
            	share(WechatMoments.Name);
                break;
            case R.id.bt_sina_weibo:
            	share(SinaWeibo.Name);
                break;
            case R.id.bt_email:
                shareEmail();
                break;
            case R.id.bt_qq:
                share(QQ.Name);
                break;
            case R.id.bt_sms:
                sendSms();
                break;
            case R.id.bt_qq_space:
            	share(QZone.Name);
                break;
            case R.id.action_share_empty:
            	finish();
            	backToMainTask();
                break;
            default:
                break;
        }
    }

    private void backToMainTask() {
	}
    
    
    private boolean shareImg;
    private String fontColor;
    private String nid;

    private String ContentSectionSummary;
    private String ContentSectionTitle;
    private String ContentSectionShareUrl;

    /**
     * target is stored first because the image path reads it asynchronously and upload_event reads
     * it after the share returns.
     */
    private void share(String target){
        this.target = target;
        if(!shareImg){
            shareText(target);
        }else {
            // The progress indicator shown here is dismissed in ImageTask.onPostExecute once the
            // bitmap is ready.
            CustomLoadView.getInstance(mContext).showProgress("");
            new ImageTask().execute(mShareInfo.getTitle(), mShareInfo.getSummary());
        }
    }

    private void shareText(String target){
        ShareParams shareParams = new ShareParams();
        // Only QQ gets shortened text: a title or summary longer than 29 characters keeps its
        // first 29 plus "…", so a 40-character title becomes 30 characters, while 29 or fewer pass
        // unchanged.
        if(QQ.Name.equals(target)) {
            if (mShareInfo.getTitle().length() > 29) {
                String shortTitle = mShareInfo.getTitle().substring(0, 29) + "…";
                shareParams.setTitle(shortTitle);
            } else {
                shareParams.setTitle(mShareInfo.getTitle());
            }
            if (mShareInfo.getSummary().length() > 29) {
                String shortSummary = mShareInfo.getSummary().substring(0, 29) + "…";
                shareParams.setText(shortSummary);
            } else {
                shareParams.setText(mShareInfo.getSummary());
            }
        }else {
            shareParams.setTitle(mShareInfo.getTitle());
            shareParams.setText(mShareInfo.getSummary());
        }

        // Link shares use share type 3 with the URL and the bundled logo bitmap; the image path
        // uses type 2 instead.
        shareParams.setShareType(3);
        shareParams.setUrl(mShareInfo.getShareUrl());
        Bitmap sharePic = BitmapFactory.decodeResource(getResources(), R.mipmap.share_log);
        shareParams.setImageData(sharePic);
        JShareInterface.share(target, shareParams, shareListener);
    }

    /**
     * doInBackground renders off the UI thread with params[0] as title and params[1] as summary,
     * the order share() passes them; onPostExecute runs on the UI thread, so it can dismiss the
     * progress view and start the share.
     */
    private class ImageTask extends AsyncTask<String, Integer, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... params) {
            return creatImage(params[0], params[1]);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Bitmap bm) {
            super.onPostExecute(bm);
            CustomLoadView.getInstance(mContext).dismissProgress();
            ShareParams shareParams = new ShareParams();

            shareParams.setTitle(mShareInfo.getTitle());
            // The image share carries only the title and the rendered bitmap, without the URL or
            // summary text.
            shareParams.setShareType(2);
            shareParams.setImageData(bm);
            JShareInterface.share(target, shareParams, shareListener);
        }
    }

    /**
     * Builds the line list for BitmapUtil: a grey title, a separator, then each non-empty summary
     * line trimmed and followed by "\n". Splitting on "\r\n" and then on "\n" covers both line
     * endings; for example, "A\r\nB\n\nC" yields A, B, an empty piece and C, and the empty piece
     * is skipped.
     */
    private Bitmap creatImage(String title, String summary){

        ArrayList<StringBitmapParameter> sbpList = new ArrayList<>();
        ArrayList<String> summary_sub_list = new ArrayList<>();

        String[] summary_sub = summary.split("\r\n");
        for (String summary_s:summary_sub)
        {
            String[] summary_sub_sub = summary_s.split("\n");
            summary_sub_list.addAll(Arrays.asList(summary_sub_sub));
        }

        sbpList.add(new StringBitmapParameter(title, 101, 40,Color.parseColor("#888888")));
        sbpList.add(new StringBitmapParameter("\n", 101, 40));

        for (String s : summary_sub_list) {

            // Only zero-length pieces are skipped; a line of spaces passes this check and becomes
            // empty after trim().
            if(s.length()==0) continue;

            // fontColor comes from the "textColor" extra, and Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse.
            if(!StringUtil.isEmpty(fontColor))
            {
                sbpList.add(new StringBitmapParameter(s.trim(), 101, 46, Color.parseColor(fontColor)));
            }
            else
            {
                sbpList.add(new StringBitmapParameter(s.trim(), 101, 46));
            }
            sbpList.add(new StringBitmapParameter("\n"));
        }

        // Removes the trailing "\n" after the last summary line; if no summary line was kept, this
        // removes the separator after the title instead. Since the title and separator are always
        // added, the list is never empty here.
        sbpList.remove(sbpList.size()-1);

        // The final flag is true only for WeChat and WeChat Moments.
        return BitmapUtil.creatImage(this, sbpList, target.equals(Wechat.Name) ||target.equals(WechatMoments.Name) );
    }

    /**
     * The email carries the title as subject and only the URL as body. If no app can handle it, a
     * toast is shown and the activity stays open; the static fields are set only after
     * startActivity returns.
     */
    private void shareEmail() {
        target = EMAIL_NAME;
        try {
            Intent email = new Intent(android.content.Intent.ACTION_SEND);
            email.setType("message/rfc822");
            email.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            email.putExtra(Intent.EXTRA_SUBJECT, mShareInfo.getTitle());
            email.putExtra(android.content.Intent.EXTRA_TEXT, mShareInfo.getShareUrl());
            mContext.startActivity(email);
            upload_event();
            hasWork = true;
            type = EMAIL_NAME;
            subject = mShareInfo.getTitle();
            content = mShareInfo.getShareUrl();
            finish();
        } catch (ActivityNotFoundException e) {
            ToastUtil.makeTextAndShow("应用缺失，无法分享。");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendSms() {
        hasWork = true;
        type = SMS_NAME;
        content = mShareInfo.getTitle() + mShareInfo.getShareUrl();
        finish();
        target = SMS_NAME;
    	Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
		sms.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		sms.putExtra("sms_body", mShareInfo.getTitle() + mShareInfo.getShareUrl());
		startActivity(sms);
		upload_event();
    }


    /**
     * 分享回调
     */
    private PlatActionListener shareListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            ToastUtil.showToast("分享成功");
            upload_event();
            finish();
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, final Throwable throwable) {
            // onError reads the message first and then posts the toast and finish() to the UI
            // thread through runOnUiThread, appending the message only when it is non-null.
            final String msg = throwable.getMessage();
            System.out.println("bp SocialShareActivity PlatActionListener 分享失败");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (msg != null) {
                        ToastUtil.showToast("分享失败:" + msg);
                        finish();
                    } else {
                        ToastUtil.showToast("分享失败:");
                        finish();
                    }
                }
            });
        }

        @Override
        public void onCancel(Platform platform, int action) {
            ToastUtil.showToast("取消分享");
            finish();
        }
    };

    /**
     * Returns without a request when nid is empty. subtype is "1" for image shares and "0" for
     * text. type maps targets to codes 2–8, and when target matches none of them the map has no
     * "type" key.
     */
    private void upload_event() {
        if(StringUtil.isEmpty(nid))
        {
            return;
        }
        RequestQueue queue = VolleyUtil.getQueue();

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("id",nid);

        if(shareImg)
        {
            map.put("subtype","1");
        }
        else {
            map.put("subtype","0");
        }

        if(target==Wechat.Name){
            map.put("type","2");
        }else if(target==WechatMoments.Name){
            map.put("type","3");
        }else if(target== SinaWeibo.Name){
            map.put("type","4");
        }else if(target== QZone.Name){
            map.put("type","5");
        }else if(target== QQ.Name){
            map.put("type","6");
        }else if(target== SMS_NAME){
            map.put("type","7");
        }else if(target== EMAIL_NAME){
            map.put("type","8");
        }

        // POSTs the map as the request parameters; both listeners ignore the result, so a failed
        // upload does not affect sharing.
        JsonObjectRequest request =  new JsonObjectRequest(Request.Method.POST,
                "https://api.example/a/statistics/event", map,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, false);

        queue.add(request);
    }

    @Override
	protected void onNewIntent(Intent intent) {
		// setIntent makes getIntent() in onResume return the new extras instead of the intent that
		// first created the activity.
		setIntent(intent);
	}
}
