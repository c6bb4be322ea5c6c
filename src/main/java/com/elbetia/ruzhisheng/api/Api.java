package com.elbetia.ruzhisheng.api;

import com.draroro.api.ApiException;
import com.draroro.api.ApiObservable;
import com.elbetia.ruzhisheng.R;
import com.elbetia.ruzhisheng.api.data.AlipayCertMsg;
import com.elbetia.ruzhisheng.api.data.Bank;
import com.elbetia.ruzhisheng.api.data.BankCheck;
import com.elbetia.ruzhisheng.api.data.Banner;
import com.elbetia.ruzhisheng.api.data.Borrow;
import com.elbetia.ruzhisheng.api.data.BorrowCount;
import com.elbetia.ruzhisheng.api.data.BorrowInfoJH;
import com.elbetia.ruzhisheng.api.data.ClientVersion;
import com.elbetia.ruzhisheng.api.data.Config;
import com.elbetia.ruzhisheng.api.data.DepositRate;
import com.elbetia.ruzhisheng.api.data.LateFeeLog;
import com.elbetia.ruzhisheng.api.data.PayRequest;
import com.elbetia.ruzhisheng.api.data.PhoneData;
import com.elbetia.ruzhisheng.api.data.PhoneProduct;
import com.elbetia.ruzhisheng.api.data.Response;
import com.elbetia.ruzhisheng.api.data.SaleInfos;
import com.elbetia.ruzhisheng.api.data.User;
import com.elbetia.ruzhisheng.api.data.UserCert;
import com.elbetia.ruzhisheng.api.data.UserState;
import com.elbetia.ruzhisheng.app.App;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The backend's calls. Each posts its parameters to server_url + "api/" + name (multipart when a
 * file is sent), with the login token as a header, and unwraps the Response envelope.
 */
public class Api {
    public static final Api instance = new Api();

    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    public static Api getInstance() {
        return instance;
    }

    public ApiObservable<Config> getConfig() {
        return object("getConfig", Config.class, config -> DataManager.instance.setConfig(config));
    }

    public ApiObservable<AlipayCertMsg> getAlipayCertMsg() {
        return object("getAlipayCertMsg", AlipayCertMsg.class);
    }

    public ApiObservable<Object> sendMobleCode(String code, String msg, String token) {
        return object("sendMobleCode", Object.class, "code", code, "msg", msg, "mobileToken", token);
    }

    public ApiObservable<Object> sendZhiFuBaoCode(String code, String msg, String taskId) {
        return object("sendZhiFuBaoCode", Object.class, "code", code, "msg", msg, "taskId", taskId);
    }

    public ApiObservable<SaleInfos> salePhone() {
        return object("salePhone", SaleInfos.class);
    }

    public ApiObservable<UserState> getUserState() {
        return object("getUserState", UserState.class, state -> DataManager.instance.setUserState(state));
    }

    public ApiObservable<BorrowInfoJH> getAdRong() {
        return object("getAdRong", BorrowInfoJH.class);
    }

    public ApiObservable<ArrayList<Banner>> getBanner() {
        return list("getBanner", Banner.class);
    }

    public ApiObservable<User> getUserInfo() {
        return object("getUserInfo", User.class, user -> DataManager.instance.setCurUser(user));
    }

    public ApiObservable<ArrayList<Borrow>> getBorrows(String token) {
        return list("getBorrows", Borrow.class, "token", token);
    }

    public ApiObservable<ArrayList<PhoneProduct>> getProducts(String brand) {
        return list("getProducts", PhoneProduct.class, "brand", brand);
    }

    public ApiObservable<Object> savePhoneData(String name, String color, String memorySize, String productId, String imei) {
        return object("savePhoneData", Object.class, "name", name, "color", color, "memorySize", memorySize, "productId", productId, "imei", imei);
    }

    public ApiObservable<Object> setIsagree4(String agree) {
        return object("setIsagree4", Object.class, "isagree4", agree);
    }

    public ApiObservable<ArrayList<Bank>> getMyBank() {
        return list("getMyBank", Bank.class);
    }

    public ApiObservable<Object> delBank(int id) {
        return object("delBank", Object.class, "id", String.valueOf(id));
    }

    public ApiObservable<BankCheck> checkBankNo(String cardNo) {
        return object("checkBankNo", BankCheck.class, "cardNo", cardNo);
    }

    /** The LianLian sign order, kept whole as a map so that no field is lost. */
    public ApiObservable<Object> getBankData(String cardNo) {
        return object("getBankData", Object.class, "cardNo", cardNo);
    }

    public ApiObservable<Object> signBank(String userId, String resultSign) {
        return object("signBank", Object.class, "userId", userId, "resultSign", resultSign);
    }

    public ApiObservable<Borrow> getBorrowDetail(String id) {
        return object("getBorrowDetail", Borrow.class, "id", id);
    }

    public ApiObservable<ArrayList<LateFeeLog>> getLateFeeLog(String id) {
        return list("getLateFeeLog", LateFeeLog.class, "id", id);
    }

    public ApiObservable<PayRequest> orderPay(String id, int orderType, int payType, int renewDay) {
        return object("orderPay", PayRequest.class, "id", id, "orderType", String.valueOf(orderType), "payType", String.valueOf(payType), "renewDay", String.valueOf(renewDay));
    }

    public ApiObservable<Object> sendPayResult(String id, int orderType) {
        return object("sendPayResult", Object.class, "id", id, "orderType", String.valueOf(orderType));
    }

    public ApiObservable<DepositRate> getDepositRate() {
        return object("getDepositRate", DepositRate.class);
    }

    public ApiObservable<BorrowCount> applyBorrow(String amount, String day, File sign) {
        return object("applyBorrow", BorrowCount.class, "amount", amount, "day", day, "sign", sign);
    }

    public ApiObservable<User> login(String phone, String password) {
        return object("login", User.class, user -> {
            DataManager.instance.setLoginPhone(phone);
            DataManager.instance.setCurUser(user);
        }, "phone", phone, "password", password);
    }

    public ApiObservable<Object> updatePass(String phone, String password, String code) {
        return object("updatePass", Object.class, "phone", phone, "password", password, "code", code);
    }

    public ApiObservable<Object> getForgotPasswordCode(String phone) {
        return object("getForgotPasswordCode", Object.class, "phone", phone);
    }

    public ApiObservable<Object> register(String phone, String password, String code, String email) {
        return object("register", Object.class, "phone", phone, "password", password, "code", code, "email", email);
    }

    public ApiObservable<Object> getRegisterCode(String phone) {
        return object("getRegisterCode", Object.class, "phone", phone);
    }

    public ApiObservable<Object> resetPass(String newPassword, String oldPassword) {
        return object("resetPass", Object.class, "newPassword", newPassword, "oldPassword", oldPassword);
    }

    public ApiObservable<ClientVersion> getVersion(String packageName) {
        return object("getVersion", ClientVersion.class, "packageName", packageName);
    }

    public ApiObservable<Object> feedBack(String mobile, String content) {
        return object("feedBack", Object.class, "mobile", mobile, "content", content);
    }

    public ApiObservable<UserCert> getUserCert() {
        return object("getUserCert", UserCert.class);
    }

    public ApiObservable<Object> submitCert(String certNo, String realName, File front, File back, File face) {
        return object("submitCert", Object.class, "certNo", certNo, "realName", realName, "front", front, "back", back, "face", face);
    }

    public ApiObservable<Object> applyPreLoan(String longitude, String latitude, String mac, String ip, String gateway, File sign) {
        return object("applyPreLoan", Object.class, "longitude", longitude, "latitude", latitude, "mac", mac, "ip", ip, "gateway", gateway, "sign", sign);
    }

    /** The phone's contacts, sent as one JSON list of PhoneData. */
    public ApiObservable<Object> saveContacts(List<PhoneData> contacts) {
        return object("saveContacts", Object.class, "contacts", gson.toJson(contacts));
    }

    interface Store<T> {
        void keep(T t);
    }

    private <T> ApiObservable<T> object(String name, Class<T> type, Object... params) {
        return object(name, type, null, params);
    }

    private <T> ApiObservable<T> object(String name, Class<T> type, Store<T> store, Object... params) {
        return new ApiObservable<>(Observable.fromCallable(() -> {
            Response<T> response = call(name, TypeToken.getParameterized(Response.class, type).getType(), params);
            // Calls whose answer carries nothing still succeed with a value, as Rx needs one.
            T result = response.getO() != null ? response.getO() : type == Object.class ? type.cast(response) : null;
            if (result == null) throw new ApiException(-1, App.instance.getString(R.string.api_error_data));
            if (store != null) store.keep(result);
            return result;
        }));
    }

    private <T> ApiObservable<ArrayList<T>> list(String name, Class<T> type, Object... params) {
        return new ApiObservable<>(Observable.fromCallable(() -> {
            Response<T> response = call(name, TypeToken.getParameterized(Response.class, type).getType(), params);
            return response.getRow() != null ? response.getRow() : new ArrayList<T>();
        }));
    }

    private <T> Response<T> call(String name, Type type, Object... params) throws ApiException {
        boolean multipart = false;
        for (Object p : params) multipart |= p instanceof File;
        RequestBody body;
        if (multipart) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (int i = 0; i + 1 < params.length; i += 2) {
                Object value = params[i + 1];
                if (value instanceof File) {
                    File file = (File) value;
                    builder.addFormDataPart((String) params[i], file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
                } else if (value != null) {
                    builder.addFormDataPart((String) params[i], value.toString());
                }
            }
            body = builder.build();
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            for (int i = 0; i + 1 < params.length; i += 2) {
                if (params[i + 1] != null) builder.add((String) params[i], params[i + 1].toString());
            }
            body = builder.build();
        }
        String token = DataManager.instance.getToken();
        Request.Builder request = new Request.Builder().url(App.instance.getString(R.string.server_url) + "api/" + name).post(body);
        if (token != null) request.header("token", token);
        try (okhttp3.Response http = client.newCall(request.build()).execute()) {
            if (!http.isSuccessful()) {
                throw new ApiException(http.code(), App.instance.getString(R.string.api_error_server, http.code()));
            }
            Response<T> response = gson.fromJson(http.body().string(), type);
            if (response == null) throw new ApiException(-1, App.instance.getString(R.string.api_error_data));
            if (!response.isSuccess()) throw new ApiException(response.getCode(), response.getMessage());
            return response;
        } catch (IOException e) {
            throw new ApiException(-1, App.instance.getString(R.string.api_error_network));
        } catch (JsonParseException e) {
            throw new ApiException(-1, App.instance.getString(R.string.api_error_data));
        }
    }
}
