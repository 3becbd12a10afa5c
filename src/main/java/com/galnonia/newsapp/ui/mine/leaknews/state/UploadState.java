/*
 * Four upload states: uploading, failed, completed and waiting.
 */
package com.galnonia.newsapp.ui.mine.leaknews.state;

/**
 * @Description: 上传状态
 */

public  enum  UploadState {
    UPLOADING,
    FAIL,
    COMPLETED,
    WAIT
}
