/*
 * Declares the Retrofit calls for the home screen, QR and hand-entered invoice checks, the check,
 * invoice and title lists, search, invoice and title details, title add, edit, accept and reject,
 * the wxCard upload, messages, and the bound phones and mailboxes. ApiService builds it against
 * BASE_URL with Gson, so each answer is decoded into the model named in its return type. Paged
 * calls take an Integer page and answer with a PageDTO, whose getInvoiceInfo holds the rows for
 * any row type. Search answers with PageSearchDTO, which adds getCheckInfo.
 */
package com.alnonor.fapiao.api;

import com.alnonor.fapiao.model.BindMailboxListData;
import com.alnonor.fapiao.model.CheckInvoiceData;
import com.alnonor.fapiao.model.ConnectPhoneData;
import com.alnonor.fapiao.model.HomeData;
import com.alnonor.fapiao.model.HttpResult;
import com.alnonor.fapiao.model.HttpResultNoData;
import com.alnonor.fapiao.model.InfoCenterData;
import com.alnonor.fapiao.model.InvoiceCheck;
import com.alnonor.fapiao.model.InvoiceData;
import com.alnonor.fapiao.model.InvoiceTitleData;
import com.alnonor.fapiao.model.InvoiceTitleDetailData;
import com.alnonor.fapiao.model.PageDTO;
import com.alnonor.fapiao.model.PageSearchDTO;
import com.alnonor.fapiao.model.PostCodeData;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The backend's invoice, check, title, binding and message calls. Every call is a form POST;
 * the parameters come in the order the presenters' callers pass them.
 */
public interface PostService {

    @FormUrlEncoded
    @POST("home")
    Observable<HttpResult<HomeData>> getHomeData(@Field("token") String token);

    /**
     * Six String fields in this order, so amount and billingDate go out exactly as the caller
     * formats them.
     */
    @FormUrlEncoded
    @POST("invoice/handCheck")
    Observable<PostCodeData> handWork(@Field("token") String token, @Field("invoiceCode") String invoiceCode,
                                      @Field("invoiceNum") String invoiceNum, @Field("billingDate") String billingDate,
                                      @Field("amount") String amount, @Field("checkCode") String checkCode);

    /**
     * The scanned code is the first argument and the token the second, the reverse of the other
     * calls in this interface.
     */
    @FormUrlEncoded
    @POST("invoice/qrCheck")
    Observable<PostCodeData> getCodeData(@Field("code") String code, @Field("token") String token);

    @FormUrlEncoded
    @POST("message/list")
    Observable<HttpResult<List<InfoCenterData>>> getInfoCenter(@Field("token") String token);

    /**
     * Retrofit leaves out a null page, so the backend then receives no page field at all.
     */
    @FormUrlEncoded
    @POST("check/list")
    Observable<HttpResult<PageDTO<CheckInvoiceData>>> getInvoiceCheckData(@Field("token") String token, @Field("page") Integer page);

    /**
     * Takes no token; the invoice is picked by invoiceId alone.
     */
    @FormUrlEncoded
    @POST("invoice/detail")
    Observable<HttpResult<InvoiceData>> getInvoiceData(@Field("invoiceId") String invoiceId);

    @FormUrlEncoded
    @POST("invoice/list")
    Observable<HttpResult<PageDTO<InvoiceCheck>>> getMineInvoiceData(@Field("token") String token, @Field("page") Integer page);

    /**
     * Answers with PageSearchDTO, so matches can come in checkInfo as well as in the inherited
     * invoiceInfo.
     */
    @FormUrlEncoded
    @POST("invoice/search")
    Observable<HttpResult<PageSearchDTO<InvoiceCheck>>> getSearchData(@Field("token") String token, @Field("keyword") String keyword,
                                                                      @Field("page") Integer page);

    /**
     * type is an int and goes out as its decimal text.
     */
    @FormUrlEncoded
    @POST("invoice/wxCard")
    Observable<HttpResultNoData> postWXcardToUs(@Field("token") String token, @Field("content") String content, @Field("type") int type);

    /**
     * Beside the page of titles, the same PageDTO carries toAddTitle, whose entries give the
     * titleId that acceptTitle and rejectTitle send.
     */
    @FormUrlEncoded
    @POST("title/list")
    Observable<HttpResult<PageDTO<InvoiceTitleData>>> getInvoiceTitleData(@Field("token") String token, @Field("page") Integer page);

    @FormUrlEncoded
    @POST("title/detail")
    Observable<HttpResult<InvoiceTitleDetailData>> getTitleDetail(@Field("token") String token, @Field("titleId") String titleId);

    /**
     * Nine String fields plus the int titleType, all positional, so a pair such as phone and
     * mobilePhone can be swapped without a compile error.
     */
    @FormUrlEncoded
    @POST("title/add")
    Observable<HttpResultNoData> addTitle(@Field("token") String token, @Field("titleType") int titleType,
                                          @Field("titleName") String titleName, @Field("invoiceNum") String invoiceNum,
                                          @Field("companyAddress") String companyAddress, @Field("phone") String phone,
                                          @Field("openingBank") String openingBank, @Field("bankAccount") String bankAccount,
                                          @Field("mobilePhone") String mobilePhone, @Field("whetherDefault") String whetherDefault);

    /**
     * Takes the same fields as addTitle with titleId inserted after the token, so the two calls
     * line up field for field.
     */
    @FormUrlEncoded
    @POST("title/edit")
    Observable<HttpResultNoData> editTitle(@Field("token") String token, @Field("titleId") String titleId, @Field("titleType") int titleType,
                                           @Field("titleName") String titleName, @Field("invoiceNum") String invoiceNum,
                                           @Field("companyAddress") String companyAddress, @Field("phone") String phone,
                                           @Field("openingBank") String openingBank, @Field("bankAccount") String bankAccount,
                                           @Field("mobilePhone") String mobilePhone, @Field("whetherDefault") String whetherDefault);

    @FormUrlEncoded
    @POST("title/accept")
    Observable<HttpResultNoData> acceptTitle(@Field("token") String token, @Field("titleId") String titleId);

    @FormUrlEncoded
    @POST("title/reject")
    Observable<HttpResultNoData> rejectTitle(@Field("token") String token, @Field("titleId") String titleId);

    /**
     * Each entry's int id is what deleteBindPhone sends, as a String, to remove that phone.
     */
    @FormUrlEncoded
    @POST("phone/list")
    Observable<HttpResult<List<ConnectPhoneData>>> getBindPhones(@Field("token") String token);

    @FormUrlEncoded
    @POST("phone/delete")
    Observable<HttpResultNoData> deleteBindPhone(@Field("token") String token, @Field("id") String id);

    /**
     * Each entry's int id is what deleteBindMail sends, as a String, to remove that mailbox.
     */
    @FormUrlEncoded
    @POST("mail/list")
    Observable<HttpResult<List<BindMailboxListData>>> getBindMails(@Field("token") String token);

    @FormUrlEncoded
    @POST("mail/delete")
    Observable<HttpResultNoData> deleteBindMail(@Field("token") String token, @Field("id") String id);
}
