package com.alnonor.fapiao.api;

import com.alnonor.fapiao.model.ToGetWXInvoiceDeta;
import com.alnonor.fapiao.model.WXInvoiceDetailData;
import com.alnonor.fapiao.model.WeiXinTokenData;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The WeChat open API calls: the access token, the invoices the user chose from the card package,
 * and the details of those card invoices.
 */
public interface WeixinService {

    @GET("cgi-bin/token")
    Observable<WeiXinTokenData> getAccessToken(@Query("grant_type") String grantType, @Query("appid") String appId,
                                               @Query("secret") String secret);

    @GET("card/invoice/chooselist")
    Observable<ToGetWXInvoiceDeta> getChosenInvoices(@Query("access_token") String accessToken, @Query("openid") String openId);

    @POST("card/invoice/reimburse/getinvoicebatch")
    Observable<WXInvoiceDetailData> getWXInvoiceDetaiData(@Query("access_token") String accessToken, @Body ToGetWXInvoiceDeta data);
}
