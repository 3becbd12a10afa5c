package com.galnonia.newsapp.ui.mine.registerNew.setNickName;

import com.galnonia.newsapp.base.PageView;
import com.galnonia.newsapp.bean.MineUsers;

public interface NickNameContract {
    public interface Presenter extends com.galnonia.newsapp.base.Presenter {
    }

    public interface View2 extends PageView {
        /**
         * Called only after the server reports success; errors go to showPromptMsg.
         */
        void onNickNameUpdated(MineUsers user);
    }
}
