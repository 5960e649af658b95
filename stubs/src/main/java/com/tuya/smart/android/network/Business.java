// Stand-in for the smart-home SDK's cloud API client. Each call is POSTed as JSON over HTTP to the
// base URL in the system property "stencil.api.url" followed by the API name; the answer is
// {"success":true,"result":...} or {"success":false,"errorCode":...,"errorMsg":...}. Results reach
// the listener on the main thread, and none after onDestroy.
package com.tuya.smart.android.network;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Business {

    public static final String API_URL_PROPERTY = "stencil.api.url";
    private static final String ERROR_NETWORK = "NETWORK_ERROR";
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Call> mCalls = new CopyOnWriteArrayList<>();
    private volatile boolean mDestroyed;

    public interface ResultListener<T> {
        void onFailure(BusinessResponse bizResponse, T bizResult, String apiName);

        void onSuccess(BusinessResponse bizResponse, T bizResult, String apiName);
    }

    protected <T> void asyncRequest(final String apiName, Map<String, Object> params, final Class<T> type,
                                    final ResultListener<T> listener) {
        Request request = new Request.Builder()
                .url(System.getProperty(API_URL_PROPERTY) + apiName)
                .post(RequestBody.create(JSON_TYPE, JSON.toJSONString(params)))
                .build();
        Call call = CLIENT.newCall(request);
        mCalls.add(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(false, new BusinessResponse(ERROR_NETWORK, e.getMessage()), null, apiName, listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliver(false, new BusinessResponse(String.valueOf(response.code()), response.message()),
                                null, apiName, listener);
                        return;
                    }
                    JSONObject answer = JSON.parseObject(response.body().string());
                    if (answer.getBooleanValue("success")) {
                        T result = type == String.class ? type.cast(answer.getString("result"))
                                : answer.getObject("result", type);
                        deliver(true, new BusinessResponse(null, null), result, apiName, listener);
                    } else {
                        deliver(false, new BusinessResponse(answer.getString("errorCode"), answer.getString("errorMsg")),
                                null, apiName, listener);
                    }
                } catch (IOException | JSONException e) {
                    deliver(false, new BusinessResponse(ERROR_NETWORK, e.getMessage()), null, apiName, listener);
                } finally {
                    response.close();
                }
            }
        });
    }

    private <T> void deliver(final boolean success, final BusinessResponse response, final T result,
                             final String apiName, final ResultListener<T> listener) {
        mHandler.post(() -> {
            if (mDestroyed) {
                return;
            }
            if (success) {
                listener.onSuccess(response, result, apiName);
            } else {
                listener.onFailure(response, result, apiName);
            }
        });
    }

    public void onDestroy() {
        mDestroyed = true;
        for (Call call : mCalls) {
            call.cancel();
        }
    }
}
