/*
 * Runs as an IntentService that fetches the home framework data over HTTP and stores it locally.
 * On Android O and later, onCreate creates a low-importance notification channel if needed and
 * puts the service in the foreground. Each intent builds a new Volley queue and sends a GET
 * request. onHandleIntent returns without waiting for the reply, which arrives through Volley's
 * callbacks. A successful reply replaces the channel and button tables. It may also rewrite the
 * label table, queueing icon downloads on the same mQueue. Finally the raw JSON is saved in
 * preferences.
 */
package com.galnonia.newsapp.module.news.main;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.ImageView;

import androidx.core.app.NotificationCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.db.NewsFrameButtonHelper;
import com.galnonia.newsapp.db.NewsFrameChannelHelper;
import com.galnonia.newsapp.db.NewsFrameLabelHelper;
import com.galnonia.newsapp.model.newshomemodel.NewsHomeBean;
import com.galnonia.newsapp.model.newshomemodel.NewsHomeLabelBean;
import com.galnonia.newsapp.net.JsonObjectRequest;
import cn.bratetia.android.util.PreferenceStore;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 该服务负责从服务器获取主框架数据并更新到本地
 */
public class FrameWorkService extends IntentService {
	

	/**
	 * Recreated for each intent. getRemoteImg queues on it, so it must already be set when the
	 * response callback runs.
	 */
	private RequestQueue mQueue;
	private NewsFrameLabelHelper labelHelper;

	/**
	 * Set in onCreate. It ends with "/" so getLocalPath can append a file name directly.
	 */
	private String newsFrameImgeBasePath;
	public FrameWorkService() {
		super("FrameWorkService");
	}
	
	public FrameWorkService(String mName) {
		super(mName);
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		newsFrameImgeBasePath = getFilesDir() + "/stockApp/NavigationTmp/";
		createNotification();
	}
	/**
	 * 创建通知栏
	 */
	public void createNotification(){
		NotificationManager manager = (NotificationManager)
				getSystemService(Context.NOTIFICATION_SERVICE);
		// Below Android O no channel is created and startForeground is not called.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			String name = "上证报_行情更新服务";
			String channelId = "NewsApp_FrameWorkService";
			// An existing channel with this id is reused, so repeated service creation does not
			// recreate it.
			NotificationChannel notificationChannel = manager.getNotificationChannel(channelId);
			if (notificationChannel == null) {
				int importance = NotificationManager.IMPORTANCE_LOW;
				notificationChannel = new NotificationChannel(channelId, name, importance);
				manager.createNotificationChannel(notificationChannel);
			}
			NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
					// 设置通知渠道
					.setChannelId(channelId)
					// 设置通知标题
					.setContentTitle(getString(R.string.app_name))
					// 设置文字信息
					.setTicker(getString(R.string.app_name) + getString(R.string.is_requesting_new_stock))
					// 设置发送事件的时间
					.setWhen(System.currentTimeMillis())
					// 设置通知栏显示的小图标
					.setSmallIcon(R.mipmap.ic_launcher)
					// 设置点击后自动消失
					.setAutoCancel(true);
			// Uses notification id 1. startForeground needs a non-zero id.
			startForeground(1, builder.build());
		}
	}


	@Override
	protected void onHandleIntent(Intent intent) {//通过startService(intent)启动service时,android调用的函数
		// A fresh queue per intent. The framework request and the icon requests it triggers all
		// share this queue.
		mQueue = Volley.newRequestQueue(getApplicationContext());
		initNewsFrameData(); //加载
	}
	
	/**
	 * 初始化行情主框架相关信息
	 */
	private void initNewsFrameData() {

        //接口url
        String url = "https://api.newsapp.example/a/app/home";
        //请求参数
        Map<String, String> params = null;
        // params is null, so the request sends no parameters.
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, url, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        //获取数据成功之后调用
                        //将json转换成bean对象
                        final  NewsHomeBean homeBean = new Gson().fromJson(response.toString(), NewsHomeBean.class);

                        // A code other than "200", or missing channels, skips all local changes,
                        // including the saved JSON.
                        if (!"200".equals(homeBean.getCode()) || homeBean.getData().getChannels() == null) {
                            return;
                        }
						// The tables are updated before the raw response is stored.
						updateLocalFrameData(homeBean);
						//也将数据保存到本地
						saveLocalShareData(response.toString());
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                    }
                },false);
        mQueue.add(jsObjRequest);
	}
	
	/**
	 * 将框架数据保存到SharedPreferences
	 * @param dataJsonContent
	 */
	private void saveLocalShareData(String dataJsonContent) {
		// The whole response string is stored under the key "framework_data_response".
		PreferenceStore.saveString("framework_data_response", dataJsonContent);
	}

	/**
	 * 将数据写入本地数据库
	 * @param newsHomeBean : 更新的数据
	 */
	private void updateLocalFrameData(NewsHomeBean newsHomeBean) {
		//更新行情频道信息
		NewsFrameChannelHelper channelHelper = NewsFrameChannelHelper.open(getBaseContext());
		// Truncating and then inserting replaces the channel rows completely rather than merging
		// them.
		channelHelper.truncate();//删除之前的所有信息
		channelHelper.insertAllQuotationInfos(newsHomeBean.getData().getChannels());
		
		//更新button相关信息
		NewsFrameButtonHelper buttonHelper = NewsFrameButtonHelper.open(getBaseContext());
		buttonHelper.truncate();
		buttonHelper.insertAllQuotationInfos(newsHomeBean.getData().getButtons());

        //更新资讯框架信息
		labelHelper = NewsFrameLabelHelper.open(getBaseContext());
        List<NewsHomeLabelBean> labelBeanListLocal = labelHelper.selectNewsHomeLabelList();

        List<NewsHomeLabelBean> labelBeanListRemote = newsHomeBean.getData().getLabels();

        // Labels are rewritten unless some remote label matches the first local label on both name
        // and imgon. For example, a local first row of name "A" with imgon ".../a.png" blocks the
        // update if any remote label has that same pair. An empty local table always leaves the
        // flag true.
        boolean updateLocalData = true;
        NewsHomeLabelBean localBean = null;
        if(labelBeanListLocal.size() > 0) {
            localBean = labelBeanListLocal.get(0);
        }

        if(labelBeanListRemote != null && labelBeanListRemote.size() != 0 && localBean != null) {
            for (NewsHomeLabelBean bean : labelBeanListRemote) {
                if(bean.getName().equals(localBean.getName()) && bean.getImgon().equals(localBean.getImgon())) {
                    updateLocalData = false;
                }
            }
        }

        // Unlike the channel and button tables, the label table is not truncated before this
        // insert.
        if(updateLocalData && labelBeanListRemote != null) {
            //更新icon文件
            for (int index=0; index<labelBeanListRemote.size(); index++) {

                NewsHomeLabelBean newsHomeLabelBean = labelBeanListRemote.get(index);
                // Local paths are set on the beans before the downloads, which finish later. The
                // inserted rows can therefore name files that are not written yet, or never
                // written if a download fails.
                String localPathImgon = getLocalPath(newsHomeLabelBean.getImgon());
                String localPathImgoff = getLocalPath(newsHomeLabelBean.getImgoff());

                getRemoteImg(newsHomeLabelBean.getImgon(),localPathImgon);
                getRemoteImg(newsHomeLabelBean.getImgoff(),localPathImgoff);
                newsHomeLabelBean.setImgonLocalPath(localPathImgon);
                newsHomeLabelBean.setImgoffLocalPath(localPathImgoff);

            }

            //更新表
            labelHelper.insertAllQuotationInfos(labelBeanListRemote);
        }

        // Only the label helper is closed here. Queued image requests keep running after this.
        labelHelper.close();

	}

    /**根据url返回图片文件的本地保存路径
     * @param url
     * @return
     */
    private String getLocalPath(String url) {
        int startIndex = url.lastIndexOf("/");
        String filename = url.substring(startIndex +1);

        return newsFrameImgeBasePath + filename;
    }

    /**通过url获取bitmap
     * @param url : url
     * @param localPath : 本地保存路径
     */
    private void getRemoteImg(String url, final String localPath) {
        // A max width and height of 0 decode the image at full size. RGB_565 drops the alpha
        // channel.
        ImageRequest imgRequest  = new ImageRequest(
                url,
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap response) {
                        saveBitmap(localPath, response);
                    }
                }
                , 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.RGB_565,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                    }
                });
        mQueue.add(imgRequest);
    }

    public void saveBitmap(String path, Bitmap bm) {

        File imgFile = new File(path);
        // mkdir creates only this one level, directly under the app's files directory.
        File rootFolder = new File(getFilesDir() + "/stockApp/"); //文件夹路径

        //如果不存在则创建
        if(!rootFolder.exists()) {
            rootFolder.mkdir();
        }

        File frameworkFolder = new File(newsFrameImgeBasePath);
        // File.delete removes a directory only when it is empty. If earlier icons remain, delete
        // and the mkdir after it both fail and the existing files stay; a file with the same name
        // is then overwritten.
        if(frameworkFolder.exists()) {
            frameworkFolder.delete();
        }
        frameworkFolder.mkdir();


        try {
            FileOutputStream out = new FileOutputStream(imgFile);
            // PNG is lossless, so the quality value of 100 has no effect.
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            // Write failures are only logged. The label row still points at this path.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
}
