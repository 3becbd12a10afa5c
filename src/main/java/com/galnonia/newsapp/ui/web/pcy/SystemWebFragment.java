/*
 * Shows a page in an Android WebView that this fragment builds and configures once its activity
 * exists, loading the click URL of the AdInfo found in its arguments. A WebViewClient records the
 * last http or https URL for reloads and switches the state and reload layouts on page start, page
 * finish and disconnect errors. A WebChromeClient drives the progress bar, swaps in full-screen
 * custom views and routes page file inputs to the inner FileChooser. FileChooser builds capture
 * and picker intents and launches them through ActivityLauncher, which asks for permissions first;
 * results come back through onActivityResult to FileChooser.onResult, which answers the page's
 * callback.
 */
package com.galnonia.newsapp.ui.web.pcy;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import app.cache.CacheManager;

import cn.bratetia.android.toast.ToastUtil;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BaseFragment;
import com.galnonia.newsapp.bean.AdInfo;
import com.galnonia.newsapp.util.AppUtils;
import com.galnonia.newsapp.util.FlagChecks;
import com.galnonia.newsapp.util.PermissionHelper;
import com.galnonia.newsapp.util.WebViewUtils;
import com.jsheng.stateswitchlayout.StateSwitchLayout;
import com.bratetia.player.util.PlayerUtils;

import java.io.File;

/**
 * 系统浏览器
 */
public class SystemWebFragment extends BaseFragment {

  /**
   * Filled by bindViews and used by onActivityCreated and the WebView callbacks; only some of
   * those paths null-check stateLayout.
   */
  public ViewGroup contentLayout;
  public ImageView backButton;
  public TextView titleView;
  public ViewGroup webContainer;
  public StateSwitchLayout stateLayout;
  public ViewGroup reloadLayout;
  public TextView errorTextView;
  public ViewGroup footerLayout;
  /**
   * Looked up in the state layout's loading view in onActivityCreated; onProgressChanged writes
   * page progress (0 to 100) into it and skips the update while it is null.
   */
  ProgressBar progressBar;

  /**
   * Created lazily in onActivityCreated and torn down in onDestroy; it is null until then, which
   * onPause, onResume and onBackPressedSupport check for.
   */
  protected WebView webView;
  /**
   * Page to load: set from the AdInfo click in onCreate, then overwritten by each http or https
   * URL the page navigates to, so reloadPage reloads the latest one.
   */
  protected String url;

  /**
   * Serves the current page file request; it is replaced on each request, receives results from
   * onActivityResult and is cancelled on destroy or on refused permission.
   */
  private FileChooser fileChooser;

  /**
   * Non-null after onCreate; shouldOverrideUrlLoading reads its supported-app flag for links that
   * are not http or https.
   */
  private AdInfo adInfo;

  private AudioManager.OnAudioFocusChangeListener audioFocusChangeListener;

  /**
   * Copies the intent's whole extras bundle into the arguments, so onCreate can find the AdInfo
   * under key_ad_info.
   */
  public static SystemWebFragment newInstance(Intent intent) {
    Bundle arg = intent.getExtras();
    SystemWebFragment fragment = new SystemWebFragment();
    fragment.setArguments(arg);
    return fragment;
  }

  /**
   * 系统浏览器管理
   */
  @SuppressLint("SetJavaScriptEnabled")
  private void configureWebView(WebView webView) {
    final WebSettings webSettings = webView.getSettings();
    webSettings.setDefaultTextEncodingName("utf-8");
    // 支持通过Javascript打开新窗口
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    // 支持Javascript. Webview默认是false
    webSettings.setJavaScriptEnabled(true);
    webSettings.setSupportZoom(true);
    // 支持自动适配
    webSettings.setUseWideViewPort(true);
    webSettings.setLoadWithOverviewMode(true);
    WebViewUtils.enableAppCache(webSettings,CacheManager.tempDir().getAbsolutePath());
    // DOM存储
    webSettings.setDomStorageEnabled(true);
    // 支持cookie
    CookieManager.getInstance().setAcceptCookie(true);
    // 追加客户端ua标识
    webSettings.setUserAgentString(webSettings.getUserAgentString() + " " + AppUtils.getAppTag());
    /**
     * 下载回调
     */
    webView.setDownloadListener(new DownloadListener() {
      @Override
      public void onDownloadStart(String url,
          String userAgent, String contentDisposition, String mimetype,
          long contentLength) {
        // Any failure to start a handler, such as no app for the URL, is printed and the download
        // is dropped.
        try {
          //交由外部应用打开下载链接
          Intent intent = new Intent(Intent.ACTION_VIEW);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          intent.addCategory(Intent.CATEGORY_BROWSABLE);
          intent.setData(Uri.parse(url));
          startActivity(intent);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    webView.setWebChromeClient(new WebChromeClient() {
      // Holds the full-screen view and its callback between onShowCustomView and onHideCustomView.
      View customView;
      WebChromeClient.CustomViewCallback customViewCallback;

      // These openFileChooser overloads are not overrides; each shorter form forwards to the
      // three-argument one, so a call with only a callback ends as (callback, "", "filesystem"),
      // and its empty accept type falls through to the generic file chooser.
      public void openFileChooser(ValueCallback<Uri> valueCallback) {
        openFileChooser(valueCallback, "");
      }

      public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
        openFileChooser(valueCallback, "", "filesystem");
      }

      public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType,
          String capture) {
        // Creates a new FileChooser per request, so its one-shot callback guard does not block a
        // later request; onActivityResult delivers to whichever chooser was created last.
        fileChooser = new FileChooser(new ActivityLauncher());
        fileChooser.openFileChooser(uploadFile, acceptType, capture);
      }

      @Override
      @TargetApi(Build.VERSION_CODES.LOLLIPOP)
      public boolean onShowFileChooser(WebView webView,
          final ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        String[] acceptTypes = fileChooserParams.getAcceptTypes();
        String acceptType = "";
        for (int i = 0; i < acceptTypes.length; i++) {
          if (acceptTypes[i] == null || acceptTypes[i].length() == 0) {
            continue;
          }
          acceptType += acceptTypes[i] + ";";
        }
        if (acceptType.length() == 0) {
          acceptType = "*/*";
        }
        // API level 21及以上时使用这个方法
        this.openFileChooser(new ValueCallback<Uri>() {
          // Adapts the single-Uri result to the array the platform expects; a null Uri (cancelled
          // or nothing picked) is passed on as null.
          @Override
          public void onReceiveValue(Uri uri) {
            Uri[] result = (uri != null) ? new Uri[]{uri} : null;
            filePathCallback.onReceiveValue(result);
          }
        }, acceptType, "filesystem");
        // Returning true tells the WebView the app owns the request and will invoke
        // filePathCallback.
        return true;
      }

      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        if (progressBar != null) {
          progressBar.setProgress(newProgress);
        }
      }

      // Page titles are ignored; titleView is not set from them.
      @Override
      public void onReceivedTitle(WebView view, String title) {
      }

      // Acts only from Android N on. It forces landscape and full screen unless already landscape,
      // tells any earlier custom view's callback that it was hidden, then swaps the WebView out of
      // webContainer for the supplied view and hides contentLayout.
      @Override
      public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          if (mActivity != null && mActivity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            PlayerUtils.enterFullScreen(mActivity);
          }
          if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
          }
          customView = view;
          customViewCallback = callback;
          webContainer.removeView(webView);
          webContainer.addView(customView);
          contentLayout.setVisibility(View.GONE);
        }
      }

      // Undoes onShowCustomView on Android N and later: it returns to portrait and leaves full
      // screen, releases the callback, and puts the WebView back in place of the custom view with
      // contentLayout shown again.
      @Override
      public void onHideCustomView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          if (mActivity != null && mActivity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            PlayerUtils.exitFullScreen(mActivity);
          }
          if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
          }
          if (customView != null) {
            webContainer.removeView(customView);
            webContainer.addView(webView);
            contentLayout.setVisibility(View.VISIBLE);
          }
        }
      }
    });
    webView.setWebViewClient(new WebViewClient() {
      // Set by a disconnect in onReceivedError and reset at each page start, so onPageFinished
      // knows whether to keep the reload view up.
      boolean pageError = false;

      @Override
      public void onPageFinished(WebView view, String url) {
        if (stateLayout != null) {
          switchState(4);
        }
        // Offline example: onPageStarted clears pageError and calls switchState(1);
        // onReceivedError sets pageError, hides stateLayout and shows reloadLayout; here
        // switchState(4) still runs but this block is skipped, so reloadLayout stays visible.
        if (!pageError) {
          if (stateLayout != null) {
            stateLayout.setVisibility(View.VISIBLE);
          }
          reloadLayout.setVisibility(View.GONE);
        }
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        pageError = false;
        if (stateLayout != null) {
          switchState(1);
        }
      }

      // Handles each navigation. Empty URLs are swallowed. http and https URLs load in the WebView
      // and become the reload URL. Any other scheme, such as tel:, is not loaded here and is
      // passed to an outside app only when the AdInfo allows it.
      @Override
      public boolean shouldOverrideUrlLoading(WebView view,
          String url) {
        if (TextUtils.isEmpty(url)) {
          return true;
        }
        // 记录当前加载的网址
        if (url.startsWith("http:") || url.startsWith("https:")) {
          SystemWebFragment.this.url = url;
        } else {
          // adInfo is non-null here because onCreate substitutes an empty AdInfo when the
          // arguments carry none.
          if (FlagChecks.isAdSupportApp(adInfo.getSupportApp())) {
            try {
              Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
              intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              startActivity(intent);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
          // 非http链接不交给WebView加载
          return true;
        }
        return false;
      }

      // Only an error with code -2 whose description is exactly net::ERR_INTERNET_DISCONNECTED
      // shows the reload view; other load errors leave the views as they are.
      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        //monitor the http error.
        if (error.getErrorCode() == -2
            && TextUtils.equals(error.getDescription(), "net::ERR_INTERNET_DISCONNECTED")) {
          pageError = true;
          stateLayout.setVisibility(View.GONE);
          showErrorView(view);
        }
      }

      // Without a context no dialog can be built, so the load is cancelled; otherwise the user's
      // choice in the dialog decides between proceed and cancel.
      @Override
      public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        if (getContext() == null) {
          handler.cancel();
          return;
        }
        AlertDialog.Builder builder =
            new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.z4);
        builder.setPositiveButton(R.string.q1, (dialogInterface, i) -> handler.proceed());
        builder.setNegativeButton(R.string.p1, (dialogInterface, i) -> handler.cancel());
        builder.create().show();
      }
    });
    // Starts the first load, so url must already be set; onCreate runs before onActivityCreated,
    // which calls this method.
    webView.loadUrl(url);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.f2;
  }

  @Override
  public void bindViews(View view) {
    super.bindViews(view);
    contentLayout = view.findViewById(R.id.Gh);
    backButton = view.findViewById(R.id.Bh);
    titleView = view.findViewById(R.id.ai);
    webContainer = view.findViewById(R.id.Rl);
    stateLayout = view.findViewById(R.id.rg);
    reloadLayout = view.findViewById(R.id.Db);
    errorTextView = view.findViewById(R.id.mg);
    footerLayout = view.findViewById(R.id.z3);
    View reloadButton = view.findViewById(R.id.u7);

    // Both reloadLayout and the reload button reload the stored url; the button may be absent from
    // the layout, hence the null check.
    backButton.setOnClickListener(this::onBackIconClick);
    reloadLayout.setOnClickListener(this::onReloadClick);
    if (reloadButton != null) {
      reloadButton.setOnClickListener(this::onErrorClick);
    }
  }

  private void onBackIconClick(View view) {
    onBackClick(view);
  }

  /**
   * Acts only for the back button's id; any other view passed in does nothing.
   */
  public void onBackClick(View view) {
    if (view.getId() == R.id.Bh) {
      mActivity.onBackPressed();
    }
  }

  private void onReloadClick(View view) {
    reloadPage(view);
  }

  private void onErrorClick(View view) {
    reloadPage(view);
  }

  @Override
  protected void setupSwipeBack(@Nullable Bundle savedInstanceState) {
    super.setupSwipeBack(savedInstanceState);
  }

  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    // Uses dark status bar text and treats contentLayout as the title bar.
    immersionBar.statusBarDarkFont(true).titleBar(contentLayout).init();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    // Only results carrying ActivityLauncher's request code go to the chooser; every result still
    // reaches super.
    if (requestCode == ActivityLauncher.ACTIVITY_REQUEST_CODE && fileChooser != null) {
      fileChooser.onResult(resultCode, intent);
    }
    super.onActivityResult(requestCode, resultCode, intent);
  }

  @Override
  public boolean onBackPressedSupport() {
    // Back first steps through the page history and leaves the fragment only when there is no
    // history left.
    if (webView != null && webView.canGoBack()) {
      webView.goBack();
      return true;
    }
    return super.onBackPressedSupport();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getArguments must be non-null, which newInstance gives only when the intent has extras. A
    // missing AdInfo is replaced by an empty one whose click is "", so url becomes "" rather than
    // null.
    adInfo = getArguments().getParcelable("key_ad_info");
    if (adInfo == null) {
      adInfo = new AdInfo();
      adInfo.setClick("");
    }
    url = adInfo != null ? adInfo.getClick() : "";
  }

  @Override
  public void onDestroy() {
    // A request still waiting for a file is sent onResult(0, null), which normally gives the page
    // a null result; the chooser reference is dropped only in that case.
    if (fileChooser != null && !fileChooser.hasFileChosen()) {
      fileChooser.onResult(0, null);
      fileChooser = null;
    }
    if (webView != null) {
      // The WebView is detached from its parent, stopped, and has its JavaScript, history and
      // child views cleared before destroy, all ahead of super.onDestroy.
      ViewParent viewParent = webView.getParent();
      if (viewParent != null) {
        ViewGroup viewGroup = (ViewGroup) viewParent;
        viewGroup.removeView(webView);
      }
      webView.stopLoading();
      webView.getSettings().setJavaScriptEnabled(false);
      webView.clearHistory();
      webView.clearView();
      webView.removeAllViews();
      webView.destroy();
    }
    super.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();
    if (webView != null) {
      webView.onPause();
    }
  }

  @Override
  public void onResume() {
    if (webView != null) {
      webView.onResume();
    }
    super.onResume();
  }

  @Override
  public void switchState(int state, Object obj) {
    super.switchState(state, obj);
    stateLayout.showState(state);
    if (state == 5 && obj instanceof Throwable) {
      stateLayout.setSvrMsgContent(((Throwable) obj).getMessage());
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The reload view starts hidden. The WebView is built in code only on the first call and fills
    // webContainer, and configureWebView both sets it up and starts loading url.
    reloadLayout.setVisibility(View.GONE);
    progressBar = stateLayout.getLoadingView().findViewById(R.id.Md);
    if (webView == null) {
      webView = new WebView(getContext());
      ViewGroup.LayoutParams packedParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      webView.setLayoutParams(packedParams);
      webContainer.addView(webView);
      configureWebView(webView);
    }
  }

  /**
   * 重新加载界面
   */
  public void reloadPage(View view) {
    // Loads the stored url rather than the WebView's current page, which is the last http or https
    // link followed or else the initial click URL.
    webView.loadUrl(url);
  }

  /**
   * 错误界面展示
   */
  protected void showErrorView(WebView view) {
    // The WebView argument is not used; only reloadLayout is shown.
    reloadLayout.setVisibility(View.VISIBLE);
  }

  @SuppressLint("CheckResult")
  private void requestPermission(Runnable onGranted) {
    PermissionHelper.requestPermissions(mActivity, "3", aBoolean -> {
      if (aBoolean) {
        PermissionHelper.requestPermissions(mActivity, "2", aBoolean1 -> {
          if (aBoolean1) {
            onGranted.run();
          } else {
            cancelFileChooser();
            ToastUtil.showShortToast(R.string.f9);
          }
        });
      } else {
        cancelFileChooser();
        ToastUtil.showLongToast(R.string.u1);
      }
    });
  }

  /**
   * Gives a still-open file request a cancel result; unlike onDestroy, it keeps the fileChooser
   * reference.
   */
  private void cancelFileChooser() {
    if (fileChooser != null && !fileChooser.hasFileChosen()) {
      fileChooser.onResult(0, null);
    }
  }

  /**
   * Handles one page file request: openFileChooser picks and launches an intent, and onResult
   * turns the activity result into a Uri for the stored callback.
   */
  class FileChooser {
    private final ActivityLauncher launcher;
    /**
     * Set once by openFileChooser; later calls on the same instance return early.
     */
    private ValueCallback<Uri> uploadCallback;

    /**
     * Output file for the camera intent, set as a side effect of createCameraIntent and read by
     * onResult when the camera returns no data.
     */
    private String cameraImagePath;

    /**
     * True after launchIntent falls back to the generic chooser; a cancel result that arrives
     * while it is set clears it and returns without answering the callback.
     */
    private boolean launchedFallback;
    /**
     * Set once onResult has answered the callback; onDestroy and cancelFileChooser check it so
     * they do not answer a second time.
     */
    private boolean fileChosen;

    public FileChooser(ActivityLauncher launcher) {
      this.launcher = launcher;
    }

    /**
     * 打开文件选择器
     *
     * @param uploadFile    上传文件的回调
     * @param acceptType    上传文件的过滤参数
     * @param captureEnable 采集方式
     */
    void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String captureEnable) {
      if (uploadCallback != null) {
        return;
      }
      uploadCallback = uploadFile;
      String[] splits = acceptType.split(";");
      // 文件类型
      String mediaType = splits[0];
      String capture;
      if (captureEnable.length() > 0) {
        capture = captureEnable;
      } else {
        // 手机存储
        capture = "filesystem";
      }
      if (captureEnable.equals("filesystem")) {
        for (String temp : splits) {
          String[] mediaTypeAndCapture = temp.split("=");
          if (mediaTypeAndCapture.length == 2 && "capture".equals(mediaTypeAndCapture[0])) {
            capture = mediaTypeAndCapture[1];
          }
        }
      }
      // Cleared so a photo path from an earlier request is not reused; createCameraIntent sets it
      // again whenever a camera intent is built.
      cameraImagePath = null;
      if (mediaType.equals("image/*")) {
        if (capture.equals("camera")) {
          // 直接调用相机
          Intent intent_photo = createCameraIntent();
          launchIntent(intent_photo);
        } else {
          Intent intent_photo = createCameraIntent();
          Intent chooser_intent = createChooserIntent(intent_photo);
          Intent valid_intent = createContentIntent("image/*");
          chooser_intent.putExtra(Intent.EXTRA_INTENT, valid_intent);
          launchIntent(chooser_intent);
        }
      } else if (mediaType.equals("video/*")) {
        if (capture.equals("camcorder")) {
          // 录制视频
          Intent intent_video = createVideoCaptureIntent();
          launchIntent(intent_video);
        } else {
          Intent intent_video = createVideoCaptureIntent();
          Intent chooser_video = createChooserIntent(intent_video);
          Intent valid_video = createContentIntent("video/*");
          chooser_video.putExtra(Intent.EXTRA_INTENT, valid_video);
          launchIntent(chooser_video);
        }
      } else if (mediaType.equals("audio/*")) {
        if (capture.equals("microphone")) {
          // 录制音频
          Intent intent_audio = createAudioCaptureIntent();
          launchIntent(intent_audio);
        } else {
          Intent intent_audio = createAudioCaptureIntent();
          Intent audioSelectionIntent = createChooserIntent(intent_audio);
          Intent valid_audio = createContentIntent("audio/*");
          audioSelectionIntent.putExtra(Intent.EXTRA_INTENT, valid_audio);
          launchIntent(audioSelectionIntent);
        }
      } else {
        // 没有参数，文件选择
        Intent fileSelectionIntent = createFileChooserIntent();
        launchIntent(fileSelectionIntent);
      }
    }

    /**
     * A RESULT_OK result with data takes the returned Uri. A result of -1 with no intent at all
     * means the camera wrote to cameraImagePath, so that file, if it exists, becomes the result
     * and is announced to the media scanner. Otherwise the Uri stays null.
     */
    void onResult(int resultCode, Intent intent) {
      Uri uri = null;
      if (resultCode == Activity.RESULT_OK && intent != null) {
        uri = intent.getData();
      }
      if (resultCode == 0 && launchedFallback) {
        launchedFallback = false;
        return;
      }
      // When taking a photo with the camera intent the returned intent data
      // may be null, so get the uri from the saved path where we put the photo.
      if (uri == null && intent == null && resultCode == -1) {
        File cameraFile = new File(cameraImagePath);
        if (cameraFile.exists()) {
          uri = Uri.fromFile(cameraFile);
          Activity activity = launcher.getHostActivity();
          Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
          activity.sendBroadcast(mediaScanIntent);
        }
      }
      uploadCallback.onReceiveValue(uri);
      fileChosen = true;
      launchedFallback = false;
    }

    /**
     * Creates DCIM/browser-photos if needed and names a fresh <millis>.jpg in it as the camera
     * output, storing that path in cameraImagePath.
     */
    private Intent createCameraIntent() {
      Intent cIntent = new Intent("android.media.action.IMAGE_CAPTURE");
      File externalDataDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
      File cameraDataDir = new File(externalDataDir.getAbsolutePath() + File.separator + "browser-photos");
      cameraDataDir.mkdirs();
      cameraImagePath = cameraDataDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
      File cameraFile = new File(cameraImagePath);
      // From N on, the camera app gets a content uri from the app's FileProvider; a file uri would throw.
      Uri output = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
          ? FileProvider.getUriForFile(launcher.getHostActivity(), "com.galnonia.newsapp.fileProvider", cameraFile)
          : Uri.fromFile(cameraFile);
      cIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, output);
      return cIntent;
    }

    private Intent createVideoCaptureIntent() {
      return new Intent("android.media.action.VIDEO_CAPTURE");
    }

    private Intent createAudioCaptureIntent() {
      return new Intent("android.provider.MediaStore.RECORD_SOUND");
    }

    /**
     * Wraps the given capture intents as extra options of a system chooser titled with
     * R.string.j0; callers supply the main intent through EXTRA_INTENT.
     */
    private Intent createChooserIntent(Intent... intents) {
      Intent chooser = new Intent(Intent.ACTION_CHOOSER);
      chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
      String title = launcher.getHostActivity().getResources().getString(R.string.j0);
      chooser.putExtra(Intent.EXTRA_TITLE, title);
      return chooser;
    }

    /**
     * Builds the generic picker: any openable content as the main intent, with photo, video and
     * audio capture offered too. Building it also resets cameraImagePath through
     * createCameraIntent.
     */
    private Intent createFileChooserIntent() {
      Intent i = new Intent(Intent.ACTION_GET_CONTENT);
      i.addCategory(Intent.CATEGORY_OPENABLE);
      i.setType("*/*");
      Intent chooser = createChooserIntent(createCameraIntent(), createVideoCaptureIntent(), createAudioCaptureIntent());
      chooser.putExtra(Intent.EXTRA_INTENT, i);
      return chooser;
    }

    private Intent createContentIntent(String mimeType) {
      Intent i = new Intent(Intent.ACTION_GET_CONTENT);
      i.addCategory(Intent.CATEGORY_OPENABLE);
      i.setType(mimeType);
      return i;
    }

    /**
     * When no app handles the intent, this marks launchedFallback and tries the generic chooser;
     * if that fails too, a long toast with R.string.i9 is shown.
     */
    private void launchIntent(Intent intent) {
      try {
        launcher.launch(intent, ActivityLauncher.ACTIVITY_REQUEST_CODE);
      } catch (ActivityNotFoundException e) {
        try {
          launchedFallback = true;
          Intent fallbackIntent = createFileChooserIntent();
          launcher.launch(fallbackIntent, ActivityLauncher.ACTIVITY_REQUEST_CODE);
        } catch (ActivityNotFoundException e2) {
          Toast.makeText(launcher.getHostActivity(), R.string.i9, Toast.LENGTH_LONG).show();
        }
      }
    }

    String getCameraImagePath() {
      return cameraImagePath;
    }

    boolean hasFileChosen() {
      return fileChosen;
    }
  }

  /**
   * Starts chooser activities from this fragment after the permission check, so their results
   * arrive in the fragment's onActivityResult under ACTIVITY_REQUEST_CODE.
   */
  class ActivityLauncher {
    static final int ACTIVITY_REQUEST_CODE = 4;

    Activity getHostActivity() {
      return getActivity();
    }

    /**
     * The intent starts only when requestPermission's callback runs with both requests granted.
     */
    void launch(final Intent intent, final int requestCode) {
      requestPermission(() -> {
        startActivityInternal(intent, requestCode);
      });
    }

    private void startActivityInternal(Intent intent, int requestCode) {
      startActivityForResult(intent, requestCode);
    }
  }
}
