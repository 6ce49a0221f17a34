/*
 * Declares the contract of the share screen: view callbacks that fill the moments and WeChat
 * previews, report errors and close the screen; empty Model and Presenter markers; and the
 * callback through which the fragment passes the chosen text.
 */
package com.prilania.fed.liutopia.rb.view.material.share;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.react.bean.MaterialDetailsRes;

import java.util.List;

public interface ShareContract {
    interface View extends IView {

        void setMomentsData(MaterialDetailsRes data, String name);

        void setWechatData(MaterialDetailsRes data, String name);

        void setLinkData(String urlImage, String urlTitle);

        void setPhotoData(List<String> photos);

        /**
         * message is a string resource id, not display text.
         */
        void onError(int message);

        void onFinish();

    }

    interface Model extends IModel {

    }

    interface Presenter {

    }

    interface OnFragmentListener{
        void onRefreshRecommend(String content);
    }
}
