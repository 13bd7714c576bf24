/*
 * Defines the two roles of the blessing category screen. The presenter loads the category channels
 * and pages of blessing items, and it pushes each result to a View2 for display.
 */
package com.app.mvp.category.bless;

import com.evvavex.mk.base.Contract;
import com.evvavex.mk.bean.comic.BlessListModel;
import com.evvavex.mk.bean.comic.CategroyChannelModel;

import java.util.List;
import java.util.Map;

public interface BlessCategoryContract {

  interface View2 extends Contract.MvpView {

    void showCategories(List<CategroyChannelModel> categroyList,
                        Map<String, Integer> selectedMap);

    void appendBlessList(List<BlessListModel> blessList, String lastid);

    /**
     * Replaces the whole shown list, whereas appendBlessList adds a further page. The presenter
     * picks between the two by the isUp value it was given.
     */
    void showBlessList(List<BlessListModel> blessList, String lastId);

    void updateCategoryMap(Map<String, Integer> selectedMap);
  }

  interface Presenter extends Contract.MvpPresenter<View2> {

    void loadCategories();

    /**
     * pageNum is forwarded as the page number of the request, and isUp decides whether the view
     * replaces its list or appends to it.
     */
    void loadBlessUnits(String festivalId, String userId, String sceneId, String lastId,
                        String isUp, int targetUnit);
  }
}
