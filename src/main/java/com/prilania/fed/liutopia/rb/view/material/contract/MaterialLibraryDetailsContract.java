/*
 * Declares the roles for a single material's detail screen: the model fetches by id and reports
 * either a MaterialDetailsRes or an error message to the presenter, which then fills the view's
 * detail, media and picture slots.
 */
package com.prilania.fed.liutopia.rb.view.material.contract;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.react.bean.MaterialDetailsRes;
import com.prilania.fed.sdk.ui.SearchKeywordWidget;

import java.util.List;

public interface MaterialLibraryDetailsContract {

    interface View extends IView {

        public void setDetailsData(MaterialDetailsRes materialDetailsRes, List<SearchKeywordWidget.SearchKeyword> tags,
                                   List<SearchKeywordWidget.SearchKeyword> keyword);

        public void setDetailMediaLink(String mediaLink, String mediaCover);

        void setDetailsMediaAdapter(List<String> pics);

        void onErrorDataList(String msg);
    }

    interface Model extends IModel {

        void getDetails(String id);

    }

    interface Presenter {

        void setDetailsData(MaterialDetailsRes materialDetailsRes);

        void onError(String msg);

    }

}
