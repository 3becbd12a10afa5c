package com.galnonia.newsapp.base;

import androidx.annotation.StringRes;

import com.galnonia.newsapp.ui.dialog.loading.LoadingDismissCallback;

/**
 * Page-level view contract: loading indicator, prompt messages and page state switching.
 */
public interface PageView extends AttachedView {

    /**
     * 显示加载状态
     */
    void showLoadingDialog();

    /**
     * 显示加载状态，可以带回调
     */
    void showLoadingDialog(LoadingDismissCallback callback);

    /**
     * 隐藏加载状态
     */
    void hideLoadingDialog();

    /**
     * 弹出提示信息，吐司模式
     *
     * @param id 资源ID
     */
    void showPromptMsg(@StringRes int id);

    /**
     * 弹出提示信息
     */
    void showPromptMsg(String message);

    /**
     * 显示提示信息
     *
     * @param id     提示信息
     * @param format 提示信息变量
     */
    void showPromptMsg(@StringRes int id, Object... format);

    /**
     * 切换页面状态
     */
    void switchState(int state);

    /**
     * Same as switchState(int) with an extra payload whose meaning depends on the state.
     */
    void switchState(int state, Object obj);
}
