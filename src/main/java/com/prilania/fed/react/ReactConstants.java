/*
 * Collects string constants used by the React Native integration: two extra keys naming a
 * component and a delegate, event names in the nested Event interface, and parameter key names in
 * RBConstants.
 */
package com.prilania.fed.react;

public interface ReactConstants {

    String EXTRA_RN_COMPONENT_NAME = "extra_rn_component_name";
    String EXTRA_RN_DELEGATE_NAME = "extra_rn_delegate_name";

    /**
     * Interface fields are implicitly public static final, so callers read them as
     * ReactConstants.Event.REFRESH_PAGE without an instance.
     */
    interface Event {
        String RN_EVENT = "RN_EVENT";

        String GET_USER_INFO_ERROR = "GetUserInfoError";
        String UPDATE_USER_INFO = "UpdateUserInfo";
        String RN_WINDOW_WILL_DESTROY = "RNWindowWillDestroy";
        String REFRESH_PAGE = "REFRESH_PAGE";
    }


    interface RBConstants {
        String CREATEDRIVE = "createDrive";
        String MATERIALAPPLISTVO = "MaterialAppListVo";
        String DRIVELISTRES = "driveListRes";
        String BEGINDRIVE = "beginDrive";
        String APPOINTCODE = "appointCode";
        String IMAGEPAGER = "imagePager";
        String WEBURL = "webUrl";
        String RELATIONID = "relationId";
        String MATERIALURL = "materialUrl";
        String MATERIALCODE = "materialCode";
        String REPLACEMENT = "replacement";
    }
}
