/*
 * Builds the app's main screen: a header bar, a center area that swaps among four tab fragments,
 * and four bottom tabs whose labels, icons and colors come from cached label data or from built-in
 * defaults. onCreate handles the launch intent first, then finds the views, then loads the label
 * data and icons, shows the news tab, and only then attaches the click listeners. Tab switches
 * replace the fragment in the center layout and repaint every tab button. The back key is used for
 * a press-twice-to-exit check. An intent that carries a content section opens that item's detail
 * page; without one, the intent is checked for a push-notification payload.
 */
package com.galnonia.newsapp;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.jpush.android.api.JPushInterface;

import com.galnonia.newsapp.db.NewsFrameLabelHelper;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;
import com.galnonia.newsapp.model.newshomemodel.NewsHomeBean;
import com.galnonia.newsapp.model.newshomemodel.NewsHomeLabelBean;
import com.galnonia.newsapp.module.living.fragment.LivingFragment;
import com.galnonia.newsapp.module.news.main.fragment.NewsFragment;
import com.galnonia.newsapp.module.newspaper.Newspaper2Activity;
import com.galnonia.newsapp.module.search.SearchActivity;
import com.galnonia.newsapp.module.setting.fragment.PrivacyPolicyDialog;
import com.galnonia.newsapp.module.setting.fragment.SettingFragment;
import com.galnonia.newsapp.module.stock.StockFragment;
import cn.bratetia.android.util.PreferenceStore;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks on the tabs and the header buttons itself, and acts as the dismiss callback for
 * the privacy policy dialog.
 */
public class FrameworkActivity extends BaseActivity implements View.OnClickListener, PrivacyPolicyDialog.DismissDialogs {

	/**推送测试**/
	private static final String TAG = "OpenClickActivity";
	/**
	 * JSON keys read from the push payload in handleOpenClick.
	 */
	private static final String KEY_MSGID = "msg_id";
	private static final String KEY_WHICH_PUSH_SDK = "rom_type";
	private static final String KEY_TITLE = "n_title";
	private static final String KEY_CONTENT = "n_content";
	private static final String KEY_EXTRAS = "n_extras";

	/**
	 * Each tab fragment is created once in initFragment and reused on every switch, so a tab keeps
	 * its instance while the activity lives.
	 */
	private NewsFragment mNewsFragment;
	private LivingFragment mLivingFragment;
	private StockFragment mStockStateFragment;
	private SettingFragment mSettingFragment;

	/*****************本地标签布局***********************/
	private RelativeLayout mRadioNewsLayout;
	private RelativeLayout mRadioLivingLayout;
	private RelativeLayout mRadioStockStateLayout;
	private RelativeLayout mRadioSettingLayout;
	private RelativeLayout mCenterLayout;
	private ImageView mLeftTopImg;
	private ImageView mTopTitleImg;

	private NewsContentSection newsInfo;

	private LinearLayout rightMenuButton;
	private RadioButton mRadioNews;
	private RadioButton mRadioLiving;
	private RadioButton mRadioStockState;
	private RadioButton mRaidoSetting;
	/**
	 * After initFrameData this list always holds at least four entries: either exactly four labels
	 * that match the four buttons, or the loaded labels padded with four empty beans. initFragment
	 * relies on this when it reads indexes 1 and 2.
	 */
	private List<NewsHomeLabelBean> localLabelBeens = new ArrayList<>();
	private List<RadioButton> mRadioButtons = new ArrayList<>();
	/**
	 * Holds two drawables per tab, in RADIO_VIEW_ID order: the selected icon at 2i and the
	 * unselected icon at 2i+1.
	 */
	private List<Drawable> localLabelBitmapDrawables;
	private RelativeLayout mSearchButton;

	/**首页tab切换**/
	private int mNewsTabPos = 0;
	private long mExitTime = 0;
	/**
	 * Default passed to SettingFragment; handlerIntent replaces it with the "vercode" extra
	 * whenever the intent has extras.
	 */
	private String version = "20180101";
	/**标签图片**/
	private final static int[] RADIO_VIEW_ID = {R.id.radio_news, R.id.radio_living, R.id.radio_stock_state, R.id.radio_setting};
	/**
	 * Pairs of default icons, one pair per entry of RADIO_VIEW_ID: selected first, then
	 * unselected. For example, the stock tab (i = 2) uses indexes 4 and 5.
	 */
	private final static int[] RADIO_VIEW_IMG = {R.drawable.pressed_news_radio, R.drawable.news_radio_button,
			R.drawable.pressed_living_radio, R.drawable.living_radio, R.drawable.pressed_stock_state_radio_button,
			R.drawable.unpressed_stock_state_radio, R.drawable.pressed_setting_radio, R.drawable.setting_radio};
	/**
	 * Size of the first default icon, applied to every tab icon so custom images draw at the same
	 * size.
	 */
	private int radio_img_width;
	private int radio_img_height;

	boolean m_isFirst = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_framework);
		// Runs before init, so a detail page can be started before this screen's own views are set
		// up.
		handlerIntent(getIntent());
		init();
		initFrameData();
		initListener();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handlerIntent(intent);
	}

	/**
	 * Also called from onNewIntent. A serialized "ContentSection" extra opens its detail page when
	 * it yields an intent; otherwise the launch intent is checked for a push payload.
	 */
	public void handlerIntent(Intent intent) {
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			newsInfo = (NewsContentSection) bundle
					.getSerializable("ContentSection");
				version =  bundle.getString("vercode");
		}
		if(newsInfo!=null){
			Intent i = newsInfo.getDetailPageIntent(this);
			if(i!=null){
				startActivity(i);	
			}
		}
		else{
			handleOpenClick();
		}
	}

	/**
	 * Takes the payload from the intent data URI, or else from the "JMessageExtra" extra, and
	 * returns silently if both are empty. Malformed JSON is only logged.
	 */
	private void handleOpenClick() {
		String data = null;
		if(getIntent().getData()!=null){
			data =	getIntent().getData().toString();
		}
		if (TextUtils.isEmpty(data)) {
			if(getIntent().getExtras()!=null){
				data = getIntent().getExtras().getString("JMessageExtra");
			}
		}
		if (TextUtils.isEmpty(data)) {
			return;
		}
		try {

			JSONObject jsonObject = new JSONObject(data);

			String msgId = jsonObject.optString(KEY_MSGID);
			// The SDK type is narrowed to a byte because reportNotificationOpened takes a byte;
			// missing keys read as 0 or an empty string through the opt methods.
			byte rom = (byte) jsonObject.optInt(KEY_WHICH_PUSH_SDK);
			String title = jsonObject.optString(KEY_TITLE);
			String content = jsonObject.optString(KEY_CONTENT);
			String extras = jsonObject.optString(KEY_EXTRAS);
			// Reports the notification as opened, using its message id and SDK type.
			JPushInterface.reportNotificationOpened(this, msgId, rom);

		} catch (JSONException e) {
			Log.w(TAG, "parse notification error");
		}
	}

	/**
	 * Needs init to have filled mRadioButtons first, because the size checks and the label text
	 * depend on it. Label data is read from the cached response and, failing that, from the local
	 * label database.
	 */
	private void initFrameData() {
			/**获取接口数据缓存**/
			String localCacheData = PreferenceStore.readString("framework_data_response", "");
			if (!TextUtils.isEmpty(localCacheData)) {
				NewsHomeBean newsHomeBean = new Gson().fromJson(localCacheData, NewsHomeBean.class);
				localLabelBeens = newsHomeBean.getData().getLabels();
			}
			if (localLabelBeens.size() == 0) {
				localLabelBeens = NewsFrameLabelHelper.open(getBaseContext()).selectNewsHomeLabelList();
			}
			Resources res = getBaseContext().getResources();
			localLabelBitmapDrawables = new ArrayList<>();
			/**获取首页正确的图片**/
			radio_img_width = res.getDrawable(RADIO_VIEW_IMG[0]).getIntrinsicWidth();
			radio_img_height = res.getDrawable(RADIO_VIEW_IMG[0]).getIntrinsicHeight();
			// Custom icons are used only when there is exactly one label per button. Any other
			// count falls through to the defaults below.
			if (localLabelBeens.size() == mRadioButtons.size()) {
				for (int i = 0; i < mRadioButtons.size(); i++) {
					try {
						NewsHomeLabelBean newsHomeLabelBean = localLabelBeens.get(i);
						String onStateImgPath = newsHomeLabelBean.getImgonLocalPath();
						String offStateImgPath = newsHomeLabelBean.getImgoffLocalPath();
						// A label with neither path set uses the built-in pair. If only one path
						// is null, new File throws NullPointerException, and the catch below
						// supplies the defaults.
						if (onStateImgPath == null && offStateImgPath == null) {
							/**放入本地图片**/
							Drawable onStateDrawable = res.getDrawable(RADIO_VIEW_IMG[i * 2]);
							Drawable offStateDrawable = res.getDrawable(RADIO_VIEW_IMG[i * 2 + 1]);
							/**集合增加**/
							localLabelBitmapDrawables.add(onStateDrawable);
							localLabelBitmapDrawables.add(offStateDrawable);
						} else {
							/**放入本地标签图片**/
							Drawable onStateDrawable = getImageDrawable(onStateImgPath);
							Drawable offStateDrawable = getImageDrawable(offStateImgPath);
							/**解析失败，放入本地图片**/
							if (onStateDrawable == null || offStateDrawable == null) {
								onStateDrawable = res.getDrawable(RADIO_VIEW_IMG[i * 2]);
								offStateDrawable = res.getDrawable(RADIO_VIEW_IMG[i * 2 + 1]);
							}
							localLabelBitmapDrawables.add(onStateDrawable);
							localLabelBitmapDrawables.add(offStateDrawable);
						}
						mRadioButtons.get(i).setText(localLabelBeens.get(i).getName());
					} catch (Exception e) {
						e.printStackTrace();
						/**解析异常，放入本地图片**/
						Drawable onStateDrawable = res.getDrawable(RADIO_VIEW_IMG[i * 2]);
						Drawable offStateDrawable = res.getDrawable(RADIO_VIEW_IMG[i * 2 + 1]);
						localLabelBitmapDrawables.add(onStateDrawable);
						localLabelBitmapDrawables.add(offStateDrawable);
					}
				}
			} else {
				// One shared empty bean is appended for each button, so later index lookups into
				// localLabelBeens succeed.
				NewsHomeLabelBean localLabelBean = new NewsHomeLabelBean();
				for (int i = 0; i < mRadioButtons.size(); i++) {
					/**初始化默认图片**/
					Drawable onStateDrawable = res.getDrawable(RADIO_VIEW_IMG[i * 2]);
					Drawable offStateDrawable = res.getDrawable(RADIO_VIEW_IMG[i * 2 + 1]);
					/**集合增加**/
					localLabelBitmapDrawables.add(onStateDrawable);
					localLabelBitmapDrawables.add(offStateDrawable);
					localLabelBeens.add(localLabelBean);
				}
			}
			// Runs last because the fragments read localLabelBeens and the tab repaint reads
			// localLabelBitmapDrawables.
			initFragment();
	}
	/**
	 * 从指定的路径拿到图片，动态生成图片
	 *
	 * @param imgPath：图片的路径
	 * @return 文件不存在时返回 null
	 * @throws IOException
	 */
	private BitmapDrawable getImageDrawable(String imgPath) throws IOException {
		// Reads the whole file into memory in 1024-byte chunks, closes the stream even if a read
		// fails, then decodes the bytes into a bitmap.
		File selectImgFile = new File(imgPath);
		/**文件件不存在**/
		if(!selectImgFile.exists()){
			return null;
		}
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] b = new byte[1024];
		int len = 0;
		InputStream inputStream = new FileInputStream(selectImgFile);
		try {
			len = inputStream.read(b);
			while (len != -1) {
				bos.write(b, 0, len);
				len = inputStream.read(b);
			}
		} finally {
			inputStream.close();
		}
		byte[] bytes = bos.toByteArray();
		Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		return new BitmapDrawable(bitmap);
	}

	private void init() {
		mTopTitleImg = findViewById(R.id.top_title_img);
		mTopTitleImg.setBackgroundResource(R.mipmap.main_title_logo);
		// 悦读馆
		findViewById(R.id.right_top_button).setVisibility(View.GONE);
		rightMenuButton = findViewById(R.id.right_title_layout);
		rightMenuButton.setVisibility(View.VISIBLE);
		mLeftTopImg = findViewById(R.id.left_top_img);
		mLeftTopImg.setBackgroundResource(R.drawable.search_news_left_button);

		mCenterLayout = findViewById(R.id.center_layout);
		mRadioNews = (RadioButton) findViewById(R.id.radio_news);
		mRadioLiving = (RadioButton) findViewById(R.id.radio_living);
		mRadioStockState = (RadioButton) findViewById(R.id.radio_stock_state);
		mRaidoSetting = (RadioButton) findViewById(R.id.radio_setting);
		mRadioNewsLayout = findViewById(R.id.radio_news_layout);
		mRadioLivingLayout = findViewById(R.id.radio_living_layout);
		mRadioStockStateLayout = findViewById(R.id.radio_stock_state_layout);
		mRadioSettingLayout = findViewById(R.id.radio_setting_layout);
		mSearchButton = findViewById(R.id.left_top_button);
		// The order added here must match RADIO_VIEW_ID and RADIO_VIEW_IMG, because all three are
		// indexed by the same tab position.
		mRadioButtons.add(mRadioNews);
		mRadioButtons.add(mRadioLiving);
		mRadioButtons.add(mRadioStockState);
		mRadioButtons.add(mRaidoSetting);

	}

	private void initListener() {
		mRadioNews.setOnClickListener(this);
		mRadioLiving.setOnClickListener(this);
		mRadioStockState.setOnClickListener(this);
		mRaidoSetting.setOnClickListener(this);
		mRadioNewsLayout.setOnClickListener(this);
		mRadioLivingLayout.setOnClickListener(this);
		mRadioStockStateLayout.setOnClickListener(this);
		mRadioSettingLayout.setOnClickListener(this);
		mSearchButton.setOnClickListener(this);
		rightMenuButton.setOnClickListener(this);
	}

	/**
	 * Each fragment is created only if it is still null. The living and stock tabs receive the
	 * labels at indexes 1 and 2, and the news tab is shown and marked selected.
	 */
	private void initFragment() {
		if (mNewsFragment == null)
			mNewsFragment = new NewsFragment();
		if (mLivingFragment == null)
			mLivingFragment = LivingFragment.getInstance(localLabelBeens.get(1));
		if (mStockStateFragment == null)
			mStockStateFragment = StockFragment.getInstance(localLabelBeens.get(2));
		if (mSettingFragment == null)
			mSettingFragment = SettingFragment.getInstance(version);

		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.center_layout, mNewsFragment);
		ft.commit();

		setRadioCheck(R.id.radio_news);
	}

	/**
	 * Returns a new, uncommitted transaction; the caller must commit it.
	 */
	public FragmentTransaction getFragmentTransaction() {
		return getSupportFragmentManager().beginTransaction();
	}

	public NewsFragment getNewsFragment() {
		return mNewsFragment;
	}

	/**
	 * Replaces the shown fragment with a fresh NewsFragment and drops the old reference. The tab
	 * icons and mNewsTabPos are left as they were.
	 */
	public void setNewsFragment(int newsTabId) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		mNewsFragment = new NewsFragment();
		ft.replace(R.id.center_layout, mNewsFragment);
		ft.commit();
	}

	@Override
	public void onClick(View v) {
		// Each tab reacts the same way whether the radio button or its surrounding layout is
		// tapped.
		switch (v.getId()) {
		case R.id.right_title_layout: // 悦读馆
			Intent intent = new Intent(this, Newspaper2Activity.class);
			startActivity(intent);
			break;
		case R.id.radio_news_layout:
		case R.id.radio_news:
			setChangeFragment(R.id.radio_news, mNewsFragment);
			break;
		case R.id.radio_living_layout:
		case R.id.radio_living:
			setChangeFragment(R.id.radio_living, mLivingFragment);
			break;
		case R.id.radio_stock_state_layout:
		case R.id.radio_stock_state:
			setChangeFragment(R.id.radio_stock_state, mStockStateFragment);
			break;
		case R.id.radio_setting_layout:
		case R.id.radio_setting:
			setChangeFragment(R.id.radio_setting, mSettingFragment);
			break;
		case R.id.left_top_button://搜索
			Intent in = new Intent();
			in.setClass(this, SearchActivity.class);
			// When the stock tab is current, search opens in stock mode.
			if(mNewsTabPos == R.id.radio_stock_state){
				in.putExtra("mode", SearchActivity.MODE.STOCK.name());
			}

			startActivity(in);
			break;
		}
	}

	/**
	 * 切换首页栏目
	 *
	 * @param checkedId：选中的id
	 * @param fragment：签择的fragment
	 */
	private void setChangeFragment(int checkedId, Fragment fragment) {
		// Tapping the current tab does nothing. Each switch is added to the back stack. An
		// exception from the transaction is swallowed, but the tab icons are still updated.
		if (mNewsTabPos != checkedId) {
			mNewsTabPos = checkedId;
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			try {
				ft.replace(R.id.center_layout, fragment);
				ft.addToBackStack(null);
				ft.commit();
			} catch (Exception e) {
			}
			setRadioCheck(checkedId);
		}
	}

	/**
	 * 设置radio的样式
	 *
	 * @param checkedId
	 */
	private void setRadioCheck(int checkedId) {
		// Example: with radio_stock_state checked, tab 2 takes drawable 4, and tabs 0, 1 and 3
		// take drawables 1, 3 and 7. Label text colors are parsed from the bean's on and off color
		// strings only when there are exactly four labels.
		for (int i = 0; i < RADIO_VIEW_ID.length; i++) {
			Drawable drawable;
			if (checkedId == RADIO_VIEW_ID[i]) {//选中状态
				drawable = localLabelBitmapDrawables.get(i * 2);
				if (localLabelBeens.size() == RADIO_VIEW_ID.length) {
					mRadioButtons.get(i).setTextColor(Color.parseColor(localLabelBeens.get(i).getColoron()));
				}
			} else {//未选中状态
				drawable = localLabelBitmapDrawables.get(i * 2 + 1);
				if (localLabelBeens.size() == RADIO_VIEW_ID.length) {
					mRadioButtons.get(i).setTextColor(Color.parseColor(localLabelBeens.get(i).getColoroff()));
				}
			}
			// setCompoundDrawables draws using the drawable's existing bounds, so the bounds must
			// be set first.
			drawable.setBounds(0, 0, radio_img_width, radio_img_height);
			mRadioButtons.get(i).setCompoundDrawables(null, drawable, null, null);
		}
	}

	/**
	 * 用于双击退出程序
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			// Example: a press at 10000 ms shows the toast and stores that time. A second press at
			// 11500 ms is within 2000 ms and exits; one at 12500 ms shows the toast again and
			// resets the timer.
			if ((System.currentTimeMillis() - mExitTime) > 2000) {
				showToast(getResources().getString(R.string.toast_system_exit));
				mExitTime = System.currentTimeMillis();
			} else {
				AppApplication.getInstance().applicationExit();
			}
			// The back key is always consumed here, so it never reaches the superclass handling.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Deprecated
	@Override
	public void finishPage(Boolean isFinish) {
		if(isFinish == false)
		   this.finish();
	}

	/**
	 * 隐私政策
	 */
	private PrivacyPolicyDialog m_privacyPolicyDialog;

	private void showPolicyDialog() {
		if (m_privacyPolicyDialog == null) {
			m_privacyPolicyDialog = new PrivacyPolicyDialog();
		}
		// One dialog instance is reused, and this activity is registered as its dismiss callback
		// before each show.
		m_privacyPolicyDialog.setDismissDialogs(this);
		m_privacyPolicyDialog.show(getSupportFragmentManager());
	}

	private AlertDialog alertDialog;
}
