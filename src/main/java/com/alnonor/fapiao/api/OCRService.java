/*
 * Declares the Retrofit calls for login, third-party login, registration, verification codes,
 * password reset, phone change, the Mine profile, logout, feedback, phone and mailbox binding,
 * image OCR, title deletion, the invoice/toBack upload and the reimbursement profile. ApiService
 * builds this interface against BASE_URL with the Gson converter and the RxJava call adapter, so
 * each method returns an Observable of the decoded answer. Fields bind by position through their
 * @Field names, so swapping two String arguments still compiles but sends each value under the
 * wrong field. Answers with a payload come wrapped in HttpResult; the rest decode to
 * HttpResultNoData or a subtype.
 */
package com.alnonor.fapiao.api;

import com.alnonor.fapiao.model.BindPhoneData;
import com.alnonor.fapiao.model.HttpResult;
import com.alnonor.fapiao.model.HttpResultNoData;
import com.alnonor.fapiao.model.MineData;
import com.alnonor.fapiao.model.QuitData;
import com.alnonor.fapiao.model.SubmitAccountDetailData;
import com.alnonor.fapiao.model.UserResisterData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The backend's account, OCR, title-deletion and expense-profile calls. Every call is a form POST;
 * the parameters come in the order the presenters' callers pass them.
 */
public interface OCRService {

    /**
     * All four fields are declared; Retrofit leaves a field out of the form when its argument is
     * null, so a caller may pass null for whichever of password or code it does not use.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<HttpResult<UserResisterData>> getLoginData(@Field("loginType") String loginType, @Field("phone") String phone,
                                                          @Field("password") String password, @Field("code") String code);

    /**
     * Answers with the same UserResisterData shape as a phone login, so both paths yield a userId
     * in the same place.
     */
    @FormUrlEncoded
    @POST("user/thirdLogin")
    Observable<HttpResult<UserResisterData>> getQQLoginData(@Field("loginType") String loginType, @Field("platform") String platform,
                                                            @Field("openId") String openId, @Field("accessToken") String accessToken);

    /**
     * Answers with a UserResisterData, so a caller gets a userId straight from registration.
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<HttpResult<UserResisterData>> getRegisterData(@Field("phone") String phone, @Field("code") String code,
                                                             @Field("password") String password, @Field("userType") String userType);

    @FormUrlEncoded
    @POST("user/sendCode")
    Observable<HttpResultNoData> getPassCode(@Field("phone") String phone, @Field("kind") String kind);

    @FormUrlEncoded
    @POST("user/resetPassword")
    Observable<HttpResult<UserResisterData>> forgetPassword(@Field("phone") String phone, @Field("code") String code,
                                                            @Field("password") String password);

    /**
     * Unlike phone/bind, which answers with BindPhoneData, this call answers with a bare
     * HttpResultNoData.
     */
    @FormUrlEncoded
    @POST("user/changePhone")
    Observable<HttpResultNoData> changeBindPhone(@Field("token") String token, @Field("phone") String phone, @Field("code") String code);

    @FormUrlEncoded
    @POST("user/mine")
    Observable<HttpResult<MineData>> getMineData(@Field("token") String token);

    @FormUrlEncoded
    @POST("user/quit")
    Observable<QuitData> quitData(@Field("token") String token);

    @FormUrlEncoded
    @POST("user/feedback")
    Observable<HttpResultNoData> feedback(@Field("token") String token, @Field("content") String content);

    /**
     * bindPhone and bindMail both answer with BindPhoneData, which adds nothing to the inherited
     * code and message.
     */
    @FormUrlEncoded
    @POST("phone/bind")
    Observable<BindPhoneData> bindPhone(@Field("token") String token, @Field("phone") String phone, @Field("code") String code);

    @FormUrlEncoded
    @POST("mail/sendCode")
    Observable<HttpResultNoData> getMailCode(@Field("token") String token, @Field("mail") String mail);

    @FormUrlEncoded
    @POST("mail/bind")
    Observable<BindPhoneData> bindMail(@Field("token") String token, @Field("mail") String mail, @Field("code") String code);

    /**
     * The whole image travels as one form field, so its length sets the request size; the shared
     * OkHttp client allows 30 seconds to read the answer.
     */
    @FormUrlEncoded
    @POST("invoice/ocr")
    Observable<HttpResultNoData> ocrInvoice(@Field("token") String token, @Field("image") String imageBase64);

    @FormUrlEncoded
    @POST("title/delete")
    Observable<HttpResultNoData> deleteTitle(@Field("titleId") String titleId);

    /**
     * resultData carries its whole payload as a single string field.
     */
    @FormUrlEncoded
    @POST("invoice/toBack")
    Observable<HttpResultNoData> invoiceDataToBackData(@Field("token") String token, @Field("resultData") String resultData);

    @FormUrlEncoded
    @POST("account/detail")
    Observable<HttpResult<SubmitAccountDetailData>> getSubmitAccountDetail(@Field("token") String token);

    /**
     * Sends the same three values that getSubmitAccountDetail returns in SubmitAccountDetailData.
     */
    @FormUrlEncoded
    @POST("account/save")
    Observable<HttpResultNoData> postSubmitAccountDetail(@Field("token") String token, @Field("name") String name,
                                                         @Field("company") String company, @Field("department") String department);
}
