/*
 * Saves a downloaded picture file into a folder named after the app's package under the shared
 * Pictures directory, working on a background thread. It then notifies the media scanner and
 * toasts whether the save worked. onPreExecute cancels the task when external storage is not
 * mounted. doInBackground takes the target file name from the first parameter and passes it to
 * savePic, which moves or copies mFile into place. onPostExecute shows a success or failure toast
 * based on the boolean result.
 */
package com.galnonia.newsapp.common.pictures;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import com.galnonia.newsapp.R;
import cn.bratetia.android.toast.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class WritePicTask extends AsyncTask<String, Void, Boolean> {
	private Context mContext;
	private File mFile;

	public WritePicTask(Context context, File file) {
		mContext = context;
		mFile = file;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			ToastUtil.showToast(R.string.no_sdcard);
			// A task cancelled here gets onCancelled instead of onPostExecute, so the only
			// feedback is the no-sdcard toast.
			cancel(true);
		}
	}

	@Override
	protected Boolean doInBackground(String... params) {
		String fileName = params[0];
		return savePic(mContext, fileName, mFile);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		if (result) {
			ToastUtil.showToast(R.string.picture_download_success);
		} else {

			ToastUtil.showToast(R.string.picture_download_failed);
		}
	}

	/**
	 * The target is Pictures/<package>/<title>, and any existing file at that path is deleted
	 * first. It returns false if storage is not mounted or an exception occurs, deleting a partly
	 * written target in that case. Being static synchronized, concurrent saves run one at a time.
	 */
	public static synchronized boolean savePic(Context context, String title,
			File file) {
		File tempFile = null;
		try {
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				String savePath = Environment
						.getExternalStoragePublicDirectory(
								Environment.DIRECTORY_PICTURES)
						.getAbsolutePath() + "/" + context.getPackageName() + "/";
				tempFile = new File(savePath + title);
				if (tempFile.exists()) {
					tempFile.delete();
				}
				File saveDirector = new File(savePath);
				if (!saveDirector.exists()) {
					saveDirector.mkdirs();
				}
				// When renameTo fails, the source is copied and then deleted. With a null file
				// nothing is moved, but a scan is still broadcast and true is returned.
				if (file != null) {
					if (!file.renameTo(tempFile)) {
						copyFile(file, tempFile);
						file.delete();
					}
				}

				Intent scanIntent = new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				scanIntent.setData(Uri.fromFile(tempFile));
				context.sendBroadcast(scanIntent);
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (tempFile != null && tempFile.exists()) {
				tempFile.delete();
			}
			return false;
		}
		return false;
	}

	/**
	 * Copies in 8192-byte chunks until read returns -1. The nested finally blocks close the output
	 * and then the input even when a read or write throws.
	 */
	private static void copyFile(File src, File dst) throws IOException {
		InputStream in = new FileInputStream(src);
		try {
			OutputStream out = new FileOutputStream(dst);
			try {
				byte[] buf = new byte[8192];
				int n;
				while ((n = in.read(buf)) != -1) {
					out.write(buf, 0, n);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}
}
