package com.prilania.fed.liutopia.rb.view.drive;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalsania.apigetway.ApiConfig;
import com.jalsania.apigetway.ApiGateway;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.DriveCreateReq;
import com.prilania.fed.react.bean.DriveDetailsRes;

import java.lang.reflect.Field;
import java.util.Collections;

import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import testing.AppTestSupport;

/**
 * The test drives' part of the app's start: the backend stand-in, RBDataManager on an API gateway
 * pointed at it, and a signed-in product expert of store S1 (what sign-in caches as "userInfo").
 */
public final class DriveTestSupport {

    static Backend backend;

    private DriveTestSupport() {
    }

    public static void start() throws Exception {
        backend = AppTestSupport.startBackend();
        ARouter.init(RuntimeEnvironment.getApplication());
        AppTestSupport.setUpApp();
        String domain = System.getProperty(AppTestSupport.DOMAIN_PROPERTY);
        ApiGateway gateway = new ApiGateway(AppTestSupport.context(), new ApiConfig.Builder().official(1).domain(domain).build());
        gateway.create(null);
        for (String name : new String[]{"mAppApi", "mCustomerApi"}) {
            Field api = RBDataManager.class.getDeclaredField(name);
            api.setAccessible(true);
            api.set(RBDataManager.getSingleton(), null);
        }
        RBDataManager.getSingleton().init(AppTestSupport.context(), gateway);
        RBDataManager.getSingleton().createAppApi(domain);
        DataCacheSingleton.get().setString("userInfo", "{\"employeeAccountId\":\"rb_emp_1\",\"employeeName\":\"张三\","
                + "\"deptId\":1,\"storeCode\":\"S1\",\"storeName\":\"北京门店\",\"affiliationDeptType\":\"10\"}");
    }

    /** A drive booked through the app's API for the customer on the car, at 10:00-11:00 of the day. */
    public static DriveDetailsRes book(String customerAccountId, String carCode, String day) {
        return book(customerAccountId, carCode, day, "10:00", "11:00");
    }

    /** The same, from begin to end (HH:mm) of the day. */
    public static DriveDetailsRes book(String customerAccountId, String carCode, String day, String begin, String end) {
        DriveCreateReq req = new DriveCreateReq();
        req.setCustomerAccountId(customerAccountId);
        req.setCarCode(carCode);
        req.setAppointDate(day);
        req.setBeginTime(day + " " + begin + ":00");
        req.setEndTime(day + " " + end + ":00");
        req.setDrivingType("10");
        req.setStoreCode("S1");
        req.setStoreName("北京门店");
        req.setEmployeeAccountId("rb_emp_1");
        req.setEmployeeName("张三");
        req.setCreateUser("rb_emp_1");
        String code = (String) RBDataManager.getSingleton().getAppApi().createDrive(req).toBlocking().first().getData();
        return details(code);
    }

    /** The drive as the details path answers it. */
    public static DriveDetailsRes details(String appointCode) {
        return RBDataManager.getSingleton().getAppApi().queryDriveByAppointCode(appointCode).toBlocking().first().getData();
    }

    /** A picture of a QR code holding the text (UTF-8). */
    static Bitmap qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        Bitmap b = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return b;
    }

    /** The stored drive of a customer (the last one made), or null. */
    static JsonObject driveOf(String customerAccountId) {
        JsonObject found = null;
        for (JsonElement e : backend.table("rbdrive_drives")) {
            if (customerAccountId.equals(e.getAsJsonObject().get("customerAccountId").getAsString())) {
                found = e.getAsJsonObject();
            }
        }
        return found;
    }

    static JsonArray drives() {
        return backend.table("rbdrive_drives");
    }
}
