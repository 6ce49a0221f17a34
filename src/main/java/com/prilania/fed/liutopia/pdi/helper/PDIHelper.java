/*
 * Keeps the home-page menu list in static memory and turns quality-loss and quality-registration
 * results into JSON strings for status dialogs. Each converter maps every item to an object with a
 * title, a localized status label and an isMark flag, then serialises the whole list with Gson. A
 * null context, a null bean or a null item list yields an empty string instead of JSON.
 * showPDITaskItemStatusDialog rejects that empty string before building any dialog.
 */
package com.prilania.fed.liutopia.pdi.helper;

import android.content.Context;

import com.google.gson.Gson;
import com.prilania.fed.liutopia.pdi.R;
import com.prilania.fed.liutopia.pdi.model.res.PDIHomeMenuRes;
import com.prilania.fed.liutopia.pdi.model.res.PDISearchResultRes;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class PDIHelper {

    /**
     * This list is shared through the class and stays null until setHomePageMenus runs; the setter
     * keeps the caller's list reference, so later changes to that list show up here.
     */
    private static List<PDIHomeMenuRes.MenusBean> mHomePageMenus;

    public static List<PDIHomeMenuRes.MenusBean> getHomePageMenus() {
        return mHomePageMenus;
    }

    public static void setHomePageMenus(List<PDIHomeMenuRes.MenusBean> homePageMenus) {
        mHomePageMenus = homePageMenus;
    }

    /**
     * PDI 详情页 质损 弹窗 数据格式处理
     */
    public static String getQualityLossDialogDataStr(Context context, PDISearchResultRes.QualityLossBean qualityLossBean) {
        if (context == null) {
            return "";
        }

        // An empty list is accepted and serialises to [].
        if (qualityLossBean == null || qualityLossBean.getQualityLostList() == null) {
            return "";
        }

        List<PDISearchResultRes.QualityLossBean.QualityLostListBean> qualityLostList = qualityLossBean.getQualityLostList();
        List<Map<String, Object>> listDataMap = new ArrayList<>();
        for (int i = 0; i < qualityLostList.size(); i++) {
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("title", qualityLostList.get(i).getPartName());
            // isAssess 0 gives the register label and any other value gives the evaluation label,
            // but isMark is true only for exactly 1; so a value of 2 gives an evaluation label
            // without the mark.
            dataMap.put("statusTitle", context.getString(qualityLostList.get(i).getIsAssess() == 0 ? R.string.register : R.string.evaluation));
            dataMap.put("isMark", qualityLostList.get(i).getIsAssess() == 1);
            listDataMap.add(dataMap);
        }
        Gson gson = new Gson();
        // The output looks like [{"title":...,"statusTitle":...,"isMark":true}], and since HashMap
        // is used, the keys have no fixed order.
        return NBSGsonInstrumentation.toJson(gson, listDataMap);
    }


    /**
     * PDI 详情页 登记 弹窗 数据格式处理
     */
    public static String getQualityRegisterDialogDataStr(Context context, PDISearchResultRes.QualityRegistrationBean qualityRegistrationBean) {
        if (context == null) {
            return "";
        }

        if (qualityRegistrationBean == null || qualityRegistrationBean.getQualityRegistrations() == null) {
            return "";
        }
        List<PDISearchResultRes.QualityRegistrationBean.QualityRegistrationItemBean> qualityRegistrations = qualityRegistrationBean.getQualityRegistrations();
        List<Map<String, Object>> listDataMap = new ArrayList<>();
        for (int i = 0; i < qualityRegistrations.size(); i++) {
            PDISearchResultRes.QualityRegistrationBean.QualityRegistrationItemBean itemBean = qualityRegistrations.get(i);
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("title", itemBean.getName());
            String statusTitleStr;
            boolean isMark;
            // Status 10 gives the register label without the mark, 20 gives PDI_accept with the
            // mark, and any other code, for example 30, gives PDI_complete without the mark.
            if (itemBean.getStatus() == 10) {
                isMark = false;
                statusTitleStr = context.getString(R.string.register);
            } else {
                statusTitleStr = context.getString(itemBean.getStatus() == 20 ? R.string.PDI_accept : R.string.PDI_complete);
                isMark = itemBean.getStatus() == 20;
            }
            dataMap.put("statusTitle", statusTitleStr);
            dataMap.put("isMark", isMark);
            listDataMap.add(dataMap);
        }
        Gson gson = new Gson();
        return NBSGsonInstrumentation.toJson(gson, listDataMap);
    }
}
