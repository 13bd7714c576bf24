/*
 * Drives the blessing category screen. loadCategories fetches the festival, user and scene channel
 * groups, pads each group to a multiple of seven, flattens them into one list for the view, and
 * then requests the first page of items. selectedMap holds the chosen index for each group under
 * the keys festivals, users and scenes. requestPage turns those indexes into ids through the three
 * lists kept by padAndFlatten, so a category load must have filled those lists first.
 * loadBlessUnits fetches a page of 21 items, marks each one with itemType 2, and has the view
 * either replace or extend its list.
 */
package com.app.mvp.category.bless;

import android.util.Log;

import app.api.ComicApiService;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.Tools;
import com.evvavex.mk.base.BaseObserver;
import com.evvavex.mk.base.BasePresenter;
import com.evvavex.mk.bean.api.BlessCategoryRequest;
import com.evvavex.mk.bean.comic.BlessCategoryModel;
import com.evvavex.mk.bean.comic.BlessListModel;
import com.evvavex.mk.bean.comic.BlessUnitEntity;
import com.evvavex.mk.bean.comic.CategroyChannelModel;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.http.RxSchedulers;
import com.evvavex.mk.utils.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class BlessCategoryPresenter extends BasePresenter<BlessCategoryContract.View2>
    implements BlessCategoryContract.Presenter {
  /**
   * Paging cursor held by the presenter. requestPage and loadBlessUnits take their cursor as an
   * argument rather than reading this field.
   */
  String lastId = "";
  /**
   * Cached from getView() in loadCategories and loadBlessUnits. onChannelSelected uses it
   * directly, so one of those must have run first.
   */
  private BlessCategoryContract.View2 view;
  /**
   * Selected index within each padded group, keyed by group name. All three entries start at 0,
   * which is the first channel of each group.
   */
  private Map<String, Integer> selectedMap;
  /**
   * Flat list of all three padded groups in festival, user and scene order. It is rebuilt on each
   * category load.
   */
  private ArrayList<CategroyChannelModel> allList = new ArrayList<>();
  private List<CategroyChannelModel> festivalList;
  private List<CategroyChannelModel> userList;
  private List<CategroyChannelModel> sceneList;
  @Inject
  public BlessCategoryPresenter() {
    this.selectedMap = new HashMap<>();
    this.selectedMap.put("festivals", 0);
    this.selectedMap.put("users", 0);
    this.selectedMap.put("scenes", 0);
    resetLastId();
  }

  public void onEmptyResult(String message) {

  }

  public String getLastId() {
    return lastId;
  }

  public Map<String, Integer> getSelectedMap() {
    return selectedMap;
  }

  public void resetLastId() {
    this.lastId = "";
  }

  /**
   * Stores the clicked channel's index under its group key, using the type and value that
   * padAndFlatten gave it. It then tells the view and reloads page 1 with no cursor. The fragment
   * already filters out channels with empty titles, so here only a null title is skipped.
   */
  public void onChannelSelected(CategroyChannelModel channel) {
    if (channel.getTitle() != null) {
      this.selectedMap.put(channel.getType(),
          channel.getValue());
      view.updateCategoryMap(this.selectedMap);
      requestPage(this.selectedMap, null, "default", 1);
    }
  }

  public void requestPage(
      Map<String, Integer> selectedMap,
      String lastId,
      String isUp,
      int pageNum) {

    // An empty map means nothing is selected, so no request is made.
    if (selectedMap != null && selectedMap.isEmpty()) {
      return;
    }
    // Each id is the id of the channel at that group's selected index, as a string. It is "" when
    // the group's list is absent or empty. For example, festivals=2 reads
    // festivalList.get(2).getId(). The index refers to the padded list, because padAndFlatten
    // added the blanks in place.
    String festivalId = festivalList != null && festivalList.size() > 0 ? "" + festivalList.get(
        selectedMap.get("festivals")).getId() : "";

    String userId = userList != null && userList.size() > 0 ? "" + userList.get(
        selectedMap.get("users")).getId() : "";

    String sceneId = sceneList != null && sceneList.size() > 0 ? "" + sceneList.get(
        selectedMap.get("scenes")).getId() : "";
    // No group yields an id, so there is nothing to query.
    if (Tools.isEmptyString(festivalId)
        && Tools.isEmptyString(userId)
        && Tools.isEmptyString(sceneId)) {
      return;
    }
    loadBlessUnits(festivalId, userId, sceneId, lastId, isUp, pageNum);
  }

  public void setLastId(String lastid) {
    this.lastId = lastid;
  }

  public void setSelectedMap(Map<String, Integer> selectedMap) {
    this.selectedMap = selectedMap;
  }

  @Override
  public void loadCategories() {
    if (!isViewAttached()) {
      return;
    }
    view = getView();
    ApiClient
        .create(ComicApiService.class)
        .listBlessCategories()
        .compose(RxSchedulers.applySchedulers())
        .<ResponseDateT<List<CategroyChannelModel>>>map((response) -> this.padAndFlatten(response))
        .compose(view.bindLifecycle())
        .subscribe(
            new BaseObserver<ResponseDateT<List<CategroyChannelModel>>>() {
              @Override
              public void onFailure(Throwable throwable) {
                view.hideLoading();
              }

              @Override
              public void onSuccess(ResponseDateT<List<CategroyChannelModel>> data) {
                if (data != null && data.getData() != null) {
                  view.showCategories(
                      data.getData(),
                      selectedMap);
                }
                // Requests page 1 for the current selection even when the payload is missing.
                // requestPage then works from whatever lists are stored and returns early if all
                // three give no id. A pull-down refresh ends up here too, so it keeps the current
                // selection.
                requestPage(selectedMap, null, "default", 1);
              }
            });
  }

  /**
   * Stores the three groups and pads each one with blank channels up to the next multiple of
   * seven. It then stamps every entry with its group name as type and its index within the group
   * as value. Finally it returns a new response wrapping the combined list.
   */
  private ResponseDateT padAndFlatten(ResponseDateT data)
      throws Exception {
    // Reset on each load so that channels from earlier responses are not carried over.
    this.allList = new ArrayList<>();
    if (data != null && data.getData() != null) {
      this.festivalList = ((BlessCategoryModel) data.getData()).getFestivals();

      this.userList = ((BlessCategoryModel) data.getData()).getUsers();

      this.sceneList = ((BlessCategoryModel) data.getData()).getScenes();
      // Example: 9 festivals gives 7 - 9 % 7 = 5 blanks, for 14 in total. With 14 festivals the
      // result is 7 - 0 = 7, which the check below treats as needing no padding.
      int padnumOfFestival = 7 - festivalList.size() % 7;
      if (padnumOfFestival != 7) {
        for (int i = 0; i < padnumOfFestival; i++) {
          CategroyChannelModel e = new CategroyChannelModel("");
          festivalList.add(e);
        }
      }
      int padnumOfUser = 7 - userList.size() % 7;
      if (padnumOfUser != 7) {
        for (int i = 0; i < padnumOfUser; i++) {
          CategroyChannelModel e = new CategroyChannelModel("");
          userList.add(e);
        }
      }
      //scene
      int padnumOfScene = 7 - sceneList.size() % 7;
      if (padnumOfScene != 7) {
        for (int i = 0; i < padnumOfScene; i++) {
          CategroyChannelModel e = new CategroyChannelModel("");
          sceneList.add(e);
        }
      }
      // value is the index within the padded group. This is what selectedMap stores and what
      // requestPage reads back.
      for (int i = 0; i < festivalList.size(); i++) {
        festivalList.get(i).type = "festivals";
        festivalList.get(i).value = i;
        this.allList.add(festivalList.get(i));
      }
      for (int i = 0; i < userList.size(); i++) {
        userList.get(i).type = "users";
        userList.get(i).value = i;
        this.allList.add(userList.get(i));
      }

      for (int i = 0; i < sceneList.size(); i++) {
        sceneList.get(i).type = "scenes";
        sceneList.get(i).value = i;
        this.allList.add(sceneList.get(i));
      }
    }
    ResponseDateT<ArrayList<CategroyChannelModel>>
        result =
        new ResponseDateT<>();
    // Code and message carry over from the server response, and only the payload is replaced.
    result.setCode(data.getCode());
    result.setMsg(data.getMsg());
    result.setData(allList);
    return result;
  }

  @Override
  public void loadBlessUnits(String festivalId,
                             String userId,
                             String sceneId,
                             String lastId,
                             String isUp,
                             int pageNum) {
    if (!isViewAttached()) {
      return;
    }
    view = getView();

    // Page size is fixed at 21. The ids, the cursor and the page number all come from the caller.
    ApiClient.create(ComicApiService.class)
        .getBlessCategoryRecommend(
            new BlessCategoryRequest(userId, sceneId, festivalId, lastId, pageNum, 21))
        .compose(RxSchedulers.applySchedulers())
        .<ResponseDateT<BlessUnitEntity>>map((response) -> mark(response))
        .compose(view.bindLifecycle())
        .subscribe(
            new BaseObserver<ResponseDateT<BlessUnitEntity>>() {
              @Override
              public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
                Log.i("category_bless", String.valueOf(throwable.getMessage()));
                view.hideLoading();
              }

              @Override
              public void onSuccess(ResponseDateT<BlessUnitEntity> data) {
                Log.i("category_bless", JsonUtil.toJson(data));
                // Exceptions thrown while reading the payload or updating the view are logged
                // instead of being passed on.
                try {
                  // Any isUp other than "up" replaces the list, including the "default" used on
                  // channel selection and category load. "up" appends a load-more page.
                  if (!isUp.equals("up")) {
                    view.showBlessList(data.getData().getUnit(),
                        data.getData().getLastId());
                  } else {
                    view.appendBlessList(data.getData().getUnit(),
                        data.getData().getLastId());
                  }
                } catch (Exception e) {
                  Log.i("category_bless", "error");
                  e.printStackTrace();
                }
              }
            });
  }

  /**
   * Sets itemType 2 on every unit in the payload and returns the same response. A null payload or
   * a null unit list passes through unchanged.
   */
  private static ResponseDateT mark(ResponseDateT data) throws Exception {
    if (data.getData() != null &&
        ((BlessUnitEntity) data.getData()).getUnit() != null) {
      for (BlessListModel item : ((BlessUnitEntity) data.getData()).getUnit()) {
        item.itemType = 2;
      }
    }
    return data;
  }
}
