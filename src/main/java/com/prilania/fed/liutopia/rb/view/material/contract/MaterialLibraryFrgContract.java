/*
 * Declares the roles for the paged material feed: the model requests one page filtered by tag name
 * and type code, the presenter gets the raw page result or an error, and the view receives the
 * page number, the items and a no-more-data flag.
 */
package com.prilania.fed.liutopia.rb.view.material.contract;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.liutopia.rb.model.entity.res.MaterialFindPageRes;
import com.prilania.fed.react.bean.MaterialDetailsRes;

import java.util.List;

public interface MaterialLibraryFrgContract {

    interface View extends IView {

        public void setDataList(int currentPage, List<MaterialDetailsRes> materialDetailsResList,
                                boolean noMoreData);

        void onErrorDataList(String msg);
    }

    interface Model extends IModel {

        void getMaterialFeedList(int currentPage, String tagName, String tagTypeCode);

    }

    interface Presenter {

        void setModelDataList(MaterialFindPageRes res);

        void onError(String msg);

    }

}
