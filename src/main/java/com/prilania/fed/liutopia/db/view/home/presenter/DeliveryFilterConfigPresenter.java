/*
 * Collects filter selections for a delivery filter screen and saves the resulting field
 * configuration to the server. saveFilter takes the caller's field list, or builds one from the
 * server's filter response, then writes each field's chosen values as a JSON array into its
 * default value and posts the list. The view gets either the saved list or an error. Three maps
 * keyed by field name hold selections parsed from JSON string arrays, filled and emptied through
 * their set and clear methods, and callers read them back to pass into saveFilter.
 */
package com.prilania.fed.liutopia.db.view.home.presenter;

import com.jalsania.base.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.res.DeliveryFilterRes;
import com.prilania.fed.liutopia.db.model.entity.res.FilterModel;
import com.prilania.fed.liutopia.db.view.home.contract.DeliveryFilterConfigContract;
import com.prilania.fed.liutopia.db.view.widget.picker.bill.BillConfigBean;
import com.prilania.fed.liutopia.db.view.widget.picker.license.LicenseConfigBean;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeliveryFilterConfigPresenter extends BasePresenter<DeliveryFilterConfigContract.Model, DeliveryFilterConfigContract.View> implements DeliveryFilterConfigContract.Presenter {

    /**
     * Selected values per field name, each a list parsed by getListString; getSelectMap returns
     * this live map rather than a copy.
     */
    private Map<String, List<String>> selectMap = new HashMap<>();
    /**
     * Filled by setTimeMap under the same parsing rules as selectMap and returned live by
     * getTimeMap.
     */
    private Map<String, List<String>> timeMap = new HashMap<>();
    private Map<String, List<String>> currentMap = new HashMap<>();

    public void saveFilter(Map<String, List<String>> filterParams, Map<String, List<String>> deliveryTimeMap, Map<String, List<String>> pipPickTimeMap
            , List<String> four, List<String> cityList, List<String> billTypeChoose, List<String> breakContactList, List<FilterModel> filterItem, DeliveryFilterRes filterRes) {
        List<FilterModel> filterModels;
        // With no caller-supplied fields, start from the response's other fields and append the
        // vehicle, bill and province/city configs, each only when isHaveItem reports its field
        // name missing. An empty other-fields list gets none of them appended.
        if(CheckUtils.isEmpty(filterItem)){
            filterModels = filterRes.getOtherFields();
            DeliveryFilterRes.VehicleModel vehicleData = filterRes.getVehicleConfig();
            if(isHaveItem(vehicleData.getFieldName(), filterModels)){
                filterModels.add(new FilterModel(vehicleData.getFieldLabel(), vehicleData.getId(), vehicleData.getIsShow()
                        , vehicleData.getFieldName(),vehicleData.getDefaultValue()));
            }

            BillConfigBean billData = filterRes.getBillType();
            if(isHaveItem(billData.getFieldName(),filterModels)){
                filterModels.add(new FilterModel(billData.getFieldLabel(), billData.getId(), billData.getIsShow()
                        , billData.getFieldName(),billData.getDefaultValue()));
            }

            LicenseConfigBean licenseData = filterRes.getProvinceCity();
            if(isHaveItem(licenseData.getFieldName(),filterModels)){
                filterModels.add(new FilterModel(licenseData.getFieldLabel(), licenseData.getId(), licenseData.getIsShow()
                        , licenseData.getFieldName(),licenseData.getDefaultValue()));
            }

        }else {
            filterModels = filterItem;
        }
        // Each field takes its default value from one source, checked in order: four, cityList or
        // billTypeChoose for their fixed field names, then filterParams, deliveryTimeMap,
        // pipPickTimeMap, then breakContactList. The first non-empty match wins and is written as
        // JSON, so four = ["A","B"] gives ["A","B"]. A field with no match is reset to "[]", so
        // earlier defaults never survive.
        Gson gson = new Gson();
        for (FilterModel filterModel : filterModels) {
            if(filterModel.getFieldName().equals("fourSer,fourMod,fourSpu,fourSku")
                    &&!CheckUtils.isEmpty(four)){
                filterModel.setDefaultValue(gson.toJson(four));
            }else if(filterModel.getFieldName().equals("province,city")
                    &&!CheckUtils.isEmpty(cityList)){
                filterModel.setDefaultValue(gson.toJson(cityList));
            }else if(filterModel.getFieldName().equals("billType,billPipType")
                    &&!CheckUtils.isEmpty(billTypeChoose)){
                filterModel.setDefaultValue(gson.toJson(billTypeChoose));
            }else if(!CheckUtils.isEmpty(filterParams)
                    &&!CheckUtils.isEmpty(filterParams.get(filterModel.getFieldName()))){
                Object data =  filterParams.get(filterModel.getFieldName());
                filterModel.setDefaultValue(gson.toJson(data));
            }else if(!CheckUtils.isEmpty(deliveryTimeMap)
                    &&!CheckUtils.isEmpty(deliveryTimeMap.get(filterModel.getFieldName()))){
                Object data =  deliveryTimeMap.get(filterModel.getFieldName());
                filterModel.setDefaultValue(gson.toJson(data));
            }else if(!CheckUtils.isEmpty(pipPickTimeMap)
                    &&!CheckUtils.isEmpty(pipPickTimeMap.get(filterModel.getFieldName()))){
                Object data =  pipPickTimeMap.get(filterModel.getFieldName());
                filterModel.setDefaultValue(gson.toJson(data));
            }else if(filterModel.getFieldName().equals("breakContactDayList")
                    &&!CheckUtils.isEmpty(breakContactList)){
                filterModel.setDefaultValue(gson.toJson(breakContactList));
            }else {
                filterModel.setDefaultValue("[]");
            }
        }
        // Copied into a local that is never reassigned because filterModels is assigned in two
        // branches, and the anonymous listener below must capture it.
        List<FilterModel> finalFilterModels = filterModels;
        DBDataManager.getSingleton().getAppApi().saveQueryFields(filterModels).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> result) {
                        // A non-zero code is handled as a failure and shows the server's message.
                        // Success hands the view the same list that was sent, with its updated
                        // default values.
                        if (result.getCode() != 0) {
                            onAmFailed(result);
                            return;
                        }
                        if(isViewDestroy()){
                            return;
                        }
                        mRootView.showSettingSuccess(finalFilterModels);
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> result) {
                        if(isViewDestroy()){
                            return;
                        }
                        mRootView.showError(result.getMsg());
                    }
                });
    }

    public void clearSelectMap() {
        if(!CheckUtils.isEmpty(selectMap)){
            selectMap.clear();
        }
    }

    /**
     * Stores the parsed list under key. A blank key or blank data, unparseable JSON, or an empty
     * array leaves the map unchanged; an existing entry is replaced only after a successful,
     * non-empty parse.
     */
    public void setSelectMap(String key,String data) {
        if(CheckUtils.isEmpty(key) || CheckUtils.isEmpty(data)){
            return;
        }
        try {
            List<String> list = getListString(data);
            if(CheckUtils.isEmpty(list)){
                return;
            }
            selectMap.put(key,list);
        }catch (Exception e){

        }
    }

    public Map<String, List<String>> getSelectMap() {
        return selectMap;
    }

    public void clearTimeMap() {
        if(!CheckUtils.isEmpty(timeMap)){
            timeMap.clear();
        }
    }

    /**
     * Same rules as setSelectMap, applied to timeMap.
     */
    public void setTimeMap(String key,String data) {
        if(CheckUtils.isEmpty(key) || CheckUtils.isEmpty(data)){
            return;
        }
        try {
            List<String> list = getListString(data);
            if(CheckUtils.isEmpty(list)){
                return;
            }
            timeMap.put(key,list);
        }catch (Exception e){

        }
    }

    public Map<String, List<String>> getTimeMap() {
        return timeMap;
    }

    public void clearCurrentMap() {
        if(!CheckUtils.isEmpty(currentMap)){
            currentMap.clear();
        }
    }

    /**
     * Same rules as setSelectMap, applied to currentMap.
     */
    public void setCurrentMap(String key,String data) {
        if(CheckUtils.isEmpty(key) || CheckUtils.isEmpty(data)){
            return;
        }
        try {
            List<String> list = getListString(data);
            if(CheckUtils.isEmpty(list)){
                return;
            }
            currentMap.put(key,list);
        }catch (Exception e){

        }
    }

    public Map<String, List<String>> getCurrentMap() {
        return currentMap;
    }

    /**
     * Both view callbacks are ignored once the view is destroyed.
     */
    @Override
    public void onError(String msg) {
        if(isViewDestroy()){
            return;
        }
        mRootView.showError(msg);
    }

    @Override
    public void onSuccess() {
        if(isViewDestroy()){
            return;
        }
        mRootView.showSuccess();
    }

    /**
     * 列表中还没有该字段时返回true；列表为空或已有该字段时返回false
     */
    private boolean isHaveItem(String fieldsData,List<FilterModel> filterModels){
        if(CheckUtils.isEmpty(filterModels)){
            return false;
        }
        // Looks for an exact, case-sensitive match and returns false at the first one. With fields
        // [a, b], fieldsData b gives false and c gives true.
        for (int i = filterModels.size() - 1; i >= 0; i--) {
            if(filterModels.get(i).getFieldName().equals(fieldsData)){
                return false;
            }
        }
        return true;
    }


    /**
     * Parses a JSON array of strings with Gson. Malformed JSON yields null instead of throwing,
     * and the setters treat that null as empty.
     */
    public List<String> getListString(String json) {
        try{
            Type type = new TypeToken<List<String>>(){}.getType();
            List<String> list = new Gson().fromJson(json, type);
            return list;
        }catch (Exception e){
            return null;
        }
    }

    @Override
    protected DeliveryFilterConfigContract.Model createModel() {
        return null;
    }

}
