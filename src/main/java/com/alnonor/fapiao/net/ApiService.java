package com.alnonor.fapiao.net;

import com.alnonor.fapiao.api.WeixinService;
import com.alnonor.fapiao.constant.AppConst;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit services. WeixinService talks to the WeChat API, every other service to the
 * backend; the address is read each time a service is made.
 */
public class ApiService {

    private static ApiService instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private ApiService() {
    }

    public static synchronized ApiService getInstance() {
        if (instance == null) {
            instance = new ApiService();
        }
        return instance;
    }

    public <S> S initService(Class<S> service) {
        String baseUrl = service == WeixinService.class ? AppConst.WEIXIN_URL : AppConst.BASE_URL;
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }
}
